package com.obrino.fennelin.maps.api.entity

import com.google.gson.annotations.SerializedName

/**
 * One place of a nearby or text search. A nearby search names the address "vicinity", a text
 * search "formatted_address"; both land in address. isChecked is the list's selection state and
 * is not part of the JSON, but it takes part in equals so a list diff sees a changed check mark.
 */
data class MapNearbyResult(
    @SerializedName("place_id")
    val placeId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName(value = "vicinity", alternate = ["formatted_address"])
    val address: String?,
    @SerializedName("geometry")
    val geometry: Geometry,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("types")
    val types: List<String>? = null,
    @SerializedName("photos")
    val photos: List<Photo>? = null,
    @SerializedName("plus_code")
    val plusCode: PlusCode? = null,
    @Transient
    @set:JvmName("changeChecked")
    var isChecked: Boolean = false
) {
    fun setChecked(checked: Boolean) {
        isChecked = checked
    }
}
