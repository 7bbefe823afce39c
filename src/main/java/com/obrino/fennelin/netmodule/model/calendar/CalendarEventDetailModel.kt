/*
 * Holds the detail of a calendar event as mutable data classes, with nested types for attendees,
 * reminders, attachments and start and end times.
 */
package com.obrino.fennelin.netmodule.model.calendar

/**
 * Description, summary, start, end, reminders and recurrence can never be null, while the other
 * fields, including both lists, may be.
 */
data class CalendarEventDetailModel(
    var anyoneCanAddSelf: Boolean?,
    var colorId: String?,
    var description: String,
    var end: End,
    var guestsCanInviteOthers: Boolean?,
    var guestsCanModify: Boolean?,
    var guestsCanSeeOtherGuests: Boolean?,
    var location: String?,
    var locked: Boolean?,
    var privateCopy: Boolean?,
    var reminders: Reminders,
    var start: Start,
    var summary: String,
    var transparency: String?,
    var visibility: String?,
    var attachments: List<Attachments>?,
    var attendees: List<Attendees>?,
    var recurrence: List<String>
) {

    data class Attendees(
        var email: String,
        var id: String
    )

    data class Reminders(
        var useDefault: Boolean,
        var overrides: List<Overrides>
    ) {
        data class Overrides(
            var method: String,
            var minutes: Int
        )
    }

    data class Attachments(
        var fileId: String
    )

    /**
     * Start and End have the same three nullable fields, and nothing here requires date or
     * dateTime to be set.
     */
    data class Start(
        var date: String?, var dateTime: String?, var timeZone: String?
    )

    data class End(
        var date: String?, var dateTime: String?, var timeZone: String?
    )

}
