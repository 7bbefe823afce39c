/*
 * Shows one WeekViewEvent in an anchored popup, filling the title view with the event's name and
 * the time view with its start time formatted by TimeUtils. The popup's width and its maximum
 * width both come from maxWidth, and its height is fixed at 110dp. Tapping the container runs
 * callback.callback() and then dismisses the popup.
 */
package com.zenderio.calendar.popup

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.zenderio.calendar.R
import com.zenderio.calendar.weekview.WeekViewEvent
import com.lxj.xpopup.enums.PopupPosition

class EventPopup(
    context: Context,
    private val maxWidth: Int,
    private val pointerX: Float,
    val event: WeekViewEvent,
    private val callback: Callback
) : LocalAttachPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.popup_event_child
    }


    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<AppCompatTextView>(R.id.title)!!
        tvTitle.text = event.name
        val tvTime = findViewById<AppCompatTextView>(R.id.time)!!
        tvTime.text = TimeUtils.date2String(event.startTime.time)
        // An arrow offset from pointerX is set only when the popup sits above or below its anchor,
        // with gravity 1 for Top and 0 for Bottom; other positions leave the arrow as the layout
        // defines it.
        if (popupInfo.popupPosition == PopupPosition.Top) {
            setArrowOffsetGravity(pointerX.toInt(), 1)
        } else if (popupInfo.popupPosition == PopupPosition.Bottom) {
            setArrowOffsetGravity(pointerX.toInt(), 0)
        }
        findViewById<LinearLayoutCompat>(R.id.container)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                callback.callback()
                dismiss()
            }
        })

    }

    override fun getMaxWidth(): Int {
        return maxWidth
    }

    override fun getPopupWidth(): Int {
        return maxWidth
    }

    override fun getPopupHeight(): Int {
        return SizeUtils.dp2px(110f)
    }

    /**
     * Exposes the fixed 110dp height, in pixels, to callers outside the class.
     */
    fun getPopupHeightPixel(): Int = getPopupHeight()

    interface Callback {
        fun callback()
        fun dismiss()
    }

    /**
     * Each call to dismiss() closes the popup first and then reports to callback.dismiss(), so a
     * tap triggers callback.callback() and then callback.dismiss().
     */
    override fun dismiss() {
        super.dismiss()
        callback.dismiss()
    }
}
