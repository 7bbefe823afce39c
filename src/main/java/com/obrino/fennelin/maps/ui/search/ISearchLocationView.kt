/*
 * Callbacks a presenter uses to report a text search's start, its place results, or a map error.
 */
package com.obrino.fennelin.maps.ui.search

import com.obrino.fennelin.maps.api.entity.MapNearbyResult
import com.obrino.fennelin.maps.api.throwable.MapError

interface ISearchLocationView {

    fun onTextSearchStart(queryText: String)

    fun onTextSearchSuccess(items: List<MapNearbyResult>)

    fun onTextSearchFailure(mapError: MapError)
}
