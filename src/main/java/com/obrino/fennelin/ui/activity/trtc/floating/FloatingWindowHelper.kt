/*
 * Holds process-wide state for moving an ongoing call into a floating window. startOverlayWindow
 * records the call task id, sends that task to the back, shows FloatingVideoWindow and marks it
 * attached, and the update methods forward new call state to that window. popActivity later finds
 * the recorded task and brings it forward, either directly or, while the app is in the background,
 * through a repeating timer. release tears everything down and clears the attached flag.
 */
package com.obrino.fennelin.ui.activity.trtc.floating

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import com.obrino.fennelin.utils.floating.FloatWindowApplicationLifecycle
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import java.util.Timer
import java.util.TimerTask

object FloatingWindowHelper {
    const val CALL_IN = 0
    const val CALL_OUT = 1
    const val CONNECTED = 2
    const val DISCONNECTED = 3

    /**
     * Id of the call task recorded by startOverlayWindow; 0 means none, and popActivity then
     * returns false without any lookup.
     */
    var taskId = 0
    /**
     * Controls whether hide and show do anything; it becomes true after the window is shown and
     * false only in release.
     */
    var attach2Window = false
    private lateinit var appContext: Context

    /**
     * 判断通话任务是否仍存在，存在则将其移到前台
     */
    fun popActivity(context: Context): Boolean {
        appContext = context
        if (taskId == 0) return false
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val exist = checkTaskExist(am, taskId)
        if (exist) {
            moveTaskToFront(am)
        }
        return exist
    }

    /**
     * Scans this app's tasks, matching on taskId on Android 10 and later and on affiliatedTaskId
     * before that. It returns true on the first match, and false if nothing matches or the list is
     * empty.
     */
    fun checkTaskExist(manager: ActivityManager, taskId: Int): Boolean {
        for (task in manager.appTasks) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (task.taskInfo.taskId == taskId) {
                    return true
                }
            } else {
                if (task.taskInfo.affiliatedTaskId == taskId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * At most one retry timer is kept, and starting a new one cancels the previous one.
     */
    private var retryTimer: Timer? = null

    private fun moveTaskToFront(am: ActivityManager) {
        if (!FloatWindowApplicationLifecycle.appInBack) {
            am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
        } else {
            // In the background, a timer fires at once and then every 1000 ms. Each time it brings
            // the FloatWindowApplicationLifecycle task forward with home, then the call task. It
            // stops once either task no longer exists.
            retryTimer?.cancel()
            retryTimer = null
            retryTimer = Timer()
            retryTimer?.schedule(object : TimerTask() {
                // Captured after retryTimer already holds the new Timer, so the task can stop its
                // own timer even if retryTimer is replaced later.
                val owner = retryTimer
                var i = 0
                override fun run() {
                    if (checkTaskExist(
                            am,
                            FloatWindowApplicationLifecycle.taskId
                        ) && checkTaskExist(am, taskId)
                    ) {
                        i++
                        am.moveTaskToFront(
                            FloatWindowApplicationLifecycle.taskId,
                            ActivityManager.MOVE_TASK_WITH_HOME
                        )
                        am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
                    } else {
                        cancel()
                        owner?.cancel()
                    }
                }
            }, 0, 1000)
        }
    }

    fun startOverlayWindow(
        activity: Activity,
        trtcCalling: MyTRTCCalling,
        userId: String,
        imageId: Drawable,
        mute: Boolean,
        cameraOn: Boolean,
        isFrontCamera: Boolean,
        state: Int,
        trtcView: TRTCVideoLayout,
        host: FloatingWindowHost
    ) {
        // Recorded before the task moves back so that popActivity can find it; with false, Android
        // moves the task only if this activity is its root.
        taskId = activity.taskId
        activity.moveTaskToBack(false)
        appContext = activity.applicationContext
        FloatingVideoWindow.show(
            activity,
            trtcCalling,
            userId,
            imageId,
            mute,
            cameraOn,
            isFrontCamera,
            state,
            trtcView,
            host
        )
        attach2Window = true
    }

    fun updateState(
        trtcCalling: MyTRTCCalling,
        userId: String,
        imageId: Drawable,
        mute: Boolean,
        cameraOn: Boolean,
        isFrontCamera: Boolean,
        state: Int
    ) {
        FloatingVideoWindow.updateConfig(
            trtcCalling,
            userId,
            imageId,
            mute,
            cameraOn,
            isFrontCamera,
            state
        )
    }

    fun updateUi(trtcView: TRTCVideoLayout) {
        FloatingVideoWindow.updateUi(trtcView)
    }

    fun updateMute(mute: Boolean) {
        FloatingVideoWindow.updateMute(mute)
    }

    fun updateCallState(state: Int) {
        FloatingVideoWindow.updateCallState(state)
    }

    fun onBindedActivityResume() {
        //悬浮窗口资源释放 FloatingVideoWindow
        retryTimer?.cancel()
        // The retry timer is cancelled before this, but taskId and attach2Window stay set, so hide
        // and show still call the window.
        FloatingVideoWindow.release()
    }

    fun release(activity: Activity) {
        FloatingVideoWindow.release()
        // Ends the whole call task; the flag is cleared afterwards so that hide and show do
        // nothing.
        activity.finishAndRemoveTask()
        attach2Window = false
    }

    fun hide() {
        if (attach2Window)
            FloatingVideoWindow.switchVisibility(false)
    }

    fun show() {
        if (attach2Window)
            FloatingVideoWindow.switchVisibility(true)
    }

    fun getTaskTop(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val cn = am.getRunningTasks(1)?.get(0)?.topActivity
        return cn?.className
    }

    /**
     * 获取桌面应用的Activity类名
     */
    fun getLauncherPackageName(context: Context): String? {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val res = context.packageManager.resolveActivity(
            intent,
            0
        )
        // 未解析到桌面、activityInfo为空或解析到系统选择器时返回空串
        return if (res == null || res.activityInfo == null) {
            ""
        } else if (res.activityInfo.packageName == "android") {
            ""
        } else {
            res.activityInfo.name
        }
    }

}
