package com.obrino.fennelin.netmodule.error

/**
 * A server reply whose envelope code is not a success code (see CustomResponseBodyConverter); code
 * and msg are the envelope's, or -1 and "" when the reply was not JSON.
 */
class JsonDataError(val code: Int, val msg: String) : RuntimeException(msg)
