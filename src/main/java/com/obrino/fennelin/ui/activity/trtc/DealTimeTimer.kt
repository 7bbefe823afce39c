/*
 * Counts down over the given duration and interval, taking no action on each tick or at the end.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.os.CountDownTimer

class DealTimeTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {

    }

    override fun onTick(millisUntilFinished: Long) {

    }

}
