/*
 * These errors are Throwables, so they can be thrown, and the sealed set lets a when expression
 * cover every case.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

sealed class AddPhoneContactError: Throwable(){
    object NoneLocalContactError: AddPhoneContactError()
    data class MessageError(val msg:String): AddPhoneContactError()
    data class WrapperError(val actual: Throwable): AddPhoneContactError()
}
