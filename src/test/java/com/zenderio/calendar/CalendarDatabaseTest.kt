/*
 * Robolectric tests of the calendar's local storage and of turning stored events into rows and
 * week-view events. Each database test sets AppDatabase.context and a userId first, and the file
 * that is checked is named after the user. The first test writes calendars, a selection and an
 * event through DBHelper, switches the user away and back, then reads them again with blocking
 * calls. The second runs SplitEventTask synchronously over a month and converts its rows to
 * week-view events. The third checks how CalendarEventHelper expands a one-day all-day event.
 */
package com.zenderio.calendar

import android.app.Application
import com.zenderio.calendar.bean.CalendarBean
import com.zenderio.calendar.bean.CalendarEventBean
import com.zenderio.calendar.bean.CalendarSelectedBean
import com.zenderio.calendar.bean.DateTime
import com.zenderio.calendar.bean.SectionTaskModel
import com.zenderio.calendar.db.AppDatabase
import com.zenderio.calendar.task.SplitEventTask
import com.zenderio.calendar.utils.BeanConver
import com.zenderio.calendar.utils.DBHelper
import com.obrino.fennelin.netmodule.model.calendar.EventData
import com.obrino.fennelin.utils.calendar.CalendarEventHelper
import com.obrino.fennelin.utils.calendar.getCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarDatabaseTest {

    @Test
    fun eventsAndCalendarsSurviveReopeningTheDatabase() {
        AppDatabase.context = RuntimeEnvironment.getApplication()
        AppDatabase.userId = "cal-user"
        // Start and end are epoch milliseconds one hour apart; the read below widens the window by
        // a second on each side so the event lies strictly inside it.
        val start = 1_900_000_000_000L
        val end = start + 3_600_000L
        // Calendar c1 is stored, then marked selected in a separate call; the read below expects
        // getCalendars to report it as selected.
        DBHelper.insertCalendars(listOf(CalendarBean(id = "c1", name = "Work", color = 0xFF4050B7.toInt())))
        DBHelper.insertCalendarSelecteds(listOf(CalendarSelectedBean("c1", true)))
        DBHelper.insertCalendarEvents(
            listOf(
                CalendarEventBean(
                    calendarId = "c1", eventId = "e1", summary = "Review", status = "confirmed",
                    recurrence = "", start = start, end = end
                )
            )
        )

        // Switching user drops the open instance; switching back opens the same file again.
        AppDatabase.userId = "someone-else"
        AppDatabase.userId = "cal-user"

        // blockingGet waits for each query, so the asserts see what the reopened database returns.
        val events = DBHelper.getCalendarEvent(start - 1000, end + 1000).blockingGet()
        assertEquals(listOf("Review"), events.map { it.summary })
        val calendars = DBHelper.getCalendars().blockingGet()
        assertEquals("Work", calendars.single().name)
        assertTrue(calendars.single().selected == true)
        // The file name begins with the user id, so this checks the data sits in the per-user file
        // that the switch back opened again.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("cal-user_loop2_calendar.db").exists())
    }

    @Test
    fun aMonthsEventsBecomeAgendaRowsAndWeekViewEvents() {
        AppDatabase.context = RuntimeEnvironment.getApplication()
        AppDatabase.userId = "agenda-user"
        // The event starts at 14:00 local time on 12 March 2031 and lasts 90 minutes, so its row
        // should read 14:00 - 15:30.
        val day = java.util.Calendar.getInstance().apply {
            set(2031, java.util.Calendar.MARCH, 12, 14, 0, 0)
            set(java.util.Calendar.MILLISECOND, 0)
        }
        val start = day.timeInMillis
        DBHelper.insertCalendarEvents(
            listOf(
                CalendarEventBean(
                    calendarId = "c1", eventId = "e2", summary = "Dentist", status = "confirmed",
                    recurrence = "", start = start, end = start + 90 * 60_000L, isAllDay = false
                )
            )
        )
        val monthStart = java.util.Calendar.getInstance().apply {
            set(2031, java.util.Calendar.MARCH, 1, 0, 0, 0)
            set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis
        // Month end is 23:59:59 on the 31st; its milliseconds come from the current clock, which
        // does not matter for an event on the 12th.
        val monthEnd = java.util.Calendar.getInstance().apply {
            set(2031, java.util.Calendar.MARCH, 31, 23, 59, 59)
        }.timeInMillis
        var rows: List<SectionTaskModel> = emptyList()
        // run() is called on this thread, so the callback fills rows before the asserts; the first
        // constructor argument and the callback's first parameter are not examined.
        SplitEventTask(1, monthStart, monthEnd, DateTime(monthStart, monthEnd)) { _, sections ->
            rows = sections
        }.run()

        val task = rows.single().task!!.task!!
        assertEquals("Dentist", task.taskName)
        // The task's calendar uses 1-based months, 3 for March, unlike java.util.Calendar, where
        // MARCH is 2.
        assertEquals(listOf(2031, 3, 12), listOf(task.calendar.year, task.calendar.month, task.calendar.day))
        assertEquals("14:00 - 15:30", task.time)
        // converListWeekViewEvent gets the year and the 0-based month 2, and must keep the stored
        // event's exact start instant.
        val weekEvents = BeanConver.converListWeekViewEvent(rows, 2031, 2)
        assertEquals("Dentist", weekEvents.single().name)
        assertEquals(start, weekEvents.single().startTime.timeInMillis)
    }

    @Test
    fun aOneDayAllDayRepeatIsOneTaskOnItsDay() {
        // An all-day event's end date is the day after its last day.
        val day = EventData.EventModel(calendarId = "c1", eventId = "e3", summary = "Holiday",
            start = EventData.EventModel.Time(null, null, "2031-03-12"), end = EventData.EventModel.Time(null, null, "2031-03-13"))
        // Asked for 19 March, the one-day event gives one task on the 19th that spans one day and
        // is on its first day (totalDay 1, curDay 1).
        val tasks = CalendarEventHelper.createRepeatedTasks(day, getCalendar(2031, 3, 19))
        assertEquals(listOf(Triple(19, 1, 1)), tasks.map { Triple(it.calendar.day, it.totalDay, it.curDay) })
    }
}
