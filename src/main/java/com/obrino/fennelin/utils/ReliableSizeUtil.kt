/*
 * Measures the navigation bar from an activity's visible window frame, and holds the status bar
 * height, queuing listeners that register before it is known until the setter delivers it.
 */
package com.obrino.fennelin.utils

import android.app.Activity
import android.graphics.Rect

import com.blankj.utilcode.util.ScreenUtils

object ReliableSizeUtil {
    private val listeners: ArrayList<GetStatusBarHeightListener> = ArrayList()
    fun getNavigationBarHeight(act: Activity): Int {
        val rect = Rect()
        act.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Full screen height minus the visible frame's bottom edge, so 2400 and 2260 give 140.
        return ScreenUtils.getScreenHeight() - rect.bottom
    }

    /**
     * Each set, even one to 0, calls every queued listener once and then empties the queue.
     */
    var statusBarHeight: Int = 0
        set(value) {
            field = value
            listeners.forEach {
                it.onGetStatusBarHeight(field)
            }
            listeners.clear()
        }

    fun registerStatusBarHeightListener(listener: GetStatusBarHeightListener) {
        if (statusBarHeight != 0) {
            listener.onGetStatusBarHeight(statusBarHeight)
        } else {
            listeners.add(listener)
        }

    }


    interface GetStatusBarHeightListener {
        fun onGetStatusBarHeight(height: Int)
    }
}
