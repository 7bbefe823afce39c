/*
 * Generic response envelope with a status code, a message and a typed payload.
 */
package com.obrino.fennelin.netmodule.model.newlogin

data class NewWrapModel<T>(
    val code: Int,
    val msg: String,
    var payload: T
) {
    /**
     * Success depends only on code being 2000; msg is not checked.
     */
    fun isRequestOk() = (code == NEW_LOGIN_REQUEST_OK)

    companion object {
        const val NEW_LOGIN_REQUEST_OK = 2000
    }
}
