/*
 * Holds the login request fields; loginCode defaults to empty and only password is required.
 */
package com.obrino.fennelin.netmodule.model.newlogin

data class NewLoginParamModel(
    var loginCode: String? = "",      //邮箱、手机号，合一
    var password: String,   //密码
    var userAttributionId: String?,
    var pushCertName: String?,
)
