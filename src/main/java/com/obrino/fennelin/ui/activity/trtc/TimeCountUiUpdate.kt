package com.obrino.fennelin.ui.activity.trtc

/**
 * Shows the call time that [TimeCountRunnable] counted, on the UI thread.
 */
class TimeCountUiUpdate(private val runnable: TimeCountRunnable) : Runnable {
    override fun run() {
        runnable.tvView?.text = runnable.trtcActivity.getShowTime(runnable.trtcActivity.mTimeCount)
    }
}
