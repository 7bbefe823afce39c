/*
 * Builds month grids of 42 cells (6 rows of 7) as Calendar objects: the leading cells hold the end
 * of the previous month, the middle ones the requested month and the rest the start of the next
 * month. obtainMonth attaches lunar data to each cell. The private week variant fills the weekday
 * and weekend flags instead, and it feeds obtainCurrentWeekOfMonthToCount, which uses
 * obtainWeekOfYear to group that grid into the week rows of the month. Months are 1-based
 * throughout; only the java.util.Calendar calls shift them to 0-based.
 */
package com.zenderio.calendar.calendarview

object DateProvide {


    fun obtainMonth(year: Int, month: Int, weekStar: Int): List<Calendar> {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = 0
        calendar[year, month - 1, 1, 0, 0] = 0
        calendar[java.util.Calendar.MILLISECOND] = 0

        // diff is how many leading cells belong to the previous month, and days is this month's
        // length; together they split the 42 indices into three runs.
        val diff = CalendarUtil.getMonthViewStartDiff(year, month, weekStar)
        val days = CalendarUtil.getMonthDaysCount(year, month)


        var preMonth: Int
        var preYear: Int
        val preMonthDays: Int
        var nextMonth: Int
        var nextYear: Int
        // January borrows December of year - 1, and December rolls over to January of year + 1;
        // any other month stays in the same year. preMonthDays is 0 when diff is 0, because no
        // previous-month cell is drawn then.
        if (month == 1) {
            preMonth = 12
            preYear = year - 1
            preMonthDays = if (diff == 0) 0 else CalendarUtil.getMonthDaysCount(preYear, preMonth)
            nextMonth = month + 1
            nextYear = year
        } else if (month == 12) {
            preMonth = month - 1
            preYear = year
            preMonthDays = if (diff == 0) 0 else CalendarUtil.getMonthDaysCount(preYear, preMonth)
            nextMonth = 1
            nextYear = 1 + year
        } else {
            preMonth = month - 1
            preYear = year
            preMonthDays = if (diff == 0) 0 else CalendarUtil.getMonthDaysCount(preYear, preMonth)
            nextMonth = month + 1
            nextYear = year
        }
        // Counts up across the trailing cells, so the next-month part starts at day 1.
        var nextDay = 1;

        val list = mutableListOf<Calendar>()
        // 6 rows x 7 days
        for (i in 0 until 42) {

            val calendar = Calendar()
            if (i < diff) {
                calendar.year = preYear
                calendar.month = preMonth
                // Ends on the previous month's last day: with preMonthDays 30 and diff 3, i = 0, 1
                // and 2 give 28, 29 and 30.
                calendar.day = +preMonthDays - diff + i + 1
            } else if (i >= diff + days) {
                calendar.year = nextYear
                calendar.month = nextMonth
                calendar.day = nextDay
                nextDay++
            } else {
                calendar.year = year
                calendar.month = month
                calendar.isCurrentMonth = true
                // Index diff maps to day 1. With diff 3 and 31 days, indices 3 to 33 are days 1 to
                // 31, and indices 34 to 41 become next-month days 1 to 8.
                calendar.day = i - diff + 1
            }

            LunarCalendar.setupLunarCalendar(calendar)
            list.add(calendar)
        }

        return list
    }

    //月视图

    private fun obtainCurrentWeekOfMonth(year: Int, month: Int, weekStart: Int): List<Calendar> {
        val calendar = java.util.Calendar.getInstance()
        calendar[year, month - 1] = 1
        // Same three-way split as obtainMonth, but each cell gets its weekday and weekend flag
        // from CalendarUtil and no lunar data.
        val diff = CalendarUtil.getMonthViewStartDiff(year, month, weekStart)
        val days = CalendarUtil.getMonthDaysCount(year, month)

        val preMonth: Int
        val preYear: Int
        val preMonthDays: Int
        val nextMonth: Int
        val nextYear: Int
        if (month == 1) {
            preYear = year - 1
            preMonth = 12
            preMonthDays = if (diff == 0) 0 else CalendarUtil.getMonthDaysCount(preYear, preMonth)
            nextMonth = month + 1
            nextYear = year
        } else if (month == 12) {
            preYear = year
            preMonth = month - 1
            preMonthDays = if (diff == 0) 0 else CalendarUtil.getMonthDaysCount(preYear, preMonth)
            nextMonth = 1
            nextYear = 1 + year
        } else {
            preYear = year
            preMonth = month - 1
            preMonthDays = if (diff == 0) 0 else CalendarUtil.getMonthDaysCount(preYear, preMonth)
            nextMonth = month + 1
            nextYear = year
        }
        var nextDay = 1
        val list = mutableListOf<Calendar>()
        for (i in 0 until 42) {
            val calendar = Calendar()
            if (i < diff) {
                calendar.year = preYear
                calendar.month = preMonth
                calendar.day = +preMonthDays - diff + i + 1
                calendar.week = CalendarUtil.getWeekFormCalendar(calendar)
                calendar.isWeekend = CalendarUtil.isWeekend(calendar)
            } else if (i >= diff + days) {
                calendar.year = nextYear
                calendar.month = nextMonth
                calendar.day = nextDay
                calendar.week = CalendarUtil.getWeekFormCalendar(calendar)
                calendar.isWeekend = CalendarUtil.isWeekend(calendar)
                nextDay++
            } else {
                calendar.year = year
                calendar.month = month
                calendar.isCurrentMonth = true
                calendar.day = i - diff + 1
                calendar.week = CalendarUtil.getWeekFormCalendar(calendar)
                calendar.isWeekend = CalendarUtil.isWeekend(calendar)
            }
            list.add(calendar)
        }
        return list
    }


    /**
     * Groups the 42 cells by week of year. groupBy keeps the order in which keys first appear, so
     * the groups follow the grid. A week is listed with the month of its first day, so a week
     * shared with the previous month stays with that month, and weeks that begin in the next
     * month are dropped.
     */
    fun obtainCurrentWeekOfMonthToCount(year: Int, month: Int, weekStart: Int): List<Map.Entry<Int, List<Calendar>>> {
        val datas = DateProvide.obtainCurrentWeekOfMonth(year, month, weekStart)
        // Cells that share a week-of-year number land in one entry, whose key is that number and
        // whose value keeps the cells in grid order.
        val currentWeeks = datas.groupBy {
            it.obtainWeekOfYear(weekStart)
        }.entries.filter { week -> week.value.first().month == month }
        // keep the last week only if it still contains a day of this month
        return if (currentWeeks.last().value.any {
                    it.month == month
                }) {
            currentWeeks
        } else {
            currentWeeks.dropLast(1)
        }
    }

    /**
     * Copies the cell into a java.util.Calendar, with the month shifted to 0-based, and reads
     * WEEK_OF_YEAR. The first weekday is chosen by weekStart: 2 gives Monday, 7 gives Saturday and
     * any other value gives Sunday. The minimal days of the first week come from the default
     * locale, so the numbering can differ between locales.
     */
    fun Calendar.obtainWeekOfYear(
        weekStart: Int = 1
    ): Int {
        val calendar = java.util.Calendar.getInstance()
        calendar[this.year, this.month - 1] = this.day
        calendar.firstDayOfWeek = when (weekStart) {
            2 -> java.util.Calendar.MONDAY
            7 -> java.util.Calendar.SATURDAY
            else -> java.util.Calendar.SUNDAY
        }
        return calendar.get(java.util.Calendar.WEEK_OF_YEAR)
    }
}
