package com.obrino.fennelin.utils

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * Shows a view as an in-app notification at the top of the screen. A newer notification with the
 * same id replaces the one still showing.
 */
object NotificationToast {

    private val showing = HashMap<Int, Toast>()

    @JvmStatic
    fun show(id: Int, view: View) {
        Handler(Looper.getMainLooper()).post {
            showing.remove(id)?.cancel()
            @Suppress("DEPRECATION")
            val toast = Toast(Utils.getApp()).apply {
                duration = Toast.LENGTH_LONG
                setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                this.view = view
            }
            showing[id] = toast
            toast.show()
        }
    }
}
