package com.obrino.fennelin.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.fennelin.sdk.BaseApp
import com.obrino.fennelin.mini.MiniActivity

object UIHelper {

    /**
     * Opens a mini app in its own task. A mini app whose task is still alive (BaseApp keeps the task
     * id of each app url) is brought back to the front instead of being started again.
     */
    @JvmStatic
    fun startMiniActivity(context: Context, appIcon: String?, appUrl: String?, appName: String?, appId: String?) {
        val url = appUrl ?: ""
        val taskId = BaseApp.miniTask[url] ?: -1
        if (taskId >= 0) {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (manager.appTasks.any { it.taskInfo.taskId == taskId }) {
                manager.moveTaskToFront(taskId, 0)
                return
            }
        }
        val intent = Intent(context, MiniActivity::class.java)
            .putExtra("appIcon", appIcon)
            .putExtra("appUrl", url)
            .putExtra("appName", appName)
            .putExtra("appId", appId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
