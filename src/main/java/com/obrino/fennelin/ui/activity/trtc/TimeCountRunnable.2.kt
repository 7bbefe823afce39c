package com.obrino.fennelin.ui.activity.trtc

import android.widget.TextView
import com.obrino.fennelin.R

internal class TimeCountRunnable(
    private val activity: TrtcViewRoomActivity
) : Runnable {

    override fun run() {
        activity.mTimeCount++
        if (activity.findViewById<TextView?>(R.id.tv_time) != null) {
            activity.runOnUiThread {
                activity.findViewById<TextView>(R.id.tv_time).text =
                    activity.getShowTime(activity.mTimeCount)
            }
        }
        // Reposts itself every 1000 ms, so mTimeCount counts seconds; the count stops only when
        // mTimeRunnable is removed from mTimeHandler.
        activity.mTimeHandler!!.postDelayed(activity.mTimeRunnable!!, 1000)
    }
}
