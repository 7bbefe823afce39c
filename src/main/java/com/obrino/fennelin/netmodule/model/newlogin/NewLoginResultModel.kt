/*
 * Holds the login result fields; @Parcelize generates the Parcelable code, so an instance can be
 * passed inside an Intent or Bundle.
 */
package com.obrino.fennelin.netmodule.model.newlogin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewLoginResultModel(
    var nickname: String,
    var profilePic: String,
    val gender: String,
    val imToken: String,
    val id: String,
    val token: String
) : Parcelable
