/*
 * Holds the pre-check result as a Parcelable value, so it can be passed through a Bundle or
 * Intent.
 */
package com.obrino.fennelin.netmodule.model.newlogin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreCheckResultModel(
        val token: String,
        val registered: Boolean,
        val hasPwd: Boolean,
        val nickname: String,
        val profilePic: String,
) : Parcelable
