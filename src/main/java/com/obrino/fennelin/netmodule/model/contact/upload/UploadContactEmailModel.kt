/*
 * Holds one required email address and an optional type with a default.
 */
package com.obrino.fennelin.netmodule.model.contact.upload

data class UploadContactEmailModel(
    var email: String, // required
    var emailType: String? = ""
)
