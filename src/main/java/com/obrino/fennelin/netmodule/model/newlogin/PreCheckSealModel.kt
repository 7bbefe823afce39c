/*
 * Bundles the pre-check parameters with their result and a type label into one Parcelable value.
 */
package com.obrino.fennelin.netmodule.model.newlogin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each property type must be parcelable for the generated code; type is "register" unless given,
 * and may be null.
 */
@Parcelize
data class PreCheckSealModel(
        var preCheckParamModel: PreCheckParamModel,
        var preCheckResultModel: PreCheckResultModel,
        var type: String? = "register"
) : Parcelable
