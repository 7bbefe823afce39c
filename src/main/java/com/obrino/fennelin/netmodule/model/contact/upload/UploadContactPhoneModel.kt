/*
 * Holds one required phone number and an optional type with a default.
 */
package com.obrino.fennelin.netmodule.model.contact.upload

data class UploadContactPhoneModel(
    var phoneNum: String,
    var phoneType: String? = ""
)
