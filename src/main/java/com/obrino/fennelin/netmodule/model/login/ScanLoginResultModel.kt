/*
 * Parcelable holder of type, nullable id, device and sequence, so it can be passed in an Intent.
 */
package com.obrino.fennelin.netmodule.model.login

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScanLoginResultModel(
        var type: String,
        var id: String?,
        var device: String,
        var sequence: String
) : Parcelable
