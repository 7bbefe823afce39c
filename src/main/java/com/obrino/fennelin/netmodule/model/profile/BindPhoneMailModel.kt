/*
 * Java-Serializable holder of bindItem and type, with nullable, optional areaCode and code.
 */
package com.obrino.fennelin.netmodule.model.profile

import java.io.Serializable

data class BindPhoneMailModel(
    var areaCode: String? = null,
    var bindItem: String,
    var code: String? = null,
    var type: String
) : Serializable
