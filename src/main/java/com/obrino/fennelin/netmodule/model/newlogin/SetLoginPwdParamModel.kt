/*
 * Carries the password that a set-login-password request sends.
 */
package com.obrino.fennelin.netmodule.model.newlogin

data class SetLoginPwdParamModel(var password: String)
