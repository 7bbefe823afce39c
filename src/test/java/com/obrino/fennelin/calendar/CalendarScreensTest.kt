package com.obrino.fennelin.calendar

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.account.AppUnderTest
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.ui.activity.calendar.CalendarActivity
import com.obrino.fennelin.ui.activity.calendar.SelectCalendarActivity
import com.obrino.fennelin.ui.activity.calendar.TimeZoneSearchActivity
import com.zenderio.calendar.bean.CalendarBean
import com.zenderio.calendar.bean.CalendarEventBean
import com.zenderio.calendar.bean.CalendarSelectedBean
import com.zenderio.calendar.bean.SectionTaskModel
import com.zenderio.calendar.db.AppDatabase
import com.zenderio.calendar.utils.CalendarTaskEventHelper
import com.zenderio.calendar.utils.DBHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The calendar screens over the app's own calendar database: the calendar tab's agenda with
 * today's event (CalendarActivity / CalendarFragment), the time zone search
 * (TimeZoneSearchActivity) and the list of calendars an event can go in (SelectCalendarActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarScreensTest {

    @Before
    fun app() {
        AppUnderTest.prepare()
        val app = RuntimeEnvironment.getApplication()
        // The time zone table is read from the assets through App.instance.
        if (App.instance.baseContext == null) {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(App.instance, app)
        }
        AppDatabase.context = app
        AppDatabase.userId = "cal-screens-${System.nanoTime()}"
    }

    @Test
    fun calendarTab_showsTodaysEventFromTheDatabase() {
        val today = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 14); set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }
        DBHelper.insertCalendars(listOf(CalendarBean(id = "tab-cal", name = "Mine", color = 0xFF4050B7.toInt())))
        DBHelper.insertCalendarSelecteds(listOf(CalendarSelectedBean("tab-cal", true)))
        DBHelper.insertCalendarEvents(listOf(CalendarEventBean(
            calendarId = "tab-cal", eventId = "tab-ev", summary = "Lab meeting", status = "confirmed",
            recurrence = "", start = today.timeInMillis, end = today.timeInMillis + 3_600_000L, isAllDay = false
        )))
        // As the app does once the calendar data is ready.
        CalendarTaskEventHelper.initCalendarEvent(2)

        val controller = Robolectric.buildActivity(CalendarActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.mTaskRecyclerView)
        val row = await("today's event in the agenda") {
            @Suppress("UNCHECKED_CAST")
            val rows = (list.adapter as BaseQuickAdapter<SectionTaskModel, *>).data
            rows.firstOrNull { it.task?.task?.taskName == "Lab meeting" } ?: run {
                // The tab reloads its month each time it comes back to the front.
                controller.pause().resume(); Thread.sleep(100); null
            }
        }
        val task = row.task!!.task!!
        assertEquals(
            listOf(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH)),
            listOf(task.calendar.year, task.calendar.month, task.calendar.day)
        )
        assertEquals("14:00 - 15:00", task.time)
    }

    @Test
    fun timeZoneSearch_findsACityAndReturnsItsZone() {
        val screen = Robolectric.buildActivity(TimeZoneSearchActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        await("a row for Tokyo") {
            screen.findViewById<EditText>(R.id.et_search).setText("tokyo")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) true else null
        }
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Asia/Tokyo", shadowOf(screen).resultIntent.getStringExtra("result_data"))
    }

    @Test
    fun selectCalendar_listsEditableCalendarsUnderTheirHeaders() {
        DBHelper.insertCalendars(listOf(
            CalendarBean(id = "own-1", name = "Classes", calendarType = 0),
            CalendarBean(id = "phone-1", name = "Phone", calendarType = 1),
            CalendarBean(id = "other-1", name = "Team", calendarType = 2)
        ))
        val screen = Robolectric.buildActivity(SelectCalendarActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        @Suppress("UNCHECKED_CAST")
        val rows = await("the calendars") {
            (list.adapter as BaseQuickAdapter<CalendarBean, *>).data.takeIf { it.isNotEmpty() }?.toList()
        }
        // The phone's own calendars cannot take the app's events; each kind gets a header row.
        assertEquals(listOf(1, 0, 1, 0), rows.map { it.type })
        assertEquals(listOf("Classes", "Team"), rows.filter { it.type == 0 }.map { it.name })
    }
}
