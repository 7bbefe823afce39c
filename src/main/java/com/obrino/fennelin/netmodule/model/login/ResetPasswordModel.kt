/*
 * Parcelable holder of reset code, email and an optional password that defaults to null.
 */
package com.obrino.fennelin.netmodule.model.login

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResetPasswordModel(var code: String, var email: String, var password: String? = null) : Parcelable
