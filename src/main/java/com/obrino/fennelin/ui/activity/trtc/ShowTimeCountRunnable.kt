/*
 * As a runnable, it writes the activity's elapsed call time, formatted by getShowTime, into both
 * the given text view and the bottom time label.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.widget.TextView

import com.obrino.fennelin.R

class ShowTimeCountRunnable(private val activity: TrtcViewActivity, private val tvView: TextView) :
    Runnable {

    override fun run() {
        tvView.text = activity.getShowTime(activity.mTimeCount)
        activity.findViewById<TextView>(R.id.tv_time_bottom).text =
            activity.getShowTime(activity.mTimeCount)
    }
}
