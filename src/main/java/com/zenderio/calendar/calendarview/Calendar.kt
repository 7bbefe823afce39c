package com.zenderio.calendar.calendarview

import java.io.Serializable

/**
 * One day of the month grid and of the task list. month is 1-based; week is the day of the week
 * with Sunday as 0, the index into week_string_array.
 */
class Calendar : Serializable, Comparable<Calendar> {

    var year: Int = 0

    var month: Int = 0

    var day: Int = 0

    var week: Int = 0

    var isWeekend: Boolean = false

    var isCurrentMonth: Boolean = false

    var isCurrentDay: Boolean = false

    /** The text of a mark set through CalendarView.setSchemeDate; null for an unmarked day. */
    var scheme: String? = null

    var schemeColor: Int = 0

    /** Midnight of this day in the default time zone. */
    val timeInMillis: Long
        get() = java.util.Calendar.getInstance().apply {
            clear()
            set(year, month - 1, day)
        }.timeInMillis

    /** Midnight of this day, computed afresh from year, month and day. */
    val newTimeInMillis: Long
        get() = timeInMillis

    fun hasScheme(): Boolean = !scheme.isNullOrEmpty()

    fun isSameDay(other: Calendar?): Boolean =
        other != null && year == other.year && month == other.month && day == other.day

    override fun compareTo(other: Calendar): Int =
        compareValuesBy(this, other, { it.year }, { it.month }, { it.day })

    override fun equals(other: Any?): Boolean = other is Calendar && isSameDay(other)

    override fun hashCode(): Int = (year * 12 + month) * 31 + day

    /** yyyyMMdd, the key of the scheme maps. */
    override fun toString(): String =
        "$year${if (month < 10) "0$month" else month}${if (day < 10) "0$day" else day}"
}
