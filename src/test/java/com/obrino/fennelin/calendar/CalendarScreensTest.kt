/*
 * Tests the calendar screens in Robolectric, most of them through CalendarActivity with
 * CalendarFragment in its container. The setup step gives each test a new calendar database under
 * a unique user id, and resets the month cache and the split task counter, so the rows come only
 * from what the test inserts or syncs. Events reach the tab in one of two ways: written straight
 * through DBHelper and then initCalendarEvent, or created on the backend by createToday and then
 * pulled in by the tab's sync. Loads are asynchronous, so rows are polled with await, and the tab
 * is paused and resumed to make it reload. Lists are measured and laid out by hand before their
 * rows are read or tapped.
 */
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
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.mvp.presenter.CalendarPresenter
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.calendar.CalendarEventDetailModel
import com.obrino.fennelin.netmodule.model.calendar.OauthModel
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.ui.activity.calendar.AuthListActivity
import com.obrino.fennelin.ui.activity.calendar.EditScheduleActivity
import com.obrino.fennelin.ui.activity.calendar.EventDetailActivity
import com.obrino.fennelin.ui.activity.calendar.RemindSelectActivity
import com.obrino.fennelin.ui.activity.calendar.TimeZoneListActivity
import com.obrino.fennelin.ui.fragment.calendar.CalendarFragment
import com.zenderio.calendar.datacache.CalendarCacheHelper
import com.zenderio.calendar.task.SplitTaskManager
import com.zenderio.calendar.weekview.ScheduleWeekView
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertFalse
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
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
import java.util.Calendar as JCalendar

/**
 * The calendar screens over the app's own calendar database: the calendar tab's agenda with
 * today's event (CalendarActivity / CalendarFragment), the time zone search
 * (TimeZoneSearchActivity) and the list of calendars an event can go in (SelectCalendarActivity);
 * the tab's sync from the local backend into that database, with an event made through
 * CalendarPresenter shown in the list and the week view, its detail, and its deletion; a repeating
 * event's instance opened to its detail (description, repeat, the app's calendar); the linked
 * accounts (AuthListActivity); the new-event screen's range, time zone and repeat pickers.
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
        // The calendar database takes its context and user id here. Other tests switch userId away
        // and back to reopen the same user's data.
        AppDatabase.context = app
        // A nanoTime-based id, such as cal-screens- followed by the digits, starts each test in a
        // database of its own.
        AppDatabase.userId = "cal-screens-${System.nanoTime()}"
        // Months read by earlier tests in this JVM are not kept, nor a load that never finished.
        CalendarCacheHelper.reset()
        // The split task counter is a static shared by every test in the JVM, so it is zeroed
        // together with the month cache.
        SplitTaskManager.mRunCount = 0
    }

    /**
     * After each test the list style is stored as 1. This way a test that switched the tab to the
     * week view does not leave the next test there.
     */
    @After
    fun listStyle() = KVCacheManager.encode("key_calendar_type", 1)

    /**
     * Opens the calendar tab and returns its controller, for pausing and resuming, with the
     * fragment placed in R.id.container.
     */
    private fun tab(): Pair<org.robolectric.android.controller.ActivityController<CalendarActivity>, CalendarFragment> {
        val controller = Robolectric.buildActivity(CalendarActivity::class.java).setup()
        return controller to controller.get().supportFragmentManager.findFragmentById(R.id.container) as CalendarFragment
    }

    /**
     * Formats millis as a UTC timestamp with milliseconds and a Z suffix; for example, 0 gives
     * 1970-01-01T00:00:00.000Z.
     */
    private fun utc(millis: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(java.util.Date(millis))

    /** Today at 14:00: made through the tab's presenter into the own calendar the tab synced. */
    private fun createToday(title: String, recurrence: List<String> = listOf()): Long {
        // Today at 14:00:00.000 in the default zone. The event ends 3,600,000 ms, one hour, later.
        val start = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 14); set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis
        // Opening the tab starts its sync, which stores the own calendar that is awaited below.
        val (controller, fragment) = tab()
        // The acting user's own calendar (a sync that an earlier test's tab left running may store its user's beside it).
        val ownId = ApiNetManager.getUserCalendarList(null, 1000, null, null).blockingFirst()!!.data.items.first().calendarId
        // Polls the database until the sync has stored the backend's first calendar as one of type
        // 0, the own kind.
        val own = await("the own calendar synced") { DBHelper.getEditCalendars().blockingGet().firstOrNull { it.calendarType == 0 && it.id == ownId } }
        // The default zone's id goes on both the start and the end, so the times are read in the
        // zone the device uses.
        val zone = TimeZone.getDefault().id
        // The model is positional: description, an end one hour after the start, location Room 4,
        // a 15-minute popup reminder with the defaults off, the start, the title and the
        // recurrence rules.
        CalendarPresenter(fragment).createEvent(own.id, CalendarEventDetailModel(
            null, null, "Bring the slides", CalendarEventDetailModel.End(null, utc(start + 3_600_000L), zone), null, null, null,
            "Room 4", null, null, CalendarEventDetailModel.Reminders(false, listOf(CalendarEventDetailModel.Reminders.Overrides("popup", 15))),
            CalendarEventDetailModel.Start(null, utc(start), zone), title, null, null, null, null, recurrence
        ))
        // The test goes on only once the backend lists an event with this title in that calendar.
        await("the event on the server") { ApiNetManager.getEvents(null, own.id).blockingFirst().data.items.firstOrNull { it.summary == title } }
        // Left in the background: the list's queued scrolls still find its views.
        controller.pause().stop()
        // The start in millis goes back to the caller, to compare with what the week view gets.
        return start
    }

    /** The agenda row of [title], reloading the tab as it does each time it comes back to the front. */
    private fun row(controller: org.robolectric.android.controller.ActivityController<CalendarActivity>, list: RecyclerView, title: String) =
        await("$title in the agenda") {
            // Returns the index of the first agenda row whose task has this title. While there is
            // none, pause and resume make the tab reload, and the 100 ms sleep gives it time
            // before the next try.
            @Suppress("UNCHECKED_CAST")
            val rows = (list.adapter as BaseQuickAdapter<SectionTaskModel, *>).data
            rows.indexOfFirst { it.task?.task?.taskName == title }.takeIf { it >= 0 }
                ?: run { controller.pause().resume(); Thread.sleep(100); null }
        }

    /** What the week view gets from the tab for this month, once the month is read. */
    private fun weekEvents(controller: org.robolectric.android.controller.ActivityController<CalendarActivity>, fragment: CalendarFragment) =
        await("the week view's events") {
            // The month is zero-based, as Calendar.MONTH gives it. An empty answer means the month
            // is not loaded yet, so the tab is made to reload.
            val today = java.util.Calendar.getInstance()
            fragment.onMonthChangeCallback(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH))
                .takeIf { it.isNotEmpty() } ?: run { controller.pause().resume(); Thread.sleep(100); null }
        }

    @Test
    fun createdEvent_syncsIntoTheTab_opensItsDetail_staysInTheDatabase_andLongPressDeletesIt() {
        // Each backend test signs up a new user, so the backend holds only this test's events.
        val me = RoomTestBackend.signUp()
        RoomTestBackend.actAs(me)
        // The signed-in user's calendar database, as App opens it at the start.
        AppDatabase.userId = me.id
        val start = createToday("Lab meeting")

        val (controller, fragment) = tab()
        // The tab from createToday was paused and stopped, so a fresh tab is opened to read the
        // synced event.
        val list = controller.get().findViewById<RecyclerView>(R.id.mTaskRecyclerView)
        val index = row(controller, list, "Lab meeting")
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<SectionTaskModel, *>
        // The row's time spans from the start hour to the end hour: 14:00 to the 15:00 one hour
        // later.
        assertEquals("14:00 - 15:00", adapter.data[index].task!!.task!!.time)
        // The week view asks the tab for its month's events.
        assertEquals(listOf("Lab meeting" to start), weekEvents(controller, fragment).map { it.name to it.startTime.timeInMillis })

        // The week view's reloads may still be answering: the row is found again where it now stands.
        adapter.onItemClickListener.onItemClick(adapter, list, row(controller, list, "Lab meeting"))
        // The detail screen is built from the intent the tab recorded when the row was clicked.
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        assertEquals("Lab meeting", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        // The title is there at once, but the description shows only after the detail has loaded
        // the event from the server, so it is awaited.
        await("the description from the server") {
            detail.findViewById<TextView>(R.id.tv_description).text.toString().takeIf { it == "Bring the slides" }
        }

        // Another database instance of the same user (a restart) still holds the synced event.
        val day = { DBHelper.getCalendarEvent(start - 1, start + 3_600_001L).blockingGet().map { it.summary } }
        AppDatabase.userId = "someone-else"
        AppDatabase.userId = me.id
        // The query window runs from 1 ms before the start to 1 ms after the end, so an event from
        // 14:00 to 15:00 falls inside it.
        assertEquals(listOf("Lab meeting"), day())

        // A long press on the row deletes the event.
        adapter.onItemLongClickListener.onItemLongClick(adapter, list, index)
        await("the row removed") { adapter.data.none { it.task?.task?.taskName == "Lab meeting" }.takeIf { it } }
        // The tab opened again syncs the deletion into the database, and it stays out after a restart.
        tab()
        // The database is polled until the new tab's sync has removed the event from that window.
        await("the deletion synced") { day().takeIf { it.isEmpty() } }
        AppDatabase.userId = "someone-else"
        AppDatabase.userId = me.id
        assertTrue(day().isEmpty())
    }

    @Test
    fun repeatingEvent_detailShowsItsDescriptionRepeatAndTheAppsCalendar() {
        val me = RoomTestBackend.signUp()
        RoomTestBackend.actAs(me)
        AppDatabase.userId = me.id
        // The weekly rule is passed as the event's recurrence. The agenda then lists the event's
        // instances rather than one entry.
        createToday("Study group", listOf("RRULE:FREQ=WEEKLY"))

        val (controller, _) = tab()
        val list = controller.get().findViewById<RecyclerView>(R.id.mTaskRecyclerView)
        val index = row(controller, list, "Study group")
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<SectionTaskModel, *>
        // The agenda lists the event's instances, each under its own instance id.
        assertTrue(adapter.data[index].task!!.task!!.eventId.contains("_"))
        // A click on an instance row opens the same EventDetailActivity as a single event.
        adapter.onItemClickListener.onItemClick(adapter, list, index)
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        // The detail names the app's own calendar as the source.
        assertEquals("FenneLin Calendar", detail.findViewById<TextView>(R.id.tv_from).text.toString())
        // The repeat text comes from the server, so it is awaited. By then the description checked
        // next has also arrived.
        await("the repeat from the server") {
            detail.findViewById<TextView>(R.id.tv_repeat).text.toString().takeIf { it == "Repeats weekly" }
        }
        assertEquals("Bring the slides", detail.findViewById<TextView>(R.id.tv_description).text.toString())
    }

    @Test
    fun drawer_switchesToTheThreeDayWeekView_andUntickingTheCalendarHidesItsEvents() {
        // This test keeps the fresh database from the setup step instead of switching to the
        // user's id.
        RoomTestBackend.actAs(RoomTestBackend.signUp())
        val start = createToday("Seminar")
        val (controller, fragment) = tab()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.mTaskRecyclerView)
        row(controller, list, "Seminar")

        // The drawer opens from its start button, and its controls are found through the window's
        // decor view.
        screen.findViewById<View>(R.id.drawerStart).performClick()
        screen.window.decorView.findViewById<View>(R.id.iv_3_days_view).performClick()
        val weekView = screen.findViewById<ScheduleWeekView>(R.id.mScheduleWeekView)
        assertEquals(View.VISIBLE, weekView.visibility)
        // The three-day button shows the week view with three visible days and hides the list's
        // refresh layout.
        assertEquals(3, weekView.numberOfVisibleDays)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mRefreshLayout).visibility)
        // The week view gets exactly the one event, at the start createToday returned.
        assertEquals(listOf("Seminar" to start), weekEvents(controller, fragment).map { it.name to it.startTime.timeInMillis })

        screen.findViewById<View>(R.id.drawerStart).performClick()
        val calendars = screen.window.decorView.findViewById<RecyclerView>(R.id.rv_content)
        @Suppress("UNCHECKED_CAST")
        val menu = calendars.adapter as BaseQuickAdapter<CalendarBean, *>
        // The own calendar is the drawer row of type 0 named My calendar, and clicking it unticks
        // it.
        val own = await("the calendars in the drawer") { menu.data.indexOfFirst { it.type == 0 && it.name == "My calendar" }.takeIf { it >= 0 } }
        menu.onItemClickListener.onItemClick(menu, calendars, own)
        // Switching back to the list view must drop the unticked calendar's event from the agenda.
        screen.window.decorView.findViewById<View>(R.id.iv_list_view).performClick()
        await("the unticked calendar's event gone") {
            @Suppress("UNCHECKED_CAST")
            (list.adapter as BaseQuickAdapter<SectionTaskModel, *>).data.none { it.task?.task?.taskName == "Seminar" }.takeIf { it }
        }
        val today = java.util.Calendar.getInstance()
        // The month's week view data is empty too, so unticking hides the event in both styles.
        assertTrue(fragment.onMonthChangeCallback(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH)).isEmpty())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.mRefreshLayout).visibility)
    }

    @Test
    fun linkedAccount_isSyncedListedAndUnlinked() {
        RoomTestBackend.actAs(RoomTestBackend.signUp())
        // What the authorize screen sends once the outside sign-in has given its tokens.
        val linked = ApiNetManager.addGoogleAuth(OauthModel("access", "refresh", "calendar")).blockingFirst()!!.data
        tab()
        // The tab's sync stores the linked account and then its calendar, type 2, into the
        // database.
        await("the account synced") { DBHelper.getAllAuthAccountSinge().blockingGet().takeIf { it.isNotEmpty() } }
        await("its calendar synced") { DBHelper.getEditCalendars().blockingGet().firstOrNull { it.calendarType == 2 } }

        val screen = Robolectric.buildActivity(AuthListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        // Exactly one row is awaited, for the only account this new user linked.
        await("the account row") { list.adapter!!.itemCount.takeIf { it == 1 } }
        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(linked.account, row.findViewById<TextView>(R.id.tv_account_name).text.toString())

        // A long press unlinks the account, after which both the list and the backend's auth list
        // are empty.
        row.performLongClick()
        await("the row removed") { list.adapter!!.itemCount.takeIf { it == 0 } }
        assertTrue(ApiNetManager.getAuthList().blockingFirst()!!.data.isEmpty())
    }

    /** An empty 9:00-10:00 slot of the week view opens the editor with that hour. */
    private fun editorFromAnEmptyNineOClockSlot(): EditScheduleActivity {
        val (controller, fragment) = tab()
        // Month 2 is March, because Calendar months start at 0: the slot is 12 March 2031 from
        // 09:00 to 10:00.
        val start = java.util.Calendar.getInstance().apply { set(2031, 2, 12, 9, 0, 0); set(java.util.Calendar.MILLISECOND, 0) }
        val end = (start.clone() as java.util.Calendar).apply { add(java.util.Calendar.HOUR_OF_DAY, 1) }
        // Tapping an empty slot makes the tab start the editor with that range.
        fragment.onEmptyViewClicked(start, end)
        return Robolectric.buildActivity(EditScheduleActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
    }

    @Test
    fun newEventScreen_takesTheTappedRange_aPickedTimeZone_andOffersRepeatRules() {
        val edit = editorFromAnEmptyNineOClockSlot()
        // A one-hour range shows as 1.0 Hour. The plus button adds half an hour, which gives 1.5.
        assertEquals("1.0 Hour", edit.findViewById<TextView>(R.id.duration_time).text.toString())
        edit.findViewById<View>(R.id.iv_plus).performClick()
        assertEquals("1.5 Hour", edit.findViewById<TextView>(R.id.duration_time).text.toString())

        edit.findViewById<View>(R.id.tv_timezone).performClick()
        // The time zone row starts the zone list for a result. The first zone is picked and its
        // result is fed back to the editor by hand.
        val asked = shadowOf(edit).nextStartedActivityForResult
        val zones = Robolectric.buildActivity(TimeZoneListActivity::class.java, asked.intent).setup().get()
        val list = zones.findViewById<RecyclerView>(R.id.rv_content)
        await("the zones") { list.adapter!!.itemCount.takeIf { it > 0 } }
        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(zones.isFinishing)
        val picked = shadowOf(zones).resultIntent
        shadowOf(edit).receiveResult(asked.intent, Activity.RESULT_OK, picked)
        // The editor's row shows the picked zone's English display name, worked out here from the
        // id in result_data.
        assertEquals(TimeZone.getTimeZone(picked.getStringExtra("result_data")).getDisplayName(Locale.ENGLISH),
            edit.findViewById<TextView>(R.id.tv_timezone).text.toString())

        edit.findViewById<View>(R.id.tv_remind).performClick()
        val repeat = Robolectric.buildActivity(RemindSelectActivity::class.java, shadowOf(edit).nextStartedActivityForResult.intent).setup().get()
        // The repeat picker offers five rules.
        assertEquals(5, repeat.findViewById<RecyclerView>(R.id.rc_content).adapter!!.itemCount)
        // Opening a picker leaves the editor open.
        assertFalse(edit.isFinishing)

        // The reminder picker of a timed event offers minute offsets; a tapped one is ticked instead of the first.
        edit.findViewById<View>(R.id.tv_notification).performClick()
        val remind = Robolectric.buildActivity(RemindSelectActivity::class.java, shadowOf(edit).nextStartedActivityForResult.intent).setup().get()
        val options = remind.findViewById<RecyclerView>(R.id.rc_content)
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        options.layout(0, 0, 1080, 1920)
        // Seven minute offsets are offered, and position 3 is the one tapped.
        assertEquals(7, options.adapter!!.itemCount)
        options.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The list is laid out again so the rows are bound anew with the new tick.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        options.layout(0, 0, 1080, 1920)
        val ticked = (0 until 7).filter { options.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.iv_right).visibility == View.VISIBLE }
        assertEquals(listOf(3), ticked)
        assertEquals("15 Minutes Ago", options.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun newEventScreen_keepsAMidnightStartTypedIntoTheHour() {
        val edit = editorFromAnEmptyNineOClockSlot()
        val startView = edit.findViewById<android.view.ViewGroup>(R.id.start_time)
        val endView = edit.findViewById<android.view.ViewGroup>(R.id.end_time)
        // Fields are children 0, 2, 4, 6, 8: year, month, day, hour, minute.
        fun time(view: android.view.ViewGroup) = "${(view.getChildAt(6) as EditText).text}:${(view.getChildAt(8) as EditText).text}"
        // Midnight typed into the start's hour; the cursor moves on to the minutes, which stay "00".
        val hour = startView.getChildAt(6) as EditText
        // The hour field takes focus first, so the text change is handled as typing into it.
        hour.requestFocus()
        hour.setText("00")
        // Half an hour more: the end is rebuilt from the start as typed, 1.5 hours after it.
        edit.findViewById<View>(R.id.iv_plus).performClick()
        // With the start at 00:00 and the range now 1.5 hours, the end reads 01:30.
        assertEquals("00:00", time(startView))
        assertEquals("01:30", time(endView))
    }

    @Test
    fun calendarTab_showsTodaysEventFromTheDatabase() {
        // Today at 14:00 in the default zone; the inserted event lasts one hour.
        val today = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 14); set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }
        // A calendar, its ticked selection and one event are written straight to the database,
        // without the backend.
        DBHelper.insertCalendars(listOf(CalendarBean(id = "tab-cal", name = "Mine", color = 0xFF4050B7.toInt())))
        DBHelper.insertCalendarSelecteds(listOf(CalendarSelectedBean("tab-cal", true)))
        DBHelper.insertCalendarEvents(listOf(CalendarEventBean(
            calendarId = "tab-cal", eventId = "tab-ev", summary = "Lab meeting", status = "confirmed",
            recurrence = "", start = today.timeInMillis, end = today.timeInMillis + 3_600_000L, isAllDay = false
        )))
        // As the app does once the calendar data is ready.
        CalendarTaskEventHelper.initCalendarEvent(2)

        // The tab is opened without the tab() helper because only the list is needed.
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
        // The task's month is one-based, so it is compared with Calendar.MONTH plus one; a date in
        // March gives 3.
        val task = row.task!!.task!!
        assertEquals(
            listOf(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH)),
            listOf(task.calendar.year, task.calendar.month, task.calendar.day)
        )
        assertEquals("14:00 - 15:00", task.time)
    }

    @Test
    fun weeklyEvent_isListedOnItsOwnWeekday_andTheAgendaNamesThatDay() {
        RoomTestBackend.actAs(RoomTestBackend.signUp())
        // The first day of the current month, which the rest of the test counts from.
        val first = JCalendar.getInstance().apply { set(JCalendar.DAY_OF_MONTH, 1) }
        // A Wednesday (a Thursday in a month that begins on a Wednesday, so it differs from the month's first day).
        val weekday = if (first.get(JCalendar.DAY_OF_WEEK) == JCalendar.WEDNESDAY) JCalendar.THURSDAY else JCalendar.WEDNESDAY
        // Starting from the 15th, days are added until the chosen weekday. The start therefore
        // falls between the 15th and the 21st of this month, at 14:00.
        val start = (first.clone() as JCalendar).apply {
            set(JCalendar.DAY_OF_MONTH, 15); while (get(JCalendar.DAY_OF_WEEK) != weekday) add(JCalendar.DATE, 1)
            set(JCalendar.HOUR_OF_DAY, 14); set(JCalendar.MINUTE, 0); set(JCalendar.SECOND, 0); set(JCalendar.MILLISECOND, 0)
        }
        DBHelper.insertCalendars(listOf(CalendarBean(id = "week-cal", name = "Mine", color = 0xFF4050B7.toInt())))
        DBHelper.insertCalendarSelecteds(listOf(CalendarSelectedBean("week-cal", true)))
        // The recurrence is stored as a JSON array of rule strings.
        DBHelper.insertCalendarEvents(listOf(CalendarEventBean(
            calendarId = "week-cal", eventId = "week-ev", summary = "Seminar", status = "confirmed", recurrence = "[\"RRULE:FREQ=WEEKLY\"]",
            start = start.timeInMillis, end = start.timeInMillis + 3_600_000L, isAllDay = false
        )))
        CalendarTaskEventHelper.initCalendarEvent(2)

        val (controller, fragment) = tab()
        // The tab's sync has stored the own calendar before the next test opens its database.
        await("the own calendar synced") { DBHelper.getCalendars().blockingGet().takeIf { it.size > 1 } }
        val list = controller.get().findViewById<RecyclerView>(R.id.mTaskRecyclerView)
        @Suppress("UNCHECKED_CAST")
        val rows = { (list.adapter as BaseQuickAdapter<SectionTaskModel, *>).data }
        // The agenda's date column names the weekday (the row looked up again as the tab reloads).
        val name = if (weekday == JCalendar.WEDNESDAY) "Wed" else "Thu"
        // Finding the row, scrolling to it and laying it out are retried together, because the
        // row's position can change between reloads. The expected text is the task's day, a line
        // break, then the weekday name.
        val (expected, shown) = await("Seminar's row laid out") {
            val index = row(controller, list, "Seminar")
            list.scrollToPosition(index)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<TextView>(R.id.taskDay)
                ?.let { "${rows()[index].task!!.task!!.day}\n$name" to it.text.toString() }
        }
        assertEquals(expected, shown)
        // Only this month's instances are kept, and the comparison adds one because the task's
        // month is one-based.
        val days = rows().mapNotNull { it.task?.task }.filter { it.taskName == "Seminar" && it.calendar.month == first.get(JCalendar.MONTH) + 1 }
        val weekdayOf = { day: Int -> (first.clone() as JCalendar).apply { set(JCalendar.DAY_OF_MONTH, day) }.get(JCalendar.DAY_OF_WEEK) }
        // The start's own day must be among the instances, and every instance must fall on the
        // chosen weekday. The listed days serve as the failure message.
        assertTrue(days.map { it.day }.toString(), days.any { it.calendar.day == start.get(JCalendar.DAY_OF_MONTH) } && days.all { weekdayOf(it.calendar.day) == weekday })
        // The week view's events for the month must also all fall on that weekday.
        assertTrue(weekEvents(controller, fragment).filter { it.name == "Seminar" }.let { it.isNotEmpty() && it.all { e -> e.startTime.get(JCalendar.DAY_OF_WEEK) == weekday } })
    }

    @Test
    fun weekView_showsAnotherMonthsRepeatingAndMultiDayEventsOnTheirDaysAndHours() {
        // The old default zone is saved so that the finally block can put it back for later tests.
        val zone = TimeZone.getDefault()
        // A zone ahead of UTC: 09:00 there is midnight UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            // Builds a time in the current default zone, here Tokyo. The month is one-based in the
            // call and made zero-based for Calendar, and clear() leaves seconds and millis at
            // zero.
            fun at(day: Int, hour: Int, month: Int = 3, year: Int = 2026) =
                JCalendar.getInstance().apply { clear(); set(year, month - 1, day, hour, 0) }.timeInMillis
            fun event(title: String, recurrence: String, start: Long, end: Long) = CalendarEventBean(
                calendarId = "month-cal", eventId = title, summary = title, status = "confirmed",
                recurrence = recurrence, start = start, end = end, isAllDay = false
            )
            DBHelper.insertCalendars(listOf(CalendarBean(id = "month-cal", name = "Mine", color = 0xFF4050B7.toInt())))
            DBHelper.insertCalendarSelecteds(listOf(CalendarSelectedBean("month-cal", true)))
            // March 2026 begins on a Sunday, the first day of the weeks the repeats are laid on.
            DBHelper.insertCalendarEvents(listOf(
                event("Seminar", "[\"RRULE:FREQ=WEEKLY\"]", at(25, 9, month = 2), at(25, 10, month = 2)),
                event("Tutorial", "[\"RRULE:FREQ=WEEKLY\"]", at(18, 9), at(18, 10)),
                event("Birthday", "[\"RRULE:FREQ=YEARLY\"]", at(20, 9, year = 2025), at(20, 10, year = 2025)),
                event("Trip", "", at(30, 20), at(2, 10, month = 4))
            ))
            // Rebuilds the tab's event data from the inserted rows, as in the other direct-insert
            // tests.
            CalendarTaskEventHelper.initCalendarEvent(2)

            val (_, fragment) = tab()
            // The week view asks the tab for March 2026 (months are counted from 0).
            val march = await("March's events") {
                fragment.onMonthChangeCallback(2026, 2).takeIf { it.isNotEmpty() } ?: run { Thread.sleep(100); null }
            }
            val format = SimpleDateFormat("dd HH:mm", Locale.US)
            // Seminar from 25 February repeats on the 4th, 11th, 18th and 25th; Tutorial from the
            // 18th falls on the 18th and 25th; Birthday from 20 March 2025 falls once, on the
            // 20th. Trip, from the 30th at 20:00 to 2 April at 10:00, shows in March as pieces
            // starting 30 20:00 and 31 00:00. Sorting the strings fixes their order.
            assertEquals(
                listOf("Birthday 20 09:00", "Seminar 04 09:00", "Seminar 11 09:00", "Seminar 18 09:00", "Seminar 25 09:00",
                    "Trip 30 20:00", "Trip 31 00:00", "Tutorial 18 09:00", "Tutorial 25 09:00"),
                march.map { "${it.name} ${format.format(it.startTime.time)}" }.sorted()
            )
        } finally {
            // Restored in finally, so a failed assertion still leaves the default zone as it was.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun timeZoneSearch_findsACityAndReturnsItsZone() {
        val screen = Robolectric.buildActivity(TimeZoneSearchActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        // The search text is set again on each try, and the main looper runs before and after a 50
        // ms pause, so a delayed search gets its turn before the count is read.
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
        // Tapping the first Tokyo row finishes the screen with RESULT_OK and the zone id in
        // result_data.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Asia/Tokyo", shadowOf(screen).resultIntent.getStringExtra("result_data"))
    }

    @Test
    fun selectCalendar_listsEditableCalendarsUnderTheirHeaders() {
        // One calendar of each type is inserted: 0 for the own calendars, 1 for the phone's and 2
        // for the other calendars.
        DBHelper.insertCalendars(listOf(
            CalendarBean(id = "own-1", name = "Classes", calendarType = 0),
            CalendarBean(id = "phone-1", name = "Phone", calendarType = 1),
            CalendarBean(id = "other-1", name = "Team", calendarType = 2)
        ))
        val screen = Robolectric.buildActivity(SelectCalendarActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        // In this list a row type of 1 marks a header row, apart from each calendar's
        // calendarType.
        @Suppress("UNCHECKED_CAST")
        val rows = await("the calendars") {
            (list.adapter as BaseQuickAdapter<CalendarBean, *>).data.takeIf { it.isNotEmpty() }?.toList()
        }
        // The phone's own calendars cannot take the app's events; each kind gets a header row.
        // (A calendar that an earlier test's sync stored may stand beside them.)
        assertEquals(listOf("From Loop", "Other Calendar"), rows.filter { it.type == 1 }.map { it.name })
        // Own and other calendars are listed, and the phone calendar is left out.
        assertTrue(rows.map { it.name }.containsAll(listOf("Classes", "Team")) && rows.none { it.name == "Phone" })
    }
}
