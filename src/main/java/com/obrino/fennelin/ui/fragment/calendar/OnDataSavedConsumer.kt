/*
 * Receives CalendarStatusSubscriber's result. When flags were saved, it moves both calendar views
 * to today, empties the agenda adapter and reloads event data. A false result changes nothing.
 */
package com.obrino.fennelin.ui.fragment.calendar

import com.zenderio.calendar.bean.SectionTaskModel
import com.zenderio.calendar.calendarview.CalendarView
import com.zenderio.calendar.weekview.ScheduleWeekView
import com.obrino.fennelin.R
import io.reactivex.functions.Consumer

class OnDataSavedConsumer(private val owner: OnDisplayChangedListener) : Consumer<Boolean> {

    override fun accept(updated: Boolean) {
        if (updated) {
            owner.fragment.requireView().findViewById<CalendarView>(R.id.mCalendarView)!!.scrollToCurrent(true)
            val instance = java.util.Calendar.getInstance()
            owner.fragment.requireView().findViewById<ScheduleWeekView>(R.id.mScheduleWeekView)!!.goToDate(instance)
            // The adapter is emptied before initCalendarEventData runs, so rows from before the
            // change are dropped.
            owner.fragment.mTaskAdapter.setNewData(ArrayList<SectionTaskModel>())
            owner.fragment.initCalendarEventData()
        }
    }
}
