/*
 * Gson binds the JSON compound_code and global_code keys to these two string properties.
 */
package com.obrino.fennelin.maps.api.entity

import com.google.gson.annotations.SerializedName

data class PlusCode(
    @SerializedName("compound_code")
    val compoundCode: String,
    @SerializedName("global_code")
    val globalCode: String
)
