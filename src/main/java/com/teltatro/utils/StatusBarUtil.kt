package com.teltatro.utils

import android.app.Activity
import android.view.WindowManager

/**
 * Full-screen switching of an activity's window.
 */
object StatusBarUtil {
    @JvmStatic
    fun enterFullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @JvmStatic
    fun exitFullScreen(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
