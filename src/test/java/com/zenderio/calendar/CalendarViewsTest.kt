/*
 * Robolectric tests of the calendar's month grid, its month view and its schedule week view. The
 * grid test calls DateProvide.obtainMonth directly with 1-based months. The view tests build views
 * on the application context and size them with measure and layout where touches need coordinates.
 * They send synthetic down and up events through tap(), which then runs pending main-looper tasks
 * so delayed click handling finishes before the asserts. firstRowY() gives the y of midnight in
 * the week view, and taps at a given hour are placed from it.
 */
package com.zenderio.calendar

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zenderio.calendar.calendarview.Calendar
import com.zenderio.calendar.calendarview.CalendarView
import com.zenderio.calendar.calendarview.DateProvide
import com.zenderio.calendar.weekview.MonthLoader
import com.zenderio.calendar.weekview.ScheduleWeekView
import com.zenderio.calendar.weekview.WeekViewEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun monthGridStartsOnTheWeekStartAndHoldsSixWeeks() {
        // February 2024 begins on a Thursday: four January days lead a Sunday-first grid.
        val days = DateProvide.obtainMonth(2024, 2, 1)
        assertEquals(42, days.size)
        // The cell indexes follow from the 4 leading days: 1 February is cell 4, 29 February is
        // cell 4 + 28 = 32 and 1 March is cell 33, and 9 March days bring the total to 42.
        assertEquals(listOf(1, 28), listOf(days[0].month, days[0].day))
        assertEquals(listOf(2, 1), listOf(days[4].month, days[4].day))
        assertEquals(listOf(2, 29), listOf(days[32].month, days[32].day))
        assertEquals(listOf(3, 1), listOf(days[33].month, days[33].day))
        // Cell 10 is 7 February (10 - 4 + 1), inside the month, so it is flagged as current.
        assertTrue(days[10].isCurrentMonth)
        // Monday first: the 1st sits in the fourth cell.
        assertEquals(1, DateProvide.obtainMonth(2024, 2, 2)[3].day)
    }

    @Test
    fun calendarViewReportsMonthBeforeSelection() {
        val view = CalendarView(context)
        val calls = mutableListOf<String>()
        // The month listener reads selectedCalendar when it is called, so the recorded day 15
        // shows the selection is already stored when the month is reported, though the select
        // callback comes second.
        view.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int, scrollToPosition: Boolean) {
                calls.add("month $year-$month ${view.selectedCalendar!!.day}")
            }
        })
        view.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean, scrollToPosition: Boolean) {
                calls.add("select ${calendar.year}-${calendar.month}-${calendar.day}")
            }
        })
        // Drops anything recorded while the listeners were set, so only the scroll's calls are
        // compared.
        calls.clear()
        view.scrollToCalendar(Calendar().apply { year = 2031; month = 3; day = 15 }, false)
        assertEquals(listOf("month 2031-3 15", "select 2031-3-15"), calls)
        // Saturday 15 March 2031 is a weekend day with index 6.
        assertEquals(6, view.selectedCalendar!!.week)
    }

    @Test
    fun calendarViewTapSelectsTheTappedDay() {
        val view = CalendarView(context)
        view.scrollToCalendar(Calendar().apply { year = 2024; month = 2; day = 10 }, false)
        // Width 700 makes each of the seven columns 100 pixels wide, which the tap's x relies on;
        // the height is left to the view, and the tap's y is derived from it.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, 700, view.measuredHeight)
        var selected: Calendar? = null
        view.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean, scrollToPosition: Boolean) {
                // Only callbacks with isClick set are kept, so a selection that did not come from
                // the tap leaves selected null.
                if (isClick) selected = calendar
            }
        })
        // Row 1, column 4 of the Sunday-first February 2024 grid is Thursday the 8th.
        val x = 100f * 4 + 50f
        // Counting up from the bottom skips whatever sits above the six week rows: 6 - 1.5 = 4.5
        // item heights up is the middle of row 1.
        val y = view.measuredHeight - view.calendarItemHeight * 4.5f
        tap(view, x, y)
        assertNotNull(selected)
        assertEquals(listOf(2024, 2, 8), listOf(selected!!.year, selected!!.month, selected!!.day))
    }

    @Test
    fun weekViewLoadsMonthsAndReportsAnHourForAnEmptyTap() {
        val view = ScheduleWeekView(context)
        val requested = mutableListOf<Pair<Int, Int>>()
        view.setMonthChangeListener(object : MonthLoader.MonthChangeListener {
            // Only a request for the current year and 0-based month gets an event, a one-hour
            // Standup at 9:00 today; other months get an empty list, but each request is recorded.
            override fun onMonthChangeCallback(newYear: Int, newMonth: Int): MutableList<WeekViewEvent> {
                requested.add(newYear to newMonth)
                val now = java.util.Calendar.getInstance()
                if (newYear != now.get(java.util.Calendar.YEAR) || newMonth != now.get(java.util.Calendar.MONTH)) {
                    return mutableListOf()
                }
                val start = (now.clone() as java.util.Calendar).apply { set(java.util.Calendar.HOUR_OF_DAY, 9); set(java.util.Calendar.MINUTE, 0) }
                val end = (start.clone() as java.util.Calendar).apply { add(java.util.Calendar.HOUR_OF_DAY, 1) }
                return mutableListOf(WeekViewEvent(1, "e1", "Standup", start, end))
            }
        })
        // One visible day gives the whole 600-pixel width to today's column, which the taps at x
        // 400 rely on.
        view.numberOfVisibleDays = 1
        view.measure(
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 600, 1200)
        view.goToToday()
        // The draw pass runs before the check that the current month was requested; both sides use
        // java.util.Calendar's 0-based month.
        view.draw(Canvas(Bitmap.createBitmap(600, 1200, Bitmap.Config.ARGB_8888)))
        val now = java.util.Calendar.getInstance()
        assertTrue(requested.contains(now.get(java.util.Calendar.YEAR) to now.get(java.util.Calendar.MONTH)))

        var clicked: WeekViewEvent? = null
        var range: Pair<java.util.Calendar, java.util.Calendar>? = null
        view.setOnEventClickListener(object : ScheduleWeekView.EventClickListener {
            override fun onEventClick(event: WeekViewEvent?, eventRect: android.graphics.RectF?) {
                clicked = event
            }
        })
        view.setEmptyViewClickListener(object : ScheduleWeekView.EmptyViewClickListener {
            override fun onEmptyViewClicked(startTime: java.util.Calendar?, endTime: java.util.Calendar?) {
                range = startTime!! to endTime!!
            }
        })
        // The view starts at midnight with 50dp hours; 9:30 lies inside the event.
        val hour = view.hourHeight
        tap(view, 400f, firstRowY(view) + 9.5f * hour)
        assertEquals("Standup", clicked?.name)
        // 3:30 has no event, so the empty-view listener gets a range; it must start at hour 3 and
        // last exactly one hour, so the tap is rounded down to its hour.
        tap(view, 400f, firstRowY(view) + 3.5f * hour)
        assertNotNull(range)
        assertEquals(3, range!!.first.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(3600_000L, range!!.second.timeInMillis - range!!.first.timeInMillis)
    }

    /** The y of midnight: below the header row, whose height follows the text size and padding. */
    private fun firstRowY(view: ScheduleWeekView): Float =
        if (view.isShowHeaderRowText) view.textSize * 2f + view.headerRowPadding * 2f else view.headerRowPadding.toFloat()

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down and up share one position and are 50 ms apart, so they read as a tap, not a drag or
        // long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Runs the main-looper tasks due within the next 500 ms, so clicks the view posts or
        // delays are delivered before tap returns.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
    }
}
