/*
 * Edit screen for one calendar schedule. It keeps the start and end pickers tied together through
 * a duration, held both as milliseconds (mIntervalMillis) and as hours (mDurationTime). initData
 * fills the pickers either from Calendar extras or with a default one-hour slot. Every later
 * change to the start, the end or the duration rewrites the end as start plus interval, so the two
 * duration fields must be updated together. Other rows open picker screens for a result, and only
 * the time-zone result is applied back here.
 */
package com.obrino.fennelin.ui.activity.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.fennelin.sdk.widget.dialog.DialogTools
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.maps.ui.post.PostLocationActivity
import com.obrino.fennelin.widget.Inputtime.InputDayTime
import com.obrino.fennelin.widget.dialog.DateTimeSelectDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus

class EditScheduleActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_edit_schedule

    /**
     * Extra keys that callers use to pass a start and end Calendar, and request codes that
     * onActivityResult uses to tell apart the screens this activity launches.
     */
    companion object {
        const val CALENDAR_START = "calendar_start"
        const val CALENDAR_END = "calendar_end"

        const val REQUEST_REMIND1 = 1000
        const val REQUEST_REMIND2 = 1001
        const val REQUEST_TIMEZONE = 1002
        const val REQUEST_CALENDAR = 1003
        const val REQUEST_REPEAT = 1004

        const val REQUEST_DATA = "request_data"
    }

    /**
     * Set to false only when both Calendar extras arrive, which means the activity is editing an
     * existing range.
     */
    private var isNew = true
    private var isALlDay = false
    private var startTime: Calendar? = null
    private var endTime: Calendar? = null
    /**
     * Millisecond gap between start and end. The start picker, the minus button and the plus
     * button all compute end = start + this value.
     */
    var mIntervalMillis: Long = 0   //相隔毫秒数
    /**
     * The same gap in hours, shown in the duration label. It must move in step with
     * mIntervalMillis.
     */
    var mDurationTime = 0f //持续多少小时

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        setStatusBarColor(R.color.white)
        // Slides the screen in from the bottom. finish plays the matching exit animation.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)

        val startView = findViewById<InputDayTime>(R.id.start_time)!!
        startView.tag = "start"
        val endView = findViewById<InputDayTime>(R.id.end_time)!!
        endView.tag = "end"

        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.v_select_calendar)!!.setOnClickListener {
            val intent = Intent(this, SelectCalendarActivity::class.java)
            this.startActivityForResult(intent, REQUEST_CALENDAR)
        }
        // Switches both pickers between date-only and date-time input. isALlDay also decides which
        // reminder type the notification row sends.
        findViewById<SwitchMaterial>(R.id.switch_button)!!.setOnCheckedChangeListener { buttonView, isChecked ->
            isALlDay = isChecked
            val startView = findViewById<InputDayTime>(R.id.start_time)!!
            startView.setOnlyDay(isALlDay)
            val endView = findViewById<InputDayTime>(R.id.end_time)!!
            endView.setOnlyDay(isALlDay)
        }
        findViewById<TextView>(R.id.tv_remind)!!.setOnClickListener {
            val intent = Intent(this, RemindSelectActivity::class.java)
            intent.putExtra(REQUEST_DATA, 3)
            this.startActivityForResult(intent, REQUEST_REMIND1)
        }
        findViewById<TextView>(R.id.tv_notification)!!.setOnClickListener {
            val intent = Intent(this, RemindSelectActivity::class.java)
            // Sends 2 for all-day events and 1 otherwise, so the picker screen can offer options
            // that suit each case.
            val remindType = if (isALlDay) 2
            else 1
            intent.putExtra(REQUEST_DATA, remindType)
            this.startActivityForResult(intent, REQUEST_REPEAT)
        }
        findViewById<TextView>(R.id.tv_timezone)!!.setOnClickListener {
            val intent = Intent(this, TimeZoneListActivity::class.java)
            this.startActivityForResult(intent, REQUEST_TIMEZONE)
        }
        findViewById<TextView>(R.id.tv_location)!!.setOnClickListener {
            PostLocationActivity.Launcher.launchForResult(this, false, "Done")
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(this))
                .subscribe {
                    // the picked location is not handled
                }
        }
        findViewById<TextView>(R.id.tv_save)!!.setOnClickListener {
            val startView = findViewById<InputDayTime>(R.id.start_time)!!
            val startMillis = startView.dateTime
            Log.e("EditScheduleActivity", "EditScheduleActivity-TimeView--start--$startMillis")

            val endView = findViewById<InputDayTime>(R.id.end_time)!!
            val endMillis = endView.dateTime
            Log.e("EditScheduleActivity", "EditScheduleActivity-TimeView-end---$endMillis")
        }

        findViewById<ImageView>(R.id.iv_calendar)!!.setOnClickListener {
            val startView = findViewById<InputDayTime>(R.id.start_time)!!
            val startMillis = startView.dateTime
            // Opens the dialog at the current start time. When a new start is picked, the end
            // moves by the same amount, so the duration stays the same.
            DateTimeSelectDialog().setLongTime(startMillis).apply {
                setResultBack(Consumer {
                    startView.setDateTime(it, null)
                    endView.setDateTime(it + mIntervalMillis, null)
                })
            }.let {
                DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", it)
            }
        }
        findViewById<ImageView>(R.id.iv_calendar2)!!.setOnClickListener {
            val endView = findViewById<InputDayTime>(R.id.end_time)!!
            val endMillis = endView.dateTime
            DateTimeSelectDialog().setLongTime(endMillis).apply {
                setResultBack(Consumer {
                    // The start is read when the callback runs. An end at or before the start is
                    // snapped onto the start, and the duration becomes zero rather than negative.
                    if (it <= startView.dateTime) {
                        endView.setDateTime(startView.dateTime, null)
                        mIntervalMillis = 0
                        mDurationTime = 0f
                    } else {
                        mIntervalMillis = it - startView.dateTime
                        // The interval is divided as a Long by 360000 first, which truncates it to
                        // whole tenths of an hour before dividing by 10f. For example, 5,400,000
                        // ms gives 15, then 1.5, and 5,000,000 ms gives 13, then 1.3.
                        mDurationTime = mIntervalMillis / 360000 / 10f
                        endView.setDateTime(it, null)
                    }
                    findViewById<TextView>(R.id.duration_time)!!.text = "${mDurationTime} Hour"
                })
            }.let {
                DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", it)
            }
        }

        findViewById<ImageView>(R.id.iv_minus)!!.setOnClickListener {
            // Steps down by half an hour, both in hours and in milliseconds (30*60000 =
            // 1,800,000).
            mDurationTime = mDurationTime.minus(0.5f)
            mIntervalMillis = mIntervalMillis.minus(30*60000)

            // Clamps at zero. A 0.3-hour gap that falls to -0.2 becomes 0, which keeps the end
            // from landing before the start.
            if (mDurationTime < 0) {
                mDurationTime = 0f
                mIntervalMillis = 0
            }
            // Formats to one decimal place, so floating-point drift from repeated 0.5 steps does
            // not show in the label.
            findViewById<TextView>(R.id.duration_time)!!.text = "${String.format("%.1f", mDurationTime)} Hour"
            endView.setDateTime(startView.dateTime + mIntervalMillis, null)
        }
        findViewById<ImageView>(R.id.iv_plus)!!.setOnClickListener {
            // Adds half an hour. Unlike minus, there is no upper limit.
            mDurationTime = mDurationTime.plus(0.5f)
            mIntervalMillis = mIntervalMillis.plus(30*60000)

            findViewById<TextView>(R.id.duration_time)!!.text = "${String.format("%.1f", mDurationTime)} Hour"
            endView.setDateTime(startView.dateTime + mIntervalMillis, null)
        }

    }

    override fun initData() {
        super.initData()

        // Both values are read with a safe cast, so a missing or non-Calendar extra leaves that
        // value null.
        val bundle = intent.extras
        if (bundle != null) {
            startTime = bundle.getSerializable(CALENDAR_START) as? Calendar
            endTime = bundle.getSerializable(CALENDAR_END) as? Calendar
        }
        // An existing range is used only when both the start and the end are present. The duration
        // is then derived from their difference, using the same truncating formula as the end
        // picker.
        if (startTime != null && endTime != null) {
            isNew = false
            findViewById<InputDayTime>(R.id.start_time)!!.setDateTime(startTime!!.timeInMillis, null)
            findViewById<InputDayTime>(R.id.end_time)!!.setDateTime(endTime!!.timeInMillis, null)

            mIntervalMillis = endTime!!.timeInMillis - startTime!!.timeInMillis
            mDurationTime = mIntervalMillis / 360000 / 10f
            findViewById<TextView>(R.id.duration_time)!!.text = "${mDurationTime} Hour"

            // The label shows the device's default zone by its English display name. The time-zone
            // picker can replace it later.
            val timezone: TimeZone? = TimeZone.getDefault()
            findViewById<TextView>(R.id.tv_timezone)!!.text = timezone?.getDisplayName(Locale.ENGLISH)
        } else if (isNew) {
            // Rounds the current time down to the hour and adds one hour. For example, 14:37 gives
            // a start of 15:00.
            val cal: Calendar = Calendar.getInstance().apply {
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                add(Calendar.HOUR_OF_DAY, 1)
            }
            findViewById<InputDayTime>(R.id.start_time)!!.setDateTime(cal.timeInMillis, null)
            // The end is placed one hour after the start, which matches the one-hour interval set
            // just below.
            cal.add(Calendar.HOUR_OF_DAY, 1)
            findViewById<InputDayTime>(R.id.end_time)!!.setDateTime(cal.timeInMillis, null)
            //初始1小时
            mDurationTime = 1f
            mIntervalMillis = (1 * 60 * 60 *1000).toLong()
            findViewById<TextView>(R.id.duration_time)!!.text = "${mDurationTime} Hour"

            val timezone: TimeZone? = TimeZone.getDefault()
            findViewById<TextView>(R.id.tv_timezone)!!.text = timezone?.getDisplayName(Locale.ENGLISH)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the time-zone result is handled here. All other request codes, cancelled results
        // and results with no data go to super.
        if (REQUEST_TIMEZONE == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            val timezoneId: String = data.getStringExtra("result_data") ?: ""
            // An empty or missing zone ID leaves the current label unchanged. A non-empty ID that
            // Java does not recognise resolves to GMT.
            if (timezoneId.isNotEmpty()) {
                val timezone: TimeZone? = TimeZone.getTimeZone(timezoneId)
                findViewById<TextView>(R.id.tv_timezone)!!.text = timezone?.getDisplayName(Locale.ENGLISH)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * Every finish, including the close button, posts the new-event notice on the default
     * EventBus. The exit animation is set after super.finish so it replaces the default
     * transition.
     */
    override fun finish() {
        super.finish()
        EventBus.getDefault().post(EventHelper.create(EventHelper.CALENDAR_NEW_EVENT))
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out)
    }
}
