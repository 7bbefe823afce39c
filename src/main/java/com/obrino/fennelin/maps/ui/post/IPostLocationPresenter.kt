/*
 * Declares the presenter contract: starting location updates and searching nearby addresses by
 * "lat,lng" text or coordinates, tied to a lifecycle.
 */
package com.obrino.fennelin.maps.ui.post

import androidx.lifecycle.LifecycleObserver

interface IPostLocationPresenter : LifecycleObserver {

    fun startLocationService()

    fun getNearAddressList(location: String, apiKey: String)

    fun nearbySearch(
        latitude: Double,
        longitude: Double,
        apiKey: String
    )
}
