package com.obrino.fennelin.calendar

import android.app.Application
import org.robolectric.annotation.Config
import org.junit.Before
import com.obrino.fennelin.account.AppUnderTest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.calendar.ChatCalendarEventInfo
import com.obrino.fennelin.mvp.presenter.CalendarEventPresenter
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.actAs
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.ui.activity.calendar.ChatCalendarEventDetailActivity
import fennelin.server.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A calendar event shared into a chat, as ChatCalendarEventDetailActivity and
 * CalendarEventPresenter show it from the local backend: its title and guests with the organizer
 * listed first, joining it, and answering "maybe".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatCalendarEventTest {

    @Before
    fun app() = AppUnderTest.prepare()

    private fun member(id: String, organizer: Boolean, status: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("organizer", organizer)
        addProperty("responseStatus", status)
    }

    /** An event of [organizer]'s with one other guest who has not answered yet. */
    private fun sharedEvent(organizer: String, guest: String): String {
        val id = "ev${System.nanoTime()}"
        Calendar.put(JsonObject().apply {
            addProperty("eventId", id)
            addProperty("summary", "Study group")
            addProperty("status", "confirmed")
            add("start", JsonObject().apply { addProperty("dateTime", "2031-03-12T14:00:00.000Z"); addProperty("date", ""); addProperty("timeZone", "UTC") })
            add("end", JsonObject().apply { addProperty("dateTime", "2031-03-12T15:30:00.000Z"); addProperty("date", ""); addProperty("timeZone", "UTC") })
            addProperty("guestsCanInviteOthers", true)
            addProperty("guestsCanSeeOtherGuests", true)
            // The organizer comes second here; the screens list the organizer first.
            add("attendees", JsonArray().apply {
                add(member(guest, false, "needsAction"))
                add(member(organizer, true, "accepted"))
            })
        })
        return id
    }

    @Test
    fun eventDetail_listsTheOrganizerFirst() {
        val organizer = RoomTestBackend.signUp()
        val guest = RoomTestBackend.signUp()
        val eventId = sharedEvent(organizer.id, guest.id)
        actAs(guest)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        var info: ChatCalendarEventInfo? = null
        CalendarEventPresenter().getEventInfo(screen, eventId) { ok, event, _ -> if (ok) info = event }
        val event = await("event info") { info }
        assertEquals("Study group", event.summary)
        assertEquals(listOf(organizer.id, guest.id), event.attendees!!.map { it.id })
    }

    @Test
    fun joiningFromTheChatCard_addsMeAsGoing_thenMaybe() {
        val organizer = RoomTestBackend.signUp()
        val other = RoomTestBackend.signUp()
        val me = RoomTestBackend.signUp()
        val eventId = sharedEvent(organizer.id, other.id)
        actAs(me)
        NimUIKit.userId = me.id

        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ChatCalendarEventDetailActivity.startNet(chat, eventId)
        val detail = Robolectric.buildActivity(ChatCalendarEventDetailActivity::class.java, shadowOf(chat).nextStartedActivity)
            .setup().get()
        val title = detail.findViewById<TextView>(R.id.tv_title)
        await("event shown") { title.text.toString().takeIf { it == "Study group" } }
        val subtitle = detail.findViewById<TextView>(R.id.tv_group_subtitle)
        assertEquals("2 Guests", detail.findViewById<TextView>(R.id.tv_group_title).text.toString())
        // Not invited: only the join button shows.
        val join = detail.findViewById<View>(R.id.tv_join)
        assertEquals(View.VISIBLE, join.visibility)

        join.performClick()
        await("joined") { detail.findViewById<View>(R.id.cl_action).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("3 Guests", detail.findViewById<TextView>(R.id.tv_group_title).text.toString())
        assertEquals("2 going, 0 declined, 0 maybe, 1 No Response", subtitle.text.toString())
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.rv_member).adapter!!.itemCount)

        detail.findViewById<TextView>(R.id.tv_maybe).performClick()
        await("answered maybe") { subtitle.text.toString().takeIf { it.contains("1 maybe") } }
        assertEquals("1 going, 0 declined, 1 maybe, 1 No Response", subtitle.text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tv_maybe).isSelected)
    }
}
