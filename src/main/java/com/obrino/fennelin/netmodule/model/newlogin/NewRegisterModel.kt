/*
 * Holds the registration request; its nullable fields have no defaults, so callers must pass them,
 * even as null.
 */
package com.obrino.fennelin.netmodule.model.newlogin

data class NewRegisterModel(
    var registerCode: String,
    var userAttributionId: String?,
    var pushCertName: String?,
)
