/*
 * Wraps a mutable list of CalendarMember attendees in one holder object.
 */
package com.obrino.fennelin.netmodule.model.calendar

class RequestCalendarStatus(var attendees: List<CalendarMember>)
