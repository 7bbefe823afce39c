package com.obrino.fennelin.utils

import android.content.Intent
import com.blankj.utilcode.util.Utils

/**
 * The unread count shown on the app's launcher icon, sent to the launcher with the common
 * badge-count broadcast (launchers that don't listen ignore it).
 */
object BadgeUtils {

    private const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"

    @Volatile
    var unreadCount: Int = 0
        private set

    @JvmStatic
    fun updateUnreadCount(count: Int) {
        unreadCount = maxOf(count, 0)
        val app = Utils.getApp()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className
        val intent = Intent(ACTION_BADGE_COUNT_UPDATE)
            .putExtra("badge_count", unreadCount)
            .putExtra("badge_count_package_name", app.packageName)
            .putExtra("badge_count_class_name", launcher)
        app.sendBroadcast(intent)
    }

    @JvmStatic
    fun clearUnreadCount() {
        updateUnreadCount(0)
    }
}
