/*
 * Drives the chat calendar event screens against the local test backend. Each test stores an event
 * with Calendar.put, signs in as a guest or a stranger, and then reads what the presenter or the
 * activities show. Each next screen is built from the intent the previous one recorded on its
 * shadow, so the click or start call must come before the matching buildActivity. Backend answers
 * arrive later, so assertions wait through await until the expected text, view or value appears.
 */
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
import com.obrino.fennelin.ui.activity.calendar.CalendarEventDetailMemberActivity
import com.obrino.fennelin.ui.activity.calendar.ChatCalendarEventDetailActivity
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.netease.nim.uikit.business.session.module.list.MsgAdapter
import com.netease.nim.uikit.business.session.attachment.CalendarEventAttachment
import com.netease.nimlib.local.NimCore
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.obrino.fennelin.im.screen.ImSession
import fennelin.server.Calendar
import org.robolectric.RuntimeEnvironment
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
 * listed first, joining it, answering "maybe", and the full guest list
 * (CalendarEventDetailMemberActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatCalendarEventTest {

    /**
     * Runs before every test, so the sign-ups and screens below all start from what
     * AppUnderTest.prepare sets up.
     */
    @Before
    fun app() = AppUnderTest.prepare()

    /**
     * Builds one attendee entry for Calendar.put. The subtitle counts below read "accepted" as
     * going and "needsAction" as No Response.
     */
    private fun member(id: String, organizer: Boolean, status: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("organizer", organizer)
        addProperty("responseStatus", status)
    }

    /** An event of [organizer]'s with one other guest who has not answered yet. */
    private fun sharedEvent(organizer: String, guest: String): String {
        // nanoTime gives each call its own event id, so events from different tests stay apart.
        val id = "ev${System.nanoTime()}"
        Calendar.put(JsonObject().apply {
            addProperty("eventId", id)
            addProperty("summary", "Study group")
            addProperty("status", "confirmed")
            // Start and end both carry a UTC dateTime, making this a timed event from 14:00 to
            // 15:30 UTC. allDayEventTime gives only a date instead.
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
        // Callers hand this id to the presenter or to startNet, which load the event by it.
        return id
    }

    @Test
    fun eventDetail_listsTheOrganizerFirst() {
        val organizer = RoomTestBackend.signUp()
        val guest = RoomTestBackend.signUp()
        // The signed-in user is already an attendee here, unlike the stranger in the next test.
        val eventId = sharedEvent(organizer.id, guest.id)
        actAs(guest)
        // A bare activity is enough to serve as the screen the presenter is given.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        var info: ChatCalendarEventInfo? = null
        // The callback stores the event only on success. On failure info stays null, so await
        // below keeps getting nothing.
        CalendarEventPresenter().getEventInfo(screen, eventId) { ok, event, _ -> if (ok) info = event }
        val event = await("event info") { info }
        assertEquals("Study group", event.summary)
        // The event was stored guest first, so this passes only if the presenter moves the
        // organizer to the front.
        assertEquals(listOf(organizer.id, guest.id), event.attendees!!.map { it.id })
    }

    @Test
    fun joiningFromTheChatCard_addsMeAsGoing_thenMaybe_andViewAllListsTheGuests() {
        val organizer = RoomTestBackend.signUp()
        val other = RoomTestBackend.signUp()
        val me = RoomTestBackend.signUp()
        // me is not among the attendees, so the detail screen should first offer only the join
        // button.
        val eventId = sharedEvent(organizer.id, other.id)
        actAs(me)
        // Set alongside actAs so the chat UI kit and the backend name the same current user.
        NimUIKit.userId = me.id

        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ChatCalendarEventDetailActivity.startNet(chat, eventId)
        // startNet only records an intent on chat. Building the detail activity from that intent
        // is what gives it the event id.
        val detail = Robolectric.buildActivity(ChatCalendarEventDetailActivity::class.java, shadowOf(chat).nextStartedActivity)
            .setup().get()
        val title = detail.findViewById<TextView>(R.id.tv_title)
        // The title is filled once the backend answers, so the counts are read only after it
        // shows.
        await("event shown") { title.text.toString().takeIf { it == "Study group" } }
        val subtitle = detail.findViewById<TextView>(R.id.tv_group_subtitle)
        // The two guests are the organizer and the other attendee.
        assertEquals("2 Guests", detail.findViewById<TextView>(R.id.tv_group_title).text.toString())
        // Not invited: only the join button shows.
        val join = detail.findViewById<View>(R.id.tv_join)
        assertEquals(View.VISIBLE, join.visibility)

        join.performClick()
        // The action row becoming visible is the sign that the join went through.
        await("joined") { detail.findViewById<View>(R.id.cl_action).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("3 Guests", detail.findViewById<TextView>(R.id.tv_group_title).text.toString())
        // The organizer's accepted plus my going make 2 going. The other guest, still needsAction,
        // is the 1 No Response.
        assertEquals("2 going, 0 declined, 0 maybe, 1 No Response", subtitle.text.toString())
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.rv_member).adapter!!.itemCount)

        detail.findViewById<TextView>(R.id.tv_maybe).performClick()
        await("answered maybe") { subtitle.text.toString().takeIf { it.contains("1 maybe") } }
        // Answering maybe moves me out of going: 2 going becomes 1, and 0 maybe becomes 1.
        assertEquals("1 going, 0 declined, 1 maybe, 1 No Response", subtitle.text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tv_maybe).isSelected)

        // "View all" lists every guest, the organizer first; a tapped guest opens that profile.
        detail.findViewById<View>(R.id.fl_view_all).performClick()
        // Built from the intent that the view-all click recorded on the detail screen.
        val members = Robolectric.buildActivity(CalendarEventDetailMemberActivity::class.java, shadowOf(detail).nextStartedActivity)
            .setup().get()
        assertEquals("Guests(3)", members.findViewById<TextView>(R.id.tv_title).text.toString())
        val list = members.findViewById<RecyclerView>(R.id.rv_member)
        val exactly = View.MeasureSpec.EXACTLY
        // A fixed 1080x1920 measure and a layout pass create the row views. Without them
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Row 0 shows the organizer label, confirming the organizer is listed first.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_organizer).visibility)
        first.performClick()
        assertEquals(NewFriendDetailActivity::class.java.name, shadowOf(members).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCalendarMessageInAChat_showsTheEvent_andOpensItsDetail() {
        ImSession.start()
        // These users come from ImSession, which the chat screen below runs on.
        val organizer = ImSession.signUp("Organizer")
        val me = ImSession.signUp("Guest")
        val eventId = sharedEvent(organizer.id, me.id)
        ImSession.signIn(me)
        // The attachment carries only the event id. The card has to load the event, which is why
        // its text is awaited below.
        val invite = CalendarEventAttachment("calendarEvent").apply { calendarEventId = eventId }
        // Delivered as an incoming P2P message. fromAccount is also set to the organizer so it
        // counts as sent by them.
        NimCore.get().receive(MessageBuilder.createCustomMessage(organizer.id, SessionTypeEnum.P2P, "event", invite)
            .also { it.fromAccount = organizer.id })

        val screen = Robolectric.buildActivity(P2PMessageActivity::class.java,
            P2PMessageActivity.intent(RuntimeEnvironment.getApplication(), organizer.id, null, null, false)).setup()
        val chat = screen.get()
        val list = chat.findViewById<RecyclerView>(R.id.messageListView)
        // indexOfFirst gives -1 while no calendar message is listed yet. takeIf turns that into
        // null, so await keeps trying.
        val at = await("the calendar message listed") {
            (list.adapter as MsgAdapter).data.indexOfFirst { it.attachment is CalendarEventAttachment }.takeIf { it >= 0 }
        }
        val card = await("the event on its card") {
            // The list is measured and laid out on each try, so a view holder exists once the row
            // is in place.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { it.findViewById<TextView>(R.id.tv_location).text.toString() == "Study group" }
        }
        card.findViewById<View>(R.id.message_item_content).performClick()
        // The tap on the card should start the detail screen, and the started intent's component
        // is checked.
        val next = ImSession.started(chat)
        assertEquals(ChatCalendarEventDetailActivity::class.java.name, next.component!!.className)
        // The chat asks the backend for the organizer's profile; closed, no later answer reaches it.
        screen.close()
    }

    /** The time line of an all-day event from [from] to [to] (yyyy-MM-dd) on its detail screen. */
    private fun allDayEventTime(from: String, to: String): String {
        val organizer = RoomTestBackend.signUp()
        val me = RoomTestBackend.signUp()
        val id = "ev${System.nanoTime()}"
        Calendar.put(JsonObject().apply {
            addProperty("eventId", id)
            addProperty("summary", "Field trip")
            addProperty("status", "confirmed")
            // Only a date is given for start and end, which makes this an all-day event.
            add("start", JsonObject().apply { addProperty("date", from); addProperty("timeZone", "UTC") })
            add("end", JsonObject().apply { addProperty("date", to); addProperty("timeZone", "UTC") })
            addProperty("guestsCanInviteOthers", true)
            addProperty("guestsCanSeeOtherGuests", true)
            // Here the organizer comes first and me has not answered.
            add("attendees", JsonArray().apply { add(member(organizer.id, true, "accepted")); add(member(me.id, false, "needsAction")) })
        })
        actAs(me)
        NimUIKit.userId = me.id
        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ChatCalendarEventDetailActivity.startNet(chat, id)
        val detail = Robolectric.buildActivity(ChatCalendarEventDetailActivity::class.java, shadowOf(chat).nextStartedActivity)
            .setup().get()
        await("event shown") { detail.findViewById<TextView>(R.id.tv_title).text.toString().takeIf { it == "Field trip" } }
        // The time line is read only after the title shows, so it comes from the loaded event.
        return detail.findViewById<TextView>(R.id.tv_time).text.toString()
    }

    @Test
    fun aMultiDayAllDayEvent_namesItsYearOnlyWhenItIsNotThisYear() {
        // The year comes from the clock, so both cases hold whatever the current year is.
        val thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        val later = allDayEventTime("${thisYear + 2}-06-12", "${thisYear + 2}-06-15")
        // With Y two years ahead, the text must contain ", Y - " and end with ", Y (All Day)",
        // naming the year on both ends.
        assertTrue(later, later.contains(", ${thisYear + 2} - ") && later.endsWith(", ${thisYear + 2} (All Day)"))
        val now = allDayEventTime("$thisYear-06-12", "$thisYear-06-15")
        // Within the current year the year must not appear at all, leaving only the trailing "
        // (All Day)".
        assertTrue(now, now.endsWith(" (All Day)") && !now.contains("$thisYear"))
    }
}
