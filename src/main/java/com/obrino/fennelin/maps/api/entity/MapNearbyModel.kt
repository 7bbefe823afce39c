package com.obrino.fennelin.maps.api.entity

import com.google.gson.annotations.SerializedName

/**
 * The answer of a nearby or text search: "OK" with results, or another status such as
 * "ZERO_RESULTS" or "INVALID_REQUEST" with an optional error message.
 */
data class MapNearbyModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("results")
    val results: List<MapNearbyResult>?,
    @SerializedName("html_attributions")
    val htmlAttributions: List<String>? = null,
    @SerializedName("next_page_token")
    val nextPageToken: String? = null,
    @SerializedName("error_message")
    val errorMessage: String? = null
)
