/*
 * Throttles clicks by comparing the current time with the last accepted click, using two separate
 * timestamps and windows of 500 and 1000 ms.
 */
package com.obrino.fennelin.utils

object ClickUtils {
    private var lastClickTime: Long = 0
    private var lastTime: Long = 0

    /**
     * 判断两次点击的间隔，如果小于500，则认为是双击行为，防止双击事件的发生
     */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // A rejected click leaves the timestamp unchanged, so the window always runs from the last
        // accepted click.
        if (timeD < 500) {
            return true
        }
        lastClickTime = time
        return false
    }

    /** Property form of [isFastDoubleClick] (same check), for callers that read it without parentheses. */
    val isFastDoubleClick: Boolean
        @JvmName("readFastDoubleClick") get() = isFastDoubleClick()

    @JvmStatic
    fun isDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastTime
        if (timeD < 1000) {
            return true
        }
        lastTime = time
        return false
    }
}
