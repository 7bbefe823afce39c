package com.obrino.fennelin.maps.ui.search

import com.obrino.fennelin.maps.api.entity.MapNearbyResult

/**
 * Matches the type of the adapter's click callback parameter.
 */
internal typealias OnSearchLocationItemClickedCallback = (MapNearbyResult) -> Unit
