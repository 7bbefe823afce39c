/*
 * Declares what a presenter calls on its screen: a context, location service state changes, and
 * the start, result or failure of a nearby search.
 */
package com.obrino.fennelin.maps.ui.post

import android.content.Context
import com.obrino.fennelin.maps.api.entity.MapNearbyResult
import com.obrino.fennelin.maps.api.throwable.MapError
import com.obrino.fennelin.maps.utils.LocationStateChangedEvent

interface IPostLocationView {

    fun provideContext(): Context

    fun onLocationServiceStateChanged(event: LocationStateChangedEvent)

    fun onNearbySearchStart()

    fun onNearbySearchSuccess(nearbyModels: List<MapNearbyResult>)

    fun onNearbySearchFailure(mapError: MapError)

}
