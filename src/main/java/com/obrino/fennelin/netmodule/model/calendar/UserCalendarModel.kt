/*
 * Holds one user calendar entry as plain mutable values, with lists of reminder and notification
 * records nested inside; nothing here checks or changes the values.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class UserCalendarModel(
    var accessRole: String,
    var backgroundColor: String,
    var calendarId: String,
    var colorId: String,
    var foregroundColor: String,
    var hidden: Boolean,
    var selected: Boolean,
    var summaryOverride: String,
    var defaultReminders: List<DefaultReminders>,
    var notifications: List<Notifications>
) {
    /**
     * Each reminder pairs a method string with a whole number of minutes.
     */
    data class DefaultReminders(
        var method: String,
        var minutes: Int
    )

    data class Notifications(
        var method: String,
        var type: String
    )
}
