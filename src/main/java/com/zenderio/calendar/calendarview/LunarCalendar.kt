package com.zenderio.calendar.calendarview

/**
 * Fills the fields of a grid day that follow from its date. No lunisolar date is shown by any
 * screen, so none is computed.
 */
object LunarCalendar {

    @JvmStatic
    fun setupLunarCalendar(calendar: Calendar) {
        val full = CalendarUtil.newCalendar(calendar.year, calendar.month, calendar.day)
        calendar.week = full.week
        calendar.isWeekend = full.isWeekend
        calendar.isCurrentDay = full.isCurrentDay
    }
}
