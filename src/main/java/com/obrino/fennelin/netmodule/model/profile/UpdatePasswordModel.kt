/*
 * Holds two mutable, non-null strings, password and newPassword, with data-class equality.
 */
package com.obrino.fennelin.netmodule.model.profile

data class UpdatePasswordModel(
    var newPassword: String,
    var password: String
)
