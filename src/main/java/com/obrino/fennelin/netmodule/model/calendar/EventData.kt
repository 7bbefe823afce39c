/*
 * Holds one page of calendar event data: a sync token, an optional page token and a list of
 * events, each nesting user, time and reminder records. Every property is a mutable var, and as
 * data classes they get equality, copy and toString from their constructor fields.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class EventData(
    var syncToken: String,
    var pageToken: String?,
    var items: List<EventModel>
) {
    /**
     * Only calendarId, eventId, start and end have no defaults, so each construction must pass
     * them, though start and end may be null; most other strings default to empty.
     */
    data class EventModel(
        var authId: String? = "",
        var calendarId: String, // 日历标识
        var eventId: String,
        var recurringEventId: String? = null,
        var reminders: Reminders? = null,
        var description: String? = "",
        var location: String? = "",
        var summary: String? = "",
        var status: String? = "",
        var creator: User? = null,
        var organizer: User? = null,
        var created: String? = "",
        var updated: String? = "",
        var start: Time?,
        var end: Time?,
        var originalStartTime: Time? = null,
        var sequence: Int? = 0,
        var transparency: String? = "",
        var visibility: String? = "",
        var recurrence: List<String>? = null,
        var guestsCanInviteOthers: Boolean? = false,
        var guestsCanModify: Boolean? = false,
        var guestsCanSeeOtherGuests: Boolean? = false,
        var phone: Boolean? = false,
        var color: Int? = 0
    ) {
        data class User(
            var userId: String?,
            var email: String?,
            var self: Boolean?
        )

        /**
         * None of the three nullable fields has a default, so callers must pass all three, using
         * null for unused ones.
         */
        data class Time(
            var dateTime: String?,
            var timeZone: String?,
            var date: String?
        )

        /**
         * useDefault is required and non-null, while overrides may be null.
         */
        data class Reminders(
            var useDefault: Boolean,
            var overrides: List<Overrides>?
        ) {
            data class Overrides(
                var method: String,
                var minutes: Int
            )
        }
    }
}
