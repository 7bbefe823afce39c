/*
 * Gson maps the JSON lat and lng keys onto this corner's coordinates.
 */
package com.obrino.fennelin.maps.api.entity

import com.google.gson.annotations.SerializedName

data class Northeast(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)
