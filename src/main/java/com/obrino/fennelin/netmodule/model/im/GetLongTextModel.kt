/*
 * Holds one mutable content string as a plain data value.
 */
package com.obrino.fennelin.netmodule.model.im

data class GetLongTextModel
    (
    var content: String
)
