/*
 * Dismisses the application dialog if applicationDialogShown says it is up, then performs a click
 * on apply_btn.
 */
package com.obrino.fennelin.room.ui

import android.widget.LinearLayout
import com.obrino.fennelin.R

class NotificationClickRunnable(private val listener: NotificationClickListener) : Runnable {

    override fun run() {
        if (listener.activity.applicationDialogShown) {
            listener.activity.applicationDialog?.dismiss()
        }

        listener.activity.findViewById<LinearLayout>(R.id.apply_btn).performClick()
    }

}
