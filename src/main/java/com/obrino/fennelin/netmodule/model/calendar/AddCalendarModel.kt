/*
 * Holds a single mutable calendarId string.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class AddCalendarModel(var calendarId: String)
