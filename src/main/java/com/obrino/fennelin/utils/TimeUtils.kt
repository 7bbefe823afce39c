package com.obrino.fennelin.utils

import java.util.Calendar

/**
 * Starts of the current calendar periods, in milliseconds, recomputed on each read.
 */
object TimeUtils {

    /** 00:00 of the first day of the current month. */
    val timeOfMonthStart: Long
        get() = Calendar.getInstance().run {
            set(Calendar.DAY_OF_MONTH, 1)
            clearTime()
            timeInMillis
        }

    /** 00:00 of the first day of the current week (the locale's first weekday). */
    val timeOfWeekStart: Long
        get() = Calendar.getInstance().run {
            set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            clearTime()
            timeInMillis
        }

    private fun Calendar.clearTime() {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
