/*
 * Category and alert, plus a flag Gson writes as mutable-content, defaulting to 1.
 */
package com.obrino.fennelin.netmodule.model.im

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApnsModel (
    var category: String,
    val alert: ApsAlertModel,
    @SerializedName("mutable-content") val mutable_content: Int = 1
): Serializable
