/*
 * Wraps a CallbackDataModel together with an integer result code.
 */
package com.obrino.fennelin.netmodule.model.mini

data class CallbackWrapModel(
    var code:Int,
    var data: CallbackDataModel
)
