/*
 * Holds one page of calendar list entries with two nullable tokens; each entry carries its colors,
 * access role, primary and selected flags, and optional lists of Reminder and Notification values.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class CalendarData(
    var syncToken: String?,
    var pageToken: String?,
    var items: MutableList<CalendarModel>,
) {

    data class CalendarModel(
        var authId: String?,
        var calendarId: String,
        var summary: String,
        var timeZone: String,
        var colorId: String?,
        var foregroundColor: String?,
        var backgroundColor: String?,
        var accessRole: String?,
        var primary: Boolean,
        var selected: Boolean,
        var defaultReminders: MutableList<Reminder>?,
        var notifications: MutableList<Notification>?
    ) {

        /**
         * The minutes value is a plain Int, with no range check here.
         */
        data class Reminder(
            var method: String,
            var minutes: Int
        )

        data class Notification(
            var type: String,
            var method: String
        )
    }
}
