package com.obrino.fennelin.maps.api.entity

/**
 * A nearby search request: location is "latitude,longitude".
 */
data class MapNearbyParam(
    val location: String,
    val apiKey: String
)
