/*
 * Errors for adding phone contacts form a closed Throwable hierarchy: no local contacts, a text
 * message, or a wrapped cause.
 */
package com.netease.nim.uikit.business.recent.holder

sealed class AddPhoneContactError : Throwable() {

    object NoneLocalContactError : AddPhoneContactError()

    data class MessageError(
            val msg: String
    ) : AddPhoneContactError()

    data class WrapperError(
            val actual: Throwable
    ) : AddPhoneContactError()

}
