/*
 * Shows one calendar event fetched by id and lets the current user join it or set a response of
 * going, declined or maybe. initData reads the intent extras and asks CalendarEventPresenter for
 * the event. eventDataInfo then draws the title, time, reminder, location, guests and description,
 * and changeButtonStatus chooses between the single join button and the three-button response bar.
 * joinEvent and netChangeEventStatus post to ApiNetManager, move the organizer to the front of the
 * returned attendees on an IO thread, and redraw on the main thread. eventInfo holds the latest
 * copy for all of them, and a successful response change makes onDestroy post a calendar refresh
 * on EventBus.
 */
package com.obrino.fennelin.ui.activity.calendar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.MemoryManager
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.adapter.CalendarDetailMemberAdapter
import com.obrino.fennelin.mvp.presenter.CalendarEventPresenter
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.model.calendar.CalendarMember
import com.obrino.fennelin.netmodule.model.calendar.ChatCalendarEventInfo
import com.obrino.fennelin.netmodule.model.calendar.RequestCalendarStatus
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.calendar.stringUTC2Millis

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_chat_calendar_event_detail.*

import org.greenrobot.eventbus.EventBus

class ChatCalendarEventDetailActivity : BaseActivity() {

  /**
   * Both launchers put the event id under REQUEST_EVENT. REQUEST_TYPE is true from startNet and
   * false from startLocal.
   */
  companion object {
    private const val REQUEST_TYPE = "type"
    private const val REQUEST_EVENT = "event"

    fun startNet(context: Context, eventId: String) {
      val intent = Intent(context, ChatCalendarEventDetailActivity::class.java)
      intent.putExtra(REQUEST_TYPE, true)
      intent.putExtra(REQUEST_EVENT, eventId)
      context.startActivity(intent)
    }

    fun startLocal(context: Context, eventId: String) {
      val intent = Intent(context, ChatCalendarEventDetailActivity::class.java)
      intent.putExtra(REQUEST_TYPE, false)
      intent.putExtra(REQUEST_EVENT, eventId)
      context.startActivity(intent)
    }
  }

  /**
   * Set from the REQUEST_TYPE extra in initData, and false when the extra is absent.
   */
  private var netType = false
  /**
   * Set to true only after a successful response change; onDestroy reads it to decide whether to
   * post a refresh.
   */
  private var refresh = false
  private var eventId = ""
  private val mPresenter = CalendarEventPresenter()
  /**
   * Stays null until the presenter returns an event. While it is null the view-all click,
   * joinEvent and netChangeEventStatus do nothing.
   */
  var eventInfo: ChatCalendarEventInfo? = null

  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)
    setStatusBarColor(R.color.item_fe)
    iv_back.setOnClickListener {
      finish()
    }
    // The attendee list is handed over through MemoryManager under a fixed key, and only that key
    // goes to the member screen.
    fl_view_all.setOnClickListener {
      eventInfo?.let {
        val key = "eventMember"
        MemoryManager.put(key, it.attendees)
        CalendarEventDetailMemberActivity.start(this, key)
      }
    }
    // These strings are the same values that changeButtonStatus and showMemberInfo compare
    // against.
    tv_going.setOnClickListener {
      netChangeEventStatus("accepted")
    }
    tv_declined.setOnClickListener {
      netChangeEventStatus("declined")
    }
    tv_maybe.setOnClickListener {
      netChangeEventStatus("tentative")
    }
  }

  /**
   * If the current user is the organizer, it shows a disabled "Going" join button, hides the
   * response bar and returns without touching the three buttons. Otherwise it resets the join
   * button to its enabled "join" look and marks the one button matching status. A status such as
   * "needsAction" or "" leaves all three unselected. This branch leaves the visibility of tv_join
   * and cl_action to the caller.
   */
  fun changeButtonStatus(info: ChatCalendarEventInfo?, status: String) {
    if (info?.organizer != null && info.organizer!!.self == true) {
      tv_join.visibility = View.VISIBLE
      cl_action.visibility = View.GONE
      tv_join.isEnabled = false
      tv_join_text.text = "Going"
      v_bg.setBackgroundResource(R.drawable.alpha_7fbcff_stroke_bg)
      iv_icon.setImageResource(R.drawable.icon_bottom_going_press)
      return
    }
    v_bg.setBackgroundResource(R.drawable.blue_solid_19_radius_bg)
    tv_join_text.text = "join"
    iv_icon.setImageResource(R.drawable.icon_calendar_event_detail_add)
    tv_join.isEnabled = true

    // Selection, background, icon and text color are set separately for each button, so all four
    // must be changed together to stay consistent.
    tv_going.isSelected = status == "accepted"
    tv_declined.isSelected = status == "declined"
    tv_maybe.isSelected = status == "tentative"

    tv_going.setBackgroundResource(
        if (status == "accepted") R.drawable.bg_calendar_bottom_going_selected
        else R.drawable.bg_calendar_bottom_going
    )
    tv_declined.setBackgroundResource(
        if (status == "declined") R.drawable.bg_calendar_bottom_declined_selected
        else R.drawable.bg_calendar_bottom_declined
    )

    tv_maybe.setBackgroundResource(
        if (status == "tentative") R.drawable.bg_calendar_bottom_maybe_selected
        else R.drawable.bg_calendar_bottom_maybe
    )

    tv_going.setCompoundDrawablesWithIntrinsicBounds(
        if (status == "accepted") R.drawable.icon_bottom_going_press else R.drawable.icon_bottom_going, 0, 0, 0)
    tv_declined.setCompoundDrawablesWithIntrinsicBounds(
        if (status == "declined") R.drawable.icon_bottom_declined_nor else R.drawable.icon_bottom_delined, 0, 0, 0)
    tv_maybe.setCompoundDrawablesWithIntrinsicBounds(
        if (status == "tentative") R.drawable.icon_bottom_maybe_press else R.drawable.icon_bottom_maybe, 0, 0, 0)

    tv_going.setTextColor(ContextCompat.getColor(this, if (status == "accepted") R.color.white else R.color.text_262628))
    tv_declined.setTextColor(ContextCompat.getColor(this, if (status == "declined") R.color.white else R.color.text_262628))
    tv_maybe.setTextColor(ContextCompat.getColor(this, if (status == "tentative") R.color.white else R.color.text_262628))
  }

  /**
   * The extras must be read before getEventInfo, because the request uses eventId. On failure or a
   * null result nothing is drawn and eventInfo stays null.
   */
  override fun initData() {
    super.initData()
    eventId = intent.getStringExtra(REQUEST_EVENT) ?: ""
    netType = intent.getBooleanExtra(REQUEST_TYPE, false)
    mPresenter.getEventInfo(this, eventId) { success, it, _ ->
      if (success && it != null) {
        eventInfo = it
        eventDataInfo(it)
        val userId = NimUIKit.userId
        // Finds the current user's attendee entry by matching its id with NimUIKit.userId; the
        // first match wins.
        var status: CalendarMember? = null
        for (item in it.attendees ?: arrayListOf()) {
          if (item.id == userId) {
            status = item
            break
          }
        }
        // Being in the attendee list counts as already joined, so the bar is drawn from that
        // entry's responseStatus, with null passed as "".
        if (status != null) {
          changeButtonStatus(it, status.responseStatus ?: "")
        } else {
          // For a user who is not an attendee, only the join button is shown, and its click
          // handler is attached only here.
          tv_join.visibility = View.VISIBLE
          cl_action.visibility = View.GONE
          tv_join.setOnClickListener {
            joinEvent()
          }
        }
      }
    }
  }

  /**
   * Sends eventInfo's eventId rather than the eventId field read from the intent.
   */
  fun joinEvent() {
    if (eventInfo == null) return
    ApiNetManager.joinCalendarEvent(eventInfo!!.eventId)
        .subscribeOn(Schedulers.io())
        .map {
          if (it.isRequestSuccess()) {
            val originAttendees = it.data.attendees
            if (originAttendees != null && originAttendees.isNotEmpty()) {
              var organizer: CalendarMember? = null
              for (item in originAttendees) {
                if (item.organizer == true) {
                  organizer = item
                  break
                }
              }
              if (organizer != null) {
                val changeAttendees = arrayListOf<CalendarMember>()
                changeAttendees.addAll(originAttendees)
                changeAttendees.remove(organizer)
                changeAttendees.add(0, organizer)
                it.data.attendees = changeAttendees
              }
            }
          }
          it
        }
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(this.bindToLifecycle())
        .subscribe(NetObserver({
          // On success it switches from the join button to the response bar. It does not call
          // changeButtonStatus, so the bar keeps whatever state it already had.
          eventInfo = it
          eventDataInfo(it)
          tv_join.visibility = View.GONE
          cl_action.visibility = View.VISIBLE
          ToastUtils.showShortNormal(msg = "Success", type = "success")
        }, {}))
  }

  private fun netChangeEventStatus(value: String) {
    if (eventInfo == null) return
    val userId = NimUIKit.userId
    // The request carries one member: the current user's id with the chosen response.
    val arrayListOf = arrayListOf(CalendarMember(id = userId, responseStatus = value))
    ApiNetManager.changeMyStatusCalendarEvent(eventInfo!!.eventId, RequestCalendarStatus(arrayListOf))
        .subscribeOn(Schedulers.io())
        .map {
          if (it.isRequestSuccess()) {
            val originAttendees = it.data.attendees
            if (originAttendees != null && originAttendees.isNotEmpty()) {
              var organizer: CalendarMember? = null
              for (item in originAttendees) {
                if (item.organizer == true) {
                  organizer = item
                  break
                }
              }
              if (organizer != null) {
                val changeAttendees = arrayListOf<CalendarMember>()
                changeAttendees.addAll(originAttendees)
                changeAttendees.remove(organizer)
                changeAttendees.add(0, organizer)
                it.data.attendees = changeAttendees
              }
            }
          }
          it
        }
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(this.bindToLifecycle())
        .subscribe(NetObserver({
          // Marks the calendar as changed, so onDestroy will notify listeners.
          refresh = true
          eventInfo = it
          eventDataInfo(it)
          // The buttons are drawn from the requested value, not from the user's entry in the
          // returned attendees.
          changeButtonStatus(it, value)
          showMemberInfo(it.attendees ?: arrayListOf())
          ToastUtils.showShortNormal(msg = "Success", type = "success")
          Log.d("CalendarChat", "calendar event:" + GsonUtils.toJson(it))
        }, {
          // On failure eventInfo and the buttons stay as they were; only the error toast shows.
          ToastUtils.showShortNormal(msg = "Fail", type = "error")
        }))
  }

  /**
   * Redraws every field from info and can be called again with a newer event.
   */
  fun eventDataInfo(info: ChatCalendarEventInfo) {
    v_event_color.setColor(info.color ?: Color.GRAY)
    tv_title.text = if (TextUtils.isEmpty(info.summary)) "No Title" else info.summary

    showCalendarEventTime(info)

    val reminders = info.reminders
    if (reminders?.overrides != null && reminders.overrides!!.isNotEmpty()) {
      // Only the first reminder override is shown, with minutes and method joined without a
      // separator: 10 and "popup" give "10popup".
      val remindOverrides = reminders.overrides!![0]
      tv_remind.visibility = View.VISIBLE
      tv_remind.text = "${remindOverrides.minutes}${remindOverrides.method}"
    } else {
      tv_remind.visibility = View.GONE
    }

    // A null or empty location hides the row.
    if (info.location == null || info.location!!.isEmpty()) {
      tv_location.visibility = View.GONE
    } else {
      tv_location.visibility = View.VISIBLE
      tv_location.text = info.location
    }

    showMemberInfo(info.attendees ?: arrayListOf())

    // All three description views are hidden or shown together.
    if (info.description == null || info.description!!.isEmpty()) {
      ll_description.visibility = View.GONE
      tv_description.visibility = View.GONE
      iv_description.visibility = View.GONE
    } else {
      ll_description.visibility = View.VISIBLE
      tv_description.visibility = View.VISIBLE
      iv_description.visibility = View.VISIBLE
      tv_description.text = info.description
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Posts only when refresh was set by a successful response change, so closing a screen that
    // changed nothing sends no event.
    if (refresh) EventBus.getDefault().post(EventHelper.create(EventHelper.CHAT_CALENDAR_REFRESH_EVENT, 1))
  }

  /**
   * For an empty list it hides the guest header and list, and sets an empty adapter so rows from
   * an earlier call do not remain.
   */
  private fun showMemberInfo(attendees: List<CalendarMember>) {
    if (attendees.isEmpty()) {
      cl_layout.visibility = View.GONE
      rv_member.visibility = View.GONE
      val detailMemberAdapter = CalendarDetailMemberAdapter()
      detailMemberAdapter.addNewList(arrayListOf())
      rv_member.adapter = detailMemberAdapter
    } else {
      cl_layout.visibility = View.VISIBLE
      rv_member.visibility = View.VISIBLE
      tv_group_title.text = "${attendees.size} Guests"

      var going = 0
      var declined = 0
      var noResponse = 0
      var maybe = 0

      // Only the four named statuses are counted, but every attendee counts toward the guest
      // total. For accepted, accepted and null this gives "3 Guests" and "2 going, 0 declined, 0
      // maybe, 0 No Response".
      for (status in attendees) {
        if (status.responseStatus == "declined")
          declined++
        else if (status.responseStatus == "needsAction")
          noResponse++
        else if (status.responseStatus == "tentative")
          maybe++
        else if (status.responseStatus == "accepted")
          going++
      }

      tv_group_subtitle.text = "$going going, $declined declined, $maybe maybe, $noResponse No Response"

      // A new layout manager and adapter are created on each call, replacing the previous ones.
      rv_member.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
      rv_member.overScrollMode = View.OVER_SCROLL_NEVER
      val detailMemberAdapter = CalendarDetailMemberAdapter()
      detailMemberAdapter.addNewList(attendees)
      rv_member.adapter = detailMemberAdapter
      fl_view_all.visibility = View.VISIBLE
    }
  }

  private fun showCalendarEventTime(event: ChatCalendarEventInfo) {
    val startTime: String
    val endTime: String
    val startTimeMillis: Long
    val endTimeMillis: Long
    // If start or end is missing, the time text is cleared.
    if (event.start == null || event.end == null)
      tv_time.text = ""
    else {
      val isDateOnly: Boolean
      // A timed event is read from dateTime. When start has a dateTime, end must have one too, or
      // the !! throws.
      if (event.start!!.dateTime != null) {
        startTime = event.start!!.dateTime!!
        //UTCTime to millis
        startTimeMillis = stringUTC2Millis(startTime)
        endTime = event.end!!.dateTime!!
        endTimeMillis = stringUTC2Millis(endTime)
        val timeZone = event.start!!.timeZone
        isDateOnly = false
      } else {
        // An all-day event has only a date, so midnight UTC is appended to give stringUTC2Millis a
        // full UTC timestamp.
        startTime = event.start!!.date!! + "T00:00:00.000Z"
        startTimeMillis = stringUTC2Millis(startTime)
        endTime = event.end!!.date!! + "T00:00:00.000Z"
        endTimeMillis = stringUTC2Millis(endTime)
        isDateOnly = true
      }
      // Integer division counts whole 24-hour days, so a 23-hour gap gives 0 (one day) and a gap
      // of exactly one day gives 1 (multiday). An all-day event whose end date is one day after
      // its start is therefore treated as multiday.
      val isMultiday = (endTimeMillis - startTimeMillis) / (1000 * 60 * 60 * 24) > 0
      if (isDateOnly) {
        if (isMultiday) {
          var notSameYear = false
          val mCurrentDate = Date()
          // The year is shown only when neither the start nor the end falls in the current year.
          if ((!TimeUtil.isSameYear(mCurrentDate, Date(startTimeMillis)) && !TimeUtil.isSameYear(mCurrentDate, Date(endTimeMillis)))) {
            notSameYear = true
          }
          if (!notSameYear) {
            val formatStartTime = TimeUtil.getDateTimeString(startTimeMillis, "MMM d")
            val formatEndTime = TimeUtil.getDateTimeString(endTimeMillis, "MMM d")
            tv_time.text = "$formatStartTime - $formatEndTime (All Day)"
          } else {
            val formatStartTime = TimeUtil.getDateTimeString(startTimeMillis, "MMM d, yyyy")
            val formatEndTime = TimeUtil.getDateTimeString(endTimeMillis, "MMM d, yyyy")
            tv_time.text = "$formatStartTime - $formatEndTime (All Day)"
          }
        } else {
          // A single all-day event shows its start date on both sides of the dash.
          val formatStartTime = TimeUtil.getDateTimeString(startTimeMillis, "MMM d")
          tv_time.text = "$formatStartTime - $formatStartTime (All Day)"
        }
      } else {
        if (isMultiday) {
          // A timed multiday event shows years when start and end fall in different years,
          // compared with each other in the device's default time zone rather than with the
          // current year.
          val currentCalendar = Calendar.getInstance()
          currentCalendar.timeInMillis = startTimeMillis
          val currentDayNowCalendar = Calendar.getInstance()
          currentDayNowCalendar.timeInMillis = endTimeMillis
          if (currentCalendar.get(Calendar.YEAR) != currentDayNowCalendar.get(Calendar.YEAR)) {
            val formatStartTime = TimeUtil.getDateTimeString(startTimeMillis, "MMM d, yyyy, h:mm aa")
            // The end format adds the time zone name in parentheses.
            val formatEndTime = TimeUtil.getDateTimeString(endTimeMillis, "MMM d, yyyy, h:mm aa '('z')'")
            tv_time.text = "$formatStartTime - $formatEndTime"
          } else {
            val formatStartTime = TimeUtil.getDateTimeString(startTimeMillis, "MMM d, h:mm aa")
            val formatEndTime = TimeUtil.getDateTimeString(endTimeMillis, "MMM d, h:mm aa '('z')'")
            tv_time.text = "$formatStartTime - $formatEndTime"
          }
        } else {
          val formatStartTime = TimeUtil.getDateTimeString(startTimeMillis, "MMM d, h:mm aa")
          // For a timed event within one day, the end shows only the time and zone, with no space
          // before the parenthesis.
          val formatEndTime = TimeUtil.getDateTimeString(endTimeMillis, "h:mm aa'('z')'")
          tv_time.text = "$formatStartTime - $formatEndTime"
        }
      }
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_chat_calendar_event_detail
  }
}
