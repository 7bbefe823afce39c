package com.obrino.fennelin.netmodule.model.login

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Result of the older login, stored under "key_login_result": the session token and the IM
 * account and password.
 */
@Parcelize
data class LoginResultModel(
    var token: String,
    var imUser: String,
    var imPassword: String
) : Parcelable
