/*
 * Gson fills this photo record from snake_case JSON keys, binding photo_reference and
 * html_attributions to camel-case properties.
 */
package com.obrino.fennelin.maps.api.entity

import com.google.gson.annotations.SerializedName

data class Photo(
    @SerializedName("height")
    val height: Int,
    @SerializedName("html_attributions")
    val htmlAttributions: List<String>,
    @SerializedName("photo_reference")
    val photoReference: String,
    @SerializedName("width")
    val width: Int
)
