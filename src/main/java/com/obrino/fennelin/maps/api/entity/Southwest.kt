/*
 * Gson reads lat and lng into this corner, which Viewport pairs with Northeast.
 */
package com.obrino.fennelin.maps.api.entity

import com.google.gson.annotations.SerializedName

data class Southwest(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)
