/*
 * Gson builds a viewport by nesting the northeast and southwest corner objects from JSON.
 */
package com.obrino.fennelin.maps.api.entity

import com.google.gson.annotations.SerializedName

data class Viewport(
    @SerializedName("northeast")
    val northeast: Northeast,
    @SerializedName("southwest")
    val southwest: Southwest
)
