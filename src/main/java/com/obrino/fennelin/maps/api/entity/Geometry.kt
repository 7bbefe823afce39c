package com.obrino.fennelin.maps.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Where a place lies: its point and, when known, the box that frames it.
 */
data class Geometry(
    @SerializedName("location")
    val location: Location,
    @SerializedName("viewport")
    val viewport: Viewport? = null
)
