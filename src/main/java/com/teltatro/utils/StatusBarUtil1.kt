package com.teltatro.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/**
 * Immersive (content under a transparent status bar) window set-up and the status bar height.
 */
object StatusBarUtil1 {
    @JvmStatic
    fun immersive(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        context ?: return 0
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
