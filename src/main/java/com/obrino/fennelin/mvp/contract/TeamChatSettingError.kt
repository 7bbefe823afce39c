/*
 * Sealed Throwable hierarchy of two singleton errors, one error carrying a message and one
 * wrapping another Throwable.
 */
package com.obrino.fennelin.mvp.contract

sealed class TeamChatSettingError: Throwable() {
    object EmptyMemberError : TeamChatSettingError()
    object NetworkError : TeamChatSettingError()

    data class SimpleMessageError(val msg: String): TeamChatSettingError()

    data class Wrapper(val actual: Throwable): TeamChatSettingError()

}
