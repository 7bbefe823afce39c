/*
 * Declares the search call the location search screen makes, observed through the host lifecycle.
 */
package com.obrino.fennelin.maps.ui.search

import androidx.lifecycle.LifecycleObserver

interface ISearchLocationPresenter : LifecycleObserver {

    fun textSearch(text: String, apiKey: String)
}
