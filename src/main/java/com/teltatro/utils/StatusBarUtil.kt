/*
 * Window helpers for an activity. Full screen adds or clears FLAG_FULLSCREEN. The immersive mode
 * makes the status bar transparent and lays content out beneath it. The status bar height is read
 * from the platform's own dimension resource.
 */
package com.teltatro.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Full-screen switching of an activity's window, immersive (content under a transparent status
 * bar) window set-up and the status bar height.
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

    @JvmStatic
    fun immersive(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        // Lays content out under the status bar with stable insets while the bar stays visible;
        // assigning the flags overwrites any earlier systemUiVisibility.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        context ?: return 0
        // Looked up by name in the android package; 0 when the context is null or the resource is
        // missing.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
