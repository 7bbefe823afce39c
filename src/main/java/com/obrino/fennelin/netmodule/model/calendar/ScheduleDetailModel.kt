/*
 * Carries all fields of one schedule as a mutable data class; start, end, alarm and notification
 * values are plain Ints, and participators are strings.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class ScheduleDetailModel(
    var alarmTime: Int,
    var alarmType: Int,
    var allDay: Boolean,
    var description: String,
    var endTime: Int,
    var notificationType: Int,
    var sharable: Boolean,
    var startTime: Int,
    var timezone: String,
    var title: String,
    var participators: List<String>
)
