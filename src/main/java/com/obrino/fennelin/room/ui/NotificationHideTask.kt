/*
 * Timer task that, when it fires off the main thread, hands the hiding of the notification over to
 * the activity's UI thread.
 */
package com.obrino.fennelin.room.ui

import java.util.TimerTask

class NotificationHideTask(
    val activity: RoomActivity,
    val showBtn: Boolean,
    val text: String,
    val color: Int
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread(NotificationHideRunnable(this))
    }
}
