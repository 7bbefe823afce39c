/*
 * Holds one participant's id and response status; self and organizer default to null.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class CalendarMember(
    var id: String,
    var responseStatus: String?,
    var self: Boolean? = null,
    var organizer: Boolean? = null
)
