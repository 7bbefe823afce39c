/*
 * Pairs a schedule id with its status string; both are non-null and mutable.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class ScheduleStatusModel(
    var scheduleId: String,
    var status: String
)
