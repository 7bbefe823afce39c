package com.teltatro.imagepreview

import android.app.Activity
import android.os.Build

/**
 * Whether the screen has a cut-out (notch), from the window's display cut-out.
 */
object NotchScreen {
    @JvmStatic
    fun hasNotchScreen(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        return activity.window.decorView.rootWindowInsets?.displayCutout != null
    }
}
