/*
 * Holds a calendar's description, location, summary and time zone as non-null strings.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class CalendarDetailModel(
    var description: String,
    var location: String,
    var summary: String,
    var timeZone: String
)
