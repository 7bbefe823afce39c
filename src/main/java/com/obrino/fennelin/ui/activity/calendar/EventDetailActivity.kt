/*
 * Shows one calendar task in detail. It first fills the title, location, time and source from a
 * TaskBean passed in the launching Intent. It then fetches the full event over the network to add
 * the description and the repeat rule. The companion startActivity stores the task under
 * "app_data", the key that initData reads back. initView builds a bottom dialog with Edit and
 * Delete options, opened from iv_more.
 */
package com.obrino.fennelin.ui.activity.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zenderio.calendar.bean.TaskBean
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.calendar.EventData
import kotlinx.android.synthetic.main.activity_event_detail.*

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventDetailActivity : BaseActivity() {

    /**
     * Created in initView and shown from the iv_more click listener, so it must exist before that
     * listener can fire.
     */
    private lateinit var bottomSelectDialog: BottomSelectDialog
    /**
     * Assigned only inside the success callback of getEvent, so reading it before a fetch succeeds
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var eventModel: EventData.EventModel

    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        iv_back.setOnClickListener { finish() }
        iv_more.visibility = View.GONE

        // The option ids, 0 for Edit and 1 for Delete, are what onBottomSelect receives as
        // selectModel.id.
        val list = ArrayList<BottomSelectDialogModel>()
        list.add(
            BottomSelectDialogModel(
                0,
                "Edit",
                R.color.register_black
            )
        )
        list.add(BottomSelectDialogModel(1, "Delete", R.color.register_black))
        bottomSelectDialog = BottomSelectDialog.newInstance(list)
        bottomSelectDialog.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
            override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                when (selectModel.id) {
                }
            }
        })

        iv_back.setOnClickListener { finish() }
        iv_more.setOnClickListener {
            bottomSelectDialog.show(this.supportFragmentManager, "tag")
        }
    }

    override fun initData() {
        // If the extra is absent, no field is filled and no network request is made.
        val task = intent.getParcelableExtra<TaskBean>("app_data")
        if (task != null) {
            tv_title.text = task.taskName
            // The icon and the text are hidden or shown together, and a null location counts the
            // same as an empty one.
            if (task.location.isNullOrEmpty()) {
                iv_location.visibility = View.GONE
                tv_location.visibility = View.GONE
            } else {
                iv_location.visibility = View.VISIBLE
                tv_location.visibility = View.VISIBLE
                tv_location.text = task.location
            }
            tv_time.text = getTimeString(task.startMills, task.endMills, task.isAllDay)
            // A source containing ".chatapp.example" is replaced by a fixed label, and any other
            // source is shown as it stands.
            if (task.source.isNotEmpty() && task.source.contains(".chatapp.example")) {
                tv_from.text = "FenneLin Calendar"
            } else {
                tv_from.text = task.source
            }
            // The local fields are filled before the request starts, so the screen has content
            // while the request is pending.
            getEvent(task)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_event_detail
    }

    /**
     * Days are compared as "yyyy/MM/dd" strings in the default time zone. Only the start day can
     * become "Today", and the end day is written out only when it differs from the start day. For
     * example, a timed event today from 09:00 to 10:30 gives "Today 09:00 - 10:30", and a one-day
     * all-day event gives "<start day> All Day".
     */
    private fun getTimeString(start: Long, end: Long, isAllDay: Boolean): String {
        val startDate = Date(start)
        val endDate = Date(end)
        val nowDate = Date(System.currentTimeMillis())
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val startTimeDay = dateFormat.format(startDate)
        val endTimeDay = dateFormat.format(endDate)
        val nowTimeDay = dateFormat.format(nowDate)
        var timeString = ""
        timeString += if (TextUtils.equals(startTimeDay, nowTimeDay)) {
            "Today"
        } else {
            startTimeDay
        }
        if (!isAllDay) {
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            val startTime = timeFormat.format(startDate)
            val endTime = timeFormat.format(endDate)

            timeString += " $startTime"
            // An event from 22:00 to 01:00 the next day gives "<start day> 22:00 - <end day>
            // 01:00".
            timeString += if (TextUtils.equals(startTimeDay, endTimeDay)) {
                " - $endTime"
            } else {
                " - $endTimeDay $endTime"
            }
        } else {
            // A multi-day all-day event shows only the day range, with no "All Day" suffix.
            timeString += if (TextUtils.equals(startTimeDay, endTimeDay)) {
                " All Day"
            } else {
                " - $endTimeDay"
            }
        }

        return timeString
    }

    private fun getEvent(task: TaskBean) {
        // The call is keyed by authId, calendarId and eventId. The error lambda is empty, so a
        // failed request leaves only the TaskBean fields on screen.
        ApiNetManager.getEvent(task.authId, task.calendarId, task.eventId)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(NetObserver({
                eventModel = it
                // These rows are only made visible here, and nothing in this method hides them.
                if (it.description != null) {
                    iv_description.visibility = View.VISIBLE
                    tv_description.text = it.description
                }
                if (it.recurrence != null) {
                    iv_repeat.visibility = View.VISIBLE
                    var strRepeat = ""
                    // Only the first recurrence entry is checked, and it must match exactly. For
                    // example, "RRULE:FREQ=WEEKLY;INTERVAL=2" matches no branch, so the repeat
                    // icon shows with empty text.
                    when (it.recurrence!![0]) {
                        "RRULE:FREQ=YEARLY" -> {
                            strRepeat = "Repeats yearly"
                        }
                        "RRULE:FREQ=MONTHLY" -> {
                            strRepeat = "Repeats monthly"
                        }
                        "RRULE:FREQ=WEEKLY" -> {
                            strRepeat = "Repeats weekly"
                        }
                        "RRULE:FREQ=DAILY" -> {
                            strRepeat = "Repeats daily"
                        }
                    }
                    tv_repeat.text = strRepeat
                }
            }, {}))
    }

    companion object {
        /**
         * The Intent key here must stay "app_data" to match the read in initData.
         */
        fun startActivity(context: Context, task: TaskBean) {
            val intent = Intent(context, EventDetailActivity::class.java)
            intent.putExtra("app_data", task)
            context.startActivity(intent)
        }
    }
}
