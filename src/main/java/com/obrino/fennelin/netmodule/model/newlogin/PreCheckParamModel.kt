/*
 * Holds the account for a pre-check step as either country code plus phone number or an email
 * address, with accType saying which one applies.
 */
package com.obrino.fennelin.netmodule.model.newlogin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreCheckParamModel(
    var countryCode: String? = "",
    var phoneNum: String? = "",
    var emailAddr: String? = "",
    var accType: Int,
) : Parcelable {

    //accType ==0 邮箱 ，1 手机

    fun isPhoneLogin(): Boolean = (accType == NEW_LOGIN_TYPE_PHONE)

    /**
     * Only accType 1 counts as phone, so isPhoneLogin is false for 0 and for any other value.
     */
    companion object {
        const val NEW_LOGIN_TYPE_MAIL = 0
        const val NEW_LOGIN_TYPE_PHONE = 1
    }

}
