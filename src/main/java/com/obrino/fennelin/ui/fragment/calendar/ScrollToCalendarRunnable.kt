/*
 * Scrolls the month calendar view, without animation, to the month that AgendaScrollListener read.
 * It throws if the fragment has no view.
 */
package com.obrino.fennelin.ui.fragment.calendar

import com.zenderio.calendar.calendarview.CalendarView
import com.obrino.fennelin.R

class ScrollToCalendarRunnable(private val calendar: com.zenderio.calendar.calendarview.Calendar, private val owner: AgendaScrollListener) : Runnable {
    override fun run() {
        (owner.fragment.requireView().findViewById<CalendarView>(R.id.mCalendarView)!!).scrollToCalendar(calendar, false)
    }

}
