package com.obrino.fennelin

/**
 * An error reported to a screen: the server's error code (or -1 for a local failure) and the text
 * to show. A missing message reads as an empty text.
 */
class ErrorBean(val errorCode: Int, errorMessage: String?) {
    val errorMessage: String = errorMessage ?: ""

    override fun toString(): String = "ErrorBean(errorCode=$errorCode, errorMessage=$errorMessage)"
}
