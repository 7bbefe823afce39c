/*
 * Drives a call timer: each run bumps mTimeCount, queues a TimeCountUiUpdate on the UI thread when
 * a TextView exists, then reposts mTimeRunnable.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.widget.TextView

class TimeCountRunnable (val trtcActivity: TrtcViewActivity, val tvView: TextView?) : Runnable{
    override fun run() {
        trtcActivity.mTimeCount++
        if (tvView != null) {
            trtcActivity.runOnUiThread(TimeCountUiUpdate(this))
        }
        // 每秒重新调度一次计时
        trtcActivity.mTimeHandler!!.postDelayed(trtcActivity.mTimeRunnable!!, 1000)
    }
}
