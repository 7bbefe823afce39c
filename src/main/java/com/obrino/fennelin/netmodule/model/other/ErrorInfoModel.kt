/*
 * Pairs a numeric error code with its message text, and both stay mutable.
 */
package com.obrino.fennelin.netmodule.model.other

data class ErrorInfoModel(var code: Int, var msg: String)
