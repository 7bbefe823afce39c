/*
 * Registration data passed as a Serializable; registerType is a plain String whose two named
 * values are the companion constants.
 */
package com.obrino.fennelin.netmodule.model.login

import java.io.Serializable

data class RegisterModel(
    var phoneNum: String?,
    var email: String?,
    var registerType: String,
    var areaCode: String?,
    var registerCode: String? = null,
    var password: String? = null,
    var profilePic: String? = null
) : Serializable {
    companion object {
        const val TYPE_EMAIL = "email"
        const val TYPE_PHONE = "phone"
    }
}
