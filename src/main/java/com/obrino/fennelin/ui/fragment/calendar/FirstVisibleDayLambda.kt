/*
 * Takes two optional days and a scroll direction, and is invoked with a fallback. If either day is
 * null, only the fallback runs. Otherwise it may move the month calendar to the first day, then
 * passes both days through cutover to set the current-day text and start its animation.
 */
package com.obrino.fennelin.ui.fragment.calendar

import com.zenderio.calendar.calendarview.CalendarView
import com.zenderio.calendar.weekview.ScheduleWeekView
import com.obrino.fennelin.R
import com.obrino.fennelin.utils.calendar.cutover
import java.util.Calendar

class FirstVisibleDayLambda(private val first: Calendar?,private val second:Calendar?,val fragment: CalendarFragment
                            ,private val direction: ScheduleWeekView.Direction) : Function1<Function0<Unit>, Unit> {
    override fun invoke(orElse: Function0<Unit>) {
        if (first==null||second==null){
            orElse.invoke()
            return
        }
        // With Direction.NONE the month calendar does not move, and only the text and animation
        // change.
        if (direction != ScheduleWeekView.Direction.NONE) {
            fragment.requireView().findViewById<CalendarView>(R.id.mCalendarView)!!.scrollToCalendar(
                first, true
            )
        }
        val curDay = first.cutover()
        val curDate = second.cutover()
        fragment.setupCurDayText(curDay)
        fragment.startCurDayAnim(curDay, curDate)
    }
}
