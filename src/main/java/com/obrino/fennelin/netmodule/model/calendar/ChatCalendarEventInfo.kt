/*
 * Data holder for one calendar event, reusing reminder and user types nested in EventData.
 */
package com.obrino.fennelin.netmodule.model.calendar

/**
 * Callers must pass eventId, summary, status, start, end, both guest flags and attendees; every
 * other field has a default.
 */
data class ChatCalendarEventInfo(
    var eventId: String,
    var summary: String,
    var recurringEventId: String? = null,
    var reminders: EventData.EventModel.Reminders? = null,
    var description: String? = "",
    var location: String? = "",
    var creator: EventData.EventModel.User? = null,
    var organizer: EventData.EventModel.User? = null,
    var created: String? = "",
    var updated: String? = "",
    var status: String,
    var start: CalendarTime?,
    var end: CalendarTime?,
    var guestsCanInviteOthers: Boolean,
    var guestsCanSeeOtherGuests: Boolean,
    var color:Int? = 0,
    var attendees: MutableList<CalendarMember>?
    ) {
    /**
     * Only dateTime may be null; date and timeZone are always required.
     */
    data class CalendarTime(
        var dateTime: String?,
        var date: String,
        var timeZone: String
    )
}
