/*
 * Abstract Application that publishes itself through a static instance set in onCreate, and keeps
 * a companion-level map from url to task id. Reading instance before onCreate throws, because it
 * is lateinit.
 */
package com.fennelin.sdk

import android.app.Application

abstract class BaseApp : Application() {

    companion object {
        lateinit var instance: BaseApp
        var miniTask: HashMap<String, Int> = HashMap()

        /** Function form of [instance], for callers that write BaseApp.getInstance(). */
        @JvmName("currentInstance")
        fun getInstance(): BaseApp = instance
    }

    fun getMiniTaskId(url: String): Int {
        // Returns -1 for any url with no stored id.
        return miniTask[url] ?: -1
    }

    fun putMiniTask(url: String, taskId: Int) {
        miniTask[url] = taskId
    }

    fun removeMiniTask(url: String) {
        miniTask.remove(url)
    }

    /**
     * Returns the live HashMap, not a copy.
     */
    fun getAllMiniTask(): Map<String, Int> {
        return miniTask
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * 切换悬浮窗显隐
     * @param showWindow true 展示 false隐藏
     */
    abstract fun toggleFloatingWindow(showWindow: Boolean)
}
