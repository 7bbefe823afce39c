/*
 * Holds one source string; the companion constants give its login and register values.
 */
package com.obrino.fennelin.netmodule.model.newlogin

data class NewVerificationSourceModel(
    var source: String,
) {
    companion object{
        const val TYPE_LOGIN = "login"
        const val TYPE_REGISTER = "register"
    }
}
