package com.obrino.fennelin.maps.api.entity

import com.google.gson.annotations.SerializedName

/**
 * A point of a place's geometry, in degrees.
 */
data class Location(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)
