/*
 * Holds a message's id, type and text content, all mutable and non-null.
 */
package com.obrino.fennelin.netmodule.model.im

data class LongTextModel(var msgId: String,
                         var type: String,
                         var content: String
)
