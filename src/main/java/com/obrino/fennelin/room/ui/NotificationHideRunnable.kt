/*
 * Runs on the UI thread to flag the notification as hidden and hide its view when one exists.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ext.gone

class NotificationHideRunnable(private val task: NotificationHideTask) : Runnable {

    override fun run() {
        task.activity.shouldHideNotification = true
        task.activity.notificationView?.gone()
    }
}
