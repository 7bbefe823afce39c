package com.zenderio.calendar.calendarview

/**
 * Date arithmetic of the month grid. Months are 1-based; weekStart is 1 for Sunday, 2 for Monday
 * and 7 for Saturday.
 */
object CalendarUtil {

    @JvmStatic
    fun getMonthDaysCount(year: Int, month: Int): Int = when (month) {
        2 -> if (isLeapYear(year)) 29 else 28
        4, 6, 9, 11 -> 30
        else -> 31
    }

    @JvmStatic
    fun isLeapYear(year: Int): Boolean = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0

    /** Day of the week of the 1st with Sunday as 0. */
    private fun firstDayOfWeek(year: Int, month: Int): Int {
        val c = java.util.Calendar.getInstance()
        c.clear()
        c.set(year, month - 1, 1)
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1
    }

    /** How many cells of the previous month lead the grid of this month. */
    @JvmStatic
    fun getMonthViewStartDiff(year: Int, month: Int, weekStart: Int): Int {
        val first = firstDayOfWeek(year, month)
        val start = when (weekStart) {
            2 -> 1
            7 -> 6
            else -> 0
        }
        return (first - start + 7) % 7
    }

    /** Day of the week with Sunday as 0. */
    @JvmStatic
    fun getWeekFormCalendar(calendar: Calendar): Int {
        val c = java.util.Calendar.getInstance()
        c.clear()
        c.set(calendar.year, calendar.month - 1, calendar.day)
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1
    }

    @JvmStatic
    fun isWeekend(calendar: Calendar): Boolean {
        val week = getWeekFormCalendar(calendar)
        return week == 0 || week == 6
    }

    /** A Calendar for the given day with week, weekend and today filled in. */
    @JvmStatic
    fun newCalendar(year: Int, month: Int, day: Int): Calendar = Calendar().apply {
        this.year = year
        this.month = month
        this.day = day
        week = getWeekFormCalendar(this)
        isWeekend = isWeekend(this)
        val now = java.util.Calendar.getInstance()
        isCurrentDay = year == now.get(java.util.Calendar.YEAR) &&
                month == now.get(java.util.Calendar.MONTH) + 1 &&
                day == now.get(java.util.Calendar.DAY_OF_MONTH)
    }

    @JvmStatic
    fun fromJava(c: java.util.Calendar): Calendar = newCalendar(
        c.get(java.util.Calendar.YEAR),
        c.get(java.util.Calendar.MONTH) + 1,
        c.get(java.util.Calendar.DAY_OF_MONTH)
    )
}
