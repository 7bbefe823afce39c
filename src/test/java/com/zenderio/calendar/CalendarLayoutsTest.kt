/*
 * Robolectric tests that inflate the calendar screens with the app theme and drive their layout
 * widgets directly. inflate() wraps the application in a theme context so theme attributes
 * resolve, and inflates without a parent. The first two tests switch the calendar tab between task
 * and day mode and fold the month view down to one week. The last only checks that each listed
 * layout inflates without throwing.
 */
package com.zenderio.calendar

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.obrino.fennelin.R
import com.zenderio.calendar.calendarview.BottomContentScrollView
import com.zenderio.calendar.calendarview.CalendarLayout
import com.zenderio.calendar.calendarview.CalendarView
import com.zenderio.calendar.weekview.ScheduleWeekView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarLayoutsTest {

    private fun inflate(layout: Int): View {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // With no parent the view is neither attached nor measured, so the tests work only on view
        // state such as visibility and mode flags.
        return LayoutInflater.from(context).inflate(layout, null, false)
    }

    @Test
    fun calendarTabSwitchesBetweenAgendaAndSchedule() {
        val root = inflate(R.layout.fragment_calendar)
        val container = root.findViewById<BottomContentScrollView>(R.id.container)!!
        val schedule = root.findViewById<ScheduleWeekView>(R.id.mScheduleWeekView)!!
        val refresh = root.findViewById<ViewGroup>(R.id.mRefreshLayout)!!

        // Task mode must show the refresh list and hide the schedule week view, day mode the
        // reverse, and isTask must report which mode is active.
        container.setDefaultTaskMode()
        assertTrue(container.isTask)
        assertEquals(View.GONE, schedule.visibility)
        assertEquals(View.VISIBLE, refresh.visibility)

        container.setDefaultDayMode()
        assertFalse(container.isTask)
        assertEquals(View.VISIBLE, schedule.visibility)
        assertEquals(View.GONE, refresh.visibility)
    }

    @Test
    fun calendarLayoutShrinksTheMonthToAWeek() {
        val root = inflate(R.layout.fragment_calendar)
        val layout = root.findViewById<CalendarLayout>(R.id.calendarLayout)!!
        val calendarView = root.findViewById<CalendarView>(R.id.mCalendarView)!!
        // Records each value passed to onViewChange, true for month view and false for week view,
        // so the order of switches can be checked.
        val changes = mutableListOf<Boolean>()
        calendarView.setOnViewChangeListener(object : CalendarView.OnViewChangeListener {
            override fun onViewChange(isMonthView: Boolean) {
                changes.add(isMonthView)
            }
        })
        // The inflated layout starts expanded; shrink must leave a week of seven days, and shrink
        // then expand must report false then true, one call each.
        assertTrue(layout.isExpand)
        layout.shrink()
        assertFalse(layout.isExpand)
        assertEquals(7, calendarView.currentWeekDays().size)
        layout.expand()
        assertEquals(listOf(false, true), changes)
        // hideCalendarView must set the calendar view to GONE, not only fold it.
        layout.hideCalendarView()
        assertEquals(View.GONE, calendarView.visibility)
    }

    @Test
    fun screensInflate() {
        // Any inflation error throws and fails the test; the returned views are not checked.
        listOf(
            R.layout.activity_calendar_layout, R.layout.activity_auth_list, R.layout.activity_authorize,
            R.layout.activity_calendar_event_member_detail, R.layout.activity_chat_calendar_event_detail,
            R.layout.activity_edit_schedule, R.layout.activity_event_detail, R.layout.activity_remind_selected,
            R.layout.activity_select_calendar, R.layout.activity_timezone_list, R.layout.activity_timezone_search,
            R.layout.item_calendar_auth_account, R.layout.item_calender_calender, R.layout.item_calender_select_calender,
            R.layout.item_calender_select_title, R.layout.item_calender_select_title_jump, R.layout.item_calender_title,
            R.layout.item_calender_title_jump, R.layout.item_festival, R.layout.item_layout_remind_repeat,
            R.layout.item_layout_time_zone, R.layout.item_month_title, R.layout.item_week, R.layout.popup_event_child
        ).forEach { inflate(it) }
    }
}
