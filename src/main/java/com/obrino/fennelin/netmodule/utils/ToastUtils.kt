package com.obrino.fennelin.netmodule.utils

import android.graphics.Color
import android.view.Gravity

/**
 * The app's toasts, shown through utilcode's ToastUtils: a short toast with an optional icon left
 * of the text, its background chosen by type ("success", "error", anything else is a hint).
 */
object ToastUtils {

    private const val TYPE_SUCCESS = "success"
    private const val TYPE_ERROR = "error"

    @JvmStatic
    @JvmOverloads
    fun showShortNormal(iconRes: Int = 0, msg: CharSequence?, type: String) {
        if (msg.isNullOrEmpty()) return
        val toast = com.blankj.utilcode.util.ToastUtils.make()
            .setGravity(Gravity.CENTER, 0, 0)
            .setBgColor(backgroundOf(type))
            .setTextColor(Color.WHITE)
        if (iconRes != 0) {
            toast.setLeftIcon(iconRes)
        }
        toast.show(msg)
    }

    @JvmStatic
    fun showError(msg: String?) = showShortNormal(msg = msg, type = TYPE_ERROR)

    @JvmStatic
    fun showSuccess() = showShortNormal(msg = "Success", type = TYPE_SUCCESS)

    @JvmStatic
    fun showMsg(msg: String?) = showShortNormal(msg = msg, type = "hint")

    @JvmStatic
    fun showShort(msg: CharSequence?) {
        if (msg.isNullOrEmpty()) return
        com.blankj.utilcode.util.ToastUtils.showShort(msg)
    }

    private fun backgroundOf(type: String): Int = when (type) {
        TYPE_SUCCESS -> Color.parseColor("#2E7D32")
        TYPE_ERROR -> Color.parseColor("#C62828")
        else -> Color.parseColor("#424242")
    }
}
