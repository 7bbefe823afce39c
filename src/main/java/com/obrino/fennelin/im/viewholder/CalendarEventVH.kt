/*
 * Renders a chat message card for a calendar-event attachment and lets the current user answer or
 * join the event. inflateContentView looks up the views and wires the click handlers once, and
 * bindContentView sets the inviter name and fetches the event from the server by the attachment's
 * event id. Every successful response goes through changeViewValue, which stores eventInfo, fills
 * the title, time and attendee strip, and calls showStatus to choose between the Join button and
 * the status row. changeStatus, joinEvent and onItemClick all read eventInfo, so they do nothing
 * until a fetch has succeeded. Each network call casts context to LifecycleOwner to bind the
 * subscription to its lifecycle.
 */
package com.obrino.fennelin.im.viewholder

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.attachment.CalendarEventAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.cache.contact.ContactManager
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.MemoryManager
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.adapter.ChatCalendarMemberAdapter
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.model.calendar.CalendarMember
import com.obrino.fennelin.netmodule.model.calendar.ChatCalendarEventInfo
import com.obrino.fennelin.netmodule.model.calendar.RequestCalendarStatus
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.ui.activity.calendar.ChatCalendarEventDetailActivity
import com.obrino.fennelin.utils.calendar.stringUTC2Millis
import com.uber.autodispose.ObservableSubscribeProxy
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

/**
 * View holder for a calendar-event message; the same instance is rebound to different messages as
 * the list scrolls, so every bind must reset what an earlier event left on its views.
 */
class CalendarEventVH(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    /**
     * Set from the message in inflateContentView; the event id used for fetching and for opening
     * the detail screen comes from here.
     */
    private var attachment: CalendarEventAttachment? = null

    /**
     * Last event received from the server; null until the first successful fetch, which keeps the
     * answer buttons, Join and item clicks inert until then.
     */
    private var eventInfo: ChatCalendarEventInfo? = null

    private lateinit var rootView: View
    private lateinit var inviterNameView: TextView
    private lateinit var locationView: TextView
    private lateinit var timeView: TextView
    private lateinit var goingView: TextView
    private lateinit var joinView: TextView
    private lateinit var declinedView: TextView
    private lateinit var maybeView: TextView
    private lateinit var statusLayout: View
    private lateinit var membersView: RecyclerView
    /**
     * Built lazily on the first changeViewValue call and reused afterwards, so later events only
     * replace its list.
     */
    private var member: ChatCalendarMemberAdapter? = null
    /**
     * Placeholder shown while the event loads; its tag under R.id.image_id holds the id of the
     * event loaded or being loaded into this holder.
     */
    private lateinit var defaultView: View

    private lateinit var titleLayout: View
    private lateinit var timeIcon: ImageView
    private lateinit var groupIcon: ImageView

    override fun inflateContentView() {

        // The cast throws if the message carries any other attachment type, so this holder must
        // only be used for calendar-event messages.
        attachment = message.attachment as CalendarEventAttachment
        rootView = findViewById(R.id.rootView)
        inviterNameView = findViewById(R.id.tv_name)
        locationView = findViewById(R.id.tv_location)
        timeView = findViewById(R.id.tv_time)
        goingView = findViewById(R.id.tv_going)
        titleLayout = findViewById(R.id.v_title)
        timeIcon = findViewById(R.id.v_time_icon)
        groupIcon = findViewById(R.id.v_group_icon)

        // These status strings are sent to the server and are the same values showStatus matches
        // in responseStatus to highlight the chosen button.
        goingView.setOnClickListener { changeStatus("accepted") }
        declinedView = findViewById(R.id.tv_declined)
        declinedView.setOnClickListener { changeStatus("declined") }
        maybeView = findViewById(R.id.tv_maybe)
        maybeView.setOnClickListener { changeStatus("tentative") }
        membersView = findViewById(R.id.rv_member)

        joinView = findViewById(R.id.tv_join)
        joinView.setOnClickListener {
            // The label doubles as state: only "Join" triggers a request, while "Deleted" on a
            // cancelled event does nothing.
            when (joinView.text) {
                "Join" -> joinEvent()
                else -> Unit
            }
        }
        statusLayout = findViewById(R.id.ff_status)
        defaultView = findViewById(R.id.iv_default)
        // The card takes 70% of the screen width
        val qRoot = findViewById<View>(R.id.q_root)
        val params = qRoot.layoutParams
        // For example, a 1080 px wide screen gives a card 756 px wide.
        params.width = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        qRoot.layoutParams = params


        // A negative top margin of 21 dp pulls the comment container up over the bottom of the
        // card.
        commentContainer.layoutParams =
            (commentContainer.layoutParams as LinearLayout.LayoutParams).let {
                it.topMargin = -SizeUtils.dp2px(21f)
                it

        }

    }

    override fun getDisplayAnimationView(): View {

        return rootView

    }

    /**
     * Sends a one-entry list holding the current user's id and the chosen status; on success the
     * whole card is redrawn from the event the server returns, so the highlighted button follows
     * the server's answer.
     */
    private fun changeStatus(status: String) {
        eventInfo?.let { event ->
            val accountId = NimUIKit.userId
            val accounts = arrayListOf(CalendarMember(accountId, status))
            val data = RequestCalendarStatus(accounts)
            ApiNetManager.changeMyStatusCalendarEvent(event.eventId, data)
                .compose(RxHelper.singleModeThread())
                .`as`<ObservableSubscribeProxy<BaseModel<ChatCalendarEventInfo>>>(bindToLifecycle<BaseModel<ChatCalendarEventInfo>>(context as LifecycleOwner))
                .subscribe(
                    NetObserver<ChatCalendarEventInfo>(
                        {
                            changeViewValue(it)
                            ToastUtils.showShortNormal(0, "Success", "success")
                        },
                        {
                            ToastUtils.showShortNormal(0, "Fail", "error")
                        }
                    )
                )
        }
    }

    /**
     * On success only the attendees of the stored eventInfo are replaced; its other fields keep
     * their earlier values. Then Join is hidden, the status row shown and the member strip
     * refreshed.
     */
    private fun joinEvent() {

        eventInfo?.let { event ->

            ApiNetManager.joinCalendarEvent(event.eventId)
                .compose(RxHelper.singleModeThread())
                .`as`<ObservableSubscribeProxy<BaseModel<ChatCalendarEventInfo>>>(bindToLifecycle<BaseModel<ChatCalendarEventInfo>>(context as LifecycleOwner))
                .subscribe(
                    NetObserver<ChatCalendarEventInfo>(
                        {
                            // The returned attendees are copied into a new list so a null list
                            // becomes empty rather than null.
                            val mainAttendees = it.attendees
                            val attendees = ArrayList<CalendarMember>()
                            attendees.addAll(mainAttendees ?: ArrayList())
                            eventInfo?.attendees = attendees
                            joinView.visibility = GONE
                            statusLayout.visibility = VISIBLE
                            member?.addNewList(attendees)
                            member?.notifyDataSetChanged()
                            // Called after the visibility changes above, so showStatus has the
                            // final say over which of Join or the status row stays visible.
                            showStatus(it)

                            ToastUtils.showShortNormal(0, "Success", "success")
                        },
                        {
                            ToastUtils.showShortNormal(0, "Fail", "error")
                        }
                    )
                )

        }

    }

    /**
     * Fills the inviter line on every bind, then fetches the event unless this holder already
     * holds or is loading the same event id.
     */
    override fun bindContentView() {

        val eventId = attachment?.calendarEventId

        if (message.sessionType == SessionTypeEnum.Team) {

            val tid = message.sessionId
            var teamNickname = TeamHelper.getTeamMemberDisplayName(tid, message.fromAccount)

            // For the user's own messages the nickname from the locally cached profile replaces
            // the team display name.
            if (message.fromAccount == NimUIKit.userId) {

                val userInfo = KVCacheManager.getUserInfo()
                teamNickname = userInfo.nickName

            }

            // Both a missing team name and an empty cached nickname fall back to "Unname".
            if (teamNickname.isNullOrEmpty()) {

                teamNickname = "Unname"

            }

            inviterNameView.text = "$teamNickname's invitation"

        } else {

            val account = message.fromAccount

            // Friend lookup is asynchronous; for a non-friend the name comes from UserInfoHelper's
            // callback, otherwise from the friend's indexField.
            ContactManager.getFriendAsyn(account) { model ->

                if (model == null) {

                    UserInfoHelper.displayName(inviterNameView, message.fromAccount, Consumer<String> {

                        inviterNameView.text = "$it's invitation"

                    })

                } else {

                    inviterNameView.text = "${model.indexField}'s invitation"

                }

            }

        }

        // A null or empty id shows the placeholder and starts no request.
        if (!eventId.isNullOrEmpty()) {

            // Skip reloading when this view is already bound to the same event
            if (defaultView.getTag(R.id.image_id) == eventId) return

            defaultView.visibility = VISIBLE
            // The tag is set before the request starts, so a rebind to the same id while it is in
            // flight returns early instead of fetching twice.
            defaultView.setTag(R.id.image_id, eventId)

            ApiNetManager.getChatCalendarEventInfo(eventId)
                .compose(RxHelper.singleModeThread())
                .`as`<ObservableSubscribeProxy<BaseModel<ChatCalendarEventInfo>>>(bindToLifecycle<BaseModel<ChatCalendarEventInfo>>(context as LifecycleOwner))
                .subscribe(
                    NetObserver<ChatCalendarEventInfo>(
                        {
                            // The view may have been recycled for another event meanwhile
                            if (defaultView.getTag(R.id.image_id) == eventId)
                                changeViewValue(it)
                        },
                        {
                            // Clear the tag so a later bind loads the event again
                            if (defaultView.getTag(R.id.image_id) == eventId)
                                defaultView.setTag(R.id.image_id, null)
                        }
                    )
                )

        } else {

            defaultView.visibility = VISIBLE

        }


    }

    /**
     * Central redraw path used by the initial fetch and by changeStatus; it also saves the event
     * so the click handlers can act on it.
     */
    private fun changeViewValue(it: ChatCalendarEventInfo) {

        eventInfo = it

        // A null or empty summary shows "No Title".
        locationView.text =
            if (it.summary.isNullOrEmpty()) "No Title" else it.summary

        showCalendarEventTime(it)

        showStatus(it)

        // On the first call the horizontal strip and its adapter are set up, and taps on member
        // items open the event like a tap on the card.
        if (member == null) {

            membersView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            membersView.overScrollMode = View.OVER_SCROLL_NEVER
            member = ChatCalendarMemberAdapter()
            member?.setOnItemClick { _, _ -> onItemClick() }
            member?.setIsGroup(message.sessionType == SessionTypeEnum.Team)
            member?.setMessage(message)
            val attendees = ArrayList<CalendarMember>()
            // With no attendees the list stays empty unless the event is cancelled; then it is
            // filled with blank CalendarMember entries, six here and seven on later updates.
            if (it.attendees.isNullOrEmpty()) {

                if (it.status == "cancelled") {

                    repeat(6) {
                        attendees.add(CalendarMember("", ""))
                    }

                }

            } else {

                attendees.addAll(it.attendees!!)

            }

            member?.addNewList(attendees)

        } else {

            val attendees = ArrayList<CalendarMember>()

            if (it.attendees.isNullOrEmpty()) {

                if (it.status == "cancelled") {

                    repeat(7) {
                        attendees.add(CalendarMember("", ""))
                    }

                }

            } else {

                attendees.addAll(it.attendees!!)

            }

            member?.addNewList(attendees)
            member?.notifyDataSetChanged()

        }

        // The adapter is assigned on every call and the placeholder hidden once data is shown.
        membersView.adapter = member
        defaultView.visibility = GONE

    }

    /**
     * Checks run in a fixed order: a cancelled event shows a disabled "Deleted" label; if the user
     * is the organizer only a disabled Going is shown; otherwise the user's attendee entry decides
     * between Join and the status row.
     */
    private fun showStatus(it: ChatCalendarEventInfo) {

        if (it.status == "cancelled") {

            joinView.visibility = VISIBLE
            statusLayout.visibility = GONE
            joinView.text = "Deleted"
            joinView.isEnabled = false

            titleLayout.setBackgroundResource(R.drawable.chat_msg_calendar_a9adb2_bg)
            joinView.setTextColor(ContextCompat.getColor(context, R.color.text_cccccc))
            timeView.setTextColor(ContextCompat.getColor(context, R.color.text_7a7c7d))
            timeIcon.setImageResource(R.drawable.item_vh_calender_time_black)
            groupIcon.setImageResource(R.drawable.icon_calendar_invite_black)

            return

        }

        // These resets undo the grey styling that a cancelled event may have left on this recycled
        // holder.
        joinView.isEnabled = true
        joinView.text = "Join"
        titleLayout.setBackgroundResource(R.drawable.chat_msg_calendar_0079ff_bg)
        timeView.setTextColor(ContextCompat.getColor(context, R.color.black))
        timeIcon.setImageResource(R.drawable.item_vh_calender_time)
        groupIcon.setImageResource(R.drawable.icon_calendar_invite)

        val userId = NimUIKit.userId
        var my: CalendarMember? = null

        // The current user is matched by id; a null attendee list counts as not invited.
        for (m in it.attendees ?: ArrayList()) {

            if (m.id == userId) {
                my = m
                break
            }

        }

        // Organizers see only Going, greyed and disabled, because they cannot answer their own
        // event.
        if (it.organizer != null && it.organizer!!.self == true) {

            statusLayout.visibility = VISIBLE
            joinView.visibility = GONE
            declinedView.visibility = GONE
            maybeView.visibility = GONE
            goingView.visibility = VISIBLE

            goingView.setTextColor(ContextCompat.getColor(context, R.color.text_666666))
            goingView.isEnabled = false

            return

        }

        goingView.isEnabled = true

        // joinView is made visible here, but the branch below decides its final state.
        joinView.visibility = VISIBLE
        declinedView.visibility = VISIBLE
        maybeView.visibility = VISIBLE

        if (my == null) {

            statusLayout.visibility = GONE
            joinView.visibility = VISIBLE
            joinView.setTextColor(ContextCompat.getColor(context, R.color.text_0079ff))
            joinView.text = "Join"

        } else {

            joinView.visibility = GONE
            statusLayout.visibility = VISIBLE

            goingView.setTextColor(ContextCompat.getColor(context, R.color.text_666666))
            declinedView.setTextColor(ContextCompat.getColor(context, R.color.text_666666))
            maybeView.setTextColor(ContextCompat.getColor(context, R.color.text_666666))

            // An unknown or missing response leaves all three buttons grey.
            when (my.responseStatus) {

                "accepted" ->
                    goingView.setTextColor(ContextCompat.getColor(context, R.color.text_0079ff))

                "declined" ->
                    declinedView.setTextColor(ContextCompat.getColor(context, R.color.text_e85461))

                "tentative" ->
                    maybeView.setTextColor(ContextCompat.getColor(context, R.color.text_f4bc20))

            }

        }

    }

    /**
     * Builds the time line from the event's start and end; when either is missing, both sides
     * format time 0 as a fallback.
     */
    private fun showCalendarEventTime(event: ChatCalendarEventInfo) {

        if (event.start == null || event.end == null) {

            timeView.text = TimeUtil.getDateTimeString(0,"MMM dd, h:mm aa") + " - " +
                    TimeUtil.getDateTimeString(0,"h:mm aa '('z')'")

            return
        }

        val startTime: Long
        val endTime: Long
        val isAllDay: Boolean

        // A start dateTime marks a timed event; otherwise the date-only values get midnight UTC
        // appended and the event is treated as all-day.
        if (event.start!!.dateTime != null) {

            startTime = event.start!!.dateTime!!.stringUTC2Millis()
            endTime = event.end!!.dateTime!!.stringUTC2Millis()
            event.start!!.timeZone
            isAllDay = false

        } else {
            startTime = (event.start!!.date!! + "T00:00:00.000Z").stringUTC2Millis()
            isAllDay = true
            endTime = (event.end!!.date!! + "T00:00:00.000Z").stringUTC2Millis()
        }

        // Spans at least one whole day
        val isMultipleDay = (endTime - startTime) / (1000 * 60 * 60 * 24) > 0

        if (isAllDay) {
            handleAllDayEvent(isMultipleDay, startTime, endTime)
        } else {

            if (isMultipleDay) {

                val startCal = Calendar.getInstance()
                val endCal = Calendar.getInstance()
                startCal.timeInMillis = startTime
                endCal.timeInMillis = endTime

                // The year is shown on both ends only when start and end fall in different
                // calendar years.
                if (startCal.get(Calendar.YEAR) != endCal.get(Calendar.YEAR)) {

                    timeView.text = TimeUtil.getDateTimeString(startTime,"MMM d, yyyy, h:mm aa") + " - " +
                            TimeUtil.getDateTimeString(endTime,"MMM d, yyyy, h:mm aa '('z')'")

                } else {

                    timeView.text = TimeUtil.getDateTimeString(startTime,"MMM d, h:mm aa") + " - " +
                            TimeUtil.getDateTimeString(endTime,"MMM d, h:mm aa '('z')'")

                }

            } else {

                // Within one day the end shows only its time and time zone, as in a range from one
                // time of day to another.
                timeView.text = TimeUtil.getDateTimeString(startTime,"MMM d, h:mm aa") + " - " +
                        TimeUtil.getDateTimeString(endTime,"h:mm aa '('z')'")

            }

        }

    }

    /**
     * All-day ranges show years only when neither the start nor the end falls in the current year;
     * the times passed in are midnight UTC.
     */
    private fun handleAllDayEvent(
        isMultipleDay: Boolean,
        startTimeMills: Long,
        endTimeMills: Long,
    ) {

        if (isMultipleDay) {

            val now = Date()

            if (!TimeUtil.isSameYear(now, Date(startTimeMills)) &&
                !TimeUtil.isSameYear(now, Date(endTimeMills))
            ) {
                timeView.text = TimeUtil.getDateTimeString(startTimeMills,"MMM d, yyyy") +
                        " - " + TimeUtil.getDateTimeString(endTimeMills,"MMM d, yyyy") +
                        " (All Day)"

            } else {
                timeView.text = TimeUtil.getDateTimeString(startTimeMills,"MMM d") +
                        " - " + TimeUtil.getDateTimeString(endTimeMills,"MMM d") +
                        " (All Day)"
            }

        } else {

            // A single all-day event formats the start date on both sides of the dash.
            timeView.text = TimeUtil.getDateTimeString(startTimeMills,"MMM d") + " - " +
                    TimeUtil.getDateTimeString(startTimeMills,"MMM d") + " (All Day)"

        }

    }

    override fun getContentResId() = R.layout.item_calendar_event_layout

    override fun leftBackground() = R.color.transparent

    override fun rightBackground() = R.color.transparent

    /**
     * Makes the message bubble transparent so only the card's own background shows; returning true
     * reports that the background was set here.
     */
    override fun forceSetBackground(): Boolean {

        contentContainer.setBackgroundResource(R.color.transparent)

        return true

    }

    /**
     * Opens the detail screen only after the event has loaded and when it is not cancelled; the
     * loaded event is first stored in MemoryManager under "clickEventInfo" and the activity is
     * started with the attachment's event id.
     */
    override fun onItemClick() {

        attachment ?: return

        eventInfo?.let {

            if (it.status == "cancelled") return

            MemoryManager.put("clickEventInfo", eventInfo)
            ChatCalendarEventDetailActivity.startNet(context, attachment!!.calendarEventId)

        }

    }

}
