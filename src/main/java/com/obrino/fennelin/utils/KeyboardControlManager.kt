package com.obrino.fennelin.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches an activity's window for the soft keyboard opening and closing.
 */
object KeyboardControlManager {

    interface OnKeyboardStateChangeListener {
        fun onKeyboardChange(keyboardHeight: Int, isShow: Boolean)
    }

    /**
     * Reports the keyboard height each time the keyboard shows, hides or changes height. The
     * keyboard counts as shown when it covers more than a fifth of the window. A LifecycleOwner
     * activity stops being watched when it is destroyed.
     */
    @JvmStatic
    fun observerKeyboardVisibleChange(activity: Activity?, listener: OnKeyboardStateChangeListener) {
        val decorView = activity?.window?.decorView ?: return
        var lastHeight = -1
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            decorView.getWindowVisibleDisplayFrame(visible)
            val rootHeight = decorView.rootView.height
            val covered = rootHeight - visible.bottom
            val isShow = covered > rootHeight / 5
            val height = if (isShow) covered else 0
            if (height != lastHeight) {
                lastHeight = height
                listener.onKeyboardChange(height, isShow)
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
