package com.obrino.fennelin.maps.api.entity

/**
 * A text search request around location ("latitude,longitude").
 */
data class MapTextSearchParam(
    val location: String,
    val queryText: String,
    val apiKey: String
)
