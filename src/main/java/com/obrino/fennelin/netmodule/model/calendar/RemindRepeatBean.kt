/*
 * Immutable pair of strings; as a data class, equality uses both name and value.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class RemindRepeatBean(
    val name: String,
    val value : String
)
