/*
 * Starts or stops the activity's shared exit timer from a boolean stream: true arms a one-shot
 * ExitTimerTask if none is pending, and false cancels it.
 */
package com.obrino.fennelin.room.ui

import io.reactivex.functions.Consumer
import java.util.Timer

internal class ExitTimerConsumer constructor(private val activity: RoomActivity) : Consumer<Boolean> {

    val owner: RoomActivity
        get() = activity

    override fun accept(emit: Boolean) {
        if (emit) {
            // A repeated true while a timer is pending keeps that timer and its original deadline.
            if (activity.exitTimer == null) {
                activity.exitTimer?.cancel()
                activity.exitTimer = null
                activity.exitTimer = Timer()
                // 20 * 60 * 1000 = 1,200,000 ms, which is twenty minutes.
                activity.exitTimer!!.schedule(ExitTimerTask(this), 20 * 60 * 1000)
            }
        } else {
            activity.exitTimer?.cancel()
            activity.exitTimer = null
        }
    }

}
