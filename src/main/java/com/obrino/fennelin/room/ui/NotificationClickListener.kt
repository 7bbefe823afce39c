/*
 * Handles a click on the in-room notification by cancelling its timer, hiding it for good and,
 * unless appInBack is set, moving the activity's task to the front. Half a second later it hands
 * off to NotificationClickRunnable, which reads this listener's activity.
 */
package com.obrino.fennelin.room.ui

import android.app.ActivityManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.utils.floating.FloatWindowApplicationLifecycle

class NotificationClickListener(val activity: RoomActivity, val showBtn: Boolean, val text: String, val color: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        activity.notificationTimer?.cancel()
        activity.shouldHideNotification = true
        activity.notificationView?.gone()
        // moveTaskToFront acts on the whole task, with MOVE_TASK_NO_USER_ACTION passed as the
        // flag.
        if (!FloatWindowApplicationLifecycle.appInBack) {
            val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
        }
        // apply_btn is used here only for its post queue; the 500 ms delay lets the task move
        // settle before the follow-up click.
        activity.findViewById<LinearLayout>(R.id.apply_btn).postDelayed(NotificationClickRunnable(this), 500)
    }

}
