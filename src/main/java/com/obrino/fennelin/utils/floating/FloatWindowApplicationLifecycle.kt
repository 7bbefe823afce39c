/*
 * Tracks activity counts across the app to detect moves between foreground and background, and
 * reacts to each move. When the first non-splash activity starts, WindowShowService is launched if
 * stored floating URLs exist. When the last one stops, the service is stopped, event 521 is
 * posted, status bar notifications follow the saved setting and tracking data is flushed. A resume
 * after being in the background posts event 520 and runs the status upload and permission check
 * again. Some full-screen activities hide the floating window when they start and restore its
 * anchor when they pause.
 */
package com.obrino.fennelin.utils.floating

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.luck.picture.lib.PictureBaseActivity
import com.netease.nim.uikit.business.session.module.input.GifSearchActivity
import com.netease.nim.uikit.loop.CameraActivity
import com.netease.nim.uikit.loop.CameraActivity2
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.support.ScreenAdapterUtil
import com.netease.nimlib.sdk.NIMClient
import com.obrino.fennelin.App
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.service.WindowShowService
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.activity.ScanActivity
import com.obrino.fennelin.ui.activity.SplashActivity
import com.obrino.fennelin.utils.AppStatusUploader
import com.obrino.fennelin.utils.FirebaseHelper
import com.obrino.fennelin.utils.PermissionTrace
import org.greenrobot.eventbus.EventBus

class FloatWindowApplicationLifecycle : Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Task id of the activity whose stop sent the app to the background.
         */
        var taskId = 0

        //后台
        var appInBack: Boolean = true
        /**
         * Started minus stopped non-splash activities; 0 means the app is in the background.
         */
        var foregroundActivities = 0

        /**
         * Created minus pre-destroyed activities of any kind, splash included.
         */
        var liveActivities = 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        liveActivities++
        if (activity !is SplashActivity) {
            ScreenAdapterUtil.setCustomDensity(activity, App.instance)
        }
        if (activity.javaClass == MainActivity::class.java) {
            FirebaseHelper.fetchAndActivate(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        ScreenAdapterUtil.setCustomDensity(activity, App.instance)
        // The pre-increment makes this true only on the move from 0 to 1. Example: going from A to
        // B starts B before A stops, so the count goes 1, 2, 1 and never reaches 0 in between.
        if (activity !is SplashActivity && ++foregroundActivities == 1) {
            if (FloatUrlHelper.hasUrlForPool() &&
                AppUtils.isAppForeground()) {
                activity.startService(Intent(activity, WindowShowService::class.java))
            }
        }
        // 这些页面需要隐藏悬浮窗
        if (activity is CameraActivity
            || activity is PictureBaseActivity
            || activity is GifSearchActivity
            || activity is AppPreviewActivity
            || activity is CameraActivity2
            || activity is ScanActivity) {
            FloatWindowManager.getInstance().hideWindow()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        NetConstants.needBlockStream = false
        // appInBack starts true, so the first resume after launch also counts as a return to the
        // foreground.
        if (appInBack) {
            appInBack = false
            AppStatusUploader.startUpload()//app进入前台，触发更新
            PermissionTrace().checkPermission()//check permission

            EventBus.getDefault().post(EventHelper.create(520))
        }

        NIMClient.toggleNotification(false)
        appInBack = false
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is CameraActivity
            || activity is PictureBaseActivity
            || activity is GifSearchActivity
            || activity is AppPreviewActivity
            || activity is CameraActivity2
            || activity is ScanActivity) {
            FloatWindowManager.getInstance().visibleAnchor()
        }

    }

    override fun onActivityStopped(activity: Activity) {
        //app进入后台需要执行的逻辑
        if (activity !is SplashActivity && --foregroundActivities == 0) {
            EventBus.getDefault().post(EventHelper.create(521))
            AppStatusUploader.startUpload()//app进入后台，触发一次更新

            //如果开启通知栏消息推送，则允许推送消息到状态栏
            if (KVCacheManager.notificationConfig.enableNotification) {
                NIMClient.toggleNotification(true)
            } else {
                NIMClient.toggleNotification(false)
            }

            // Set here so that the next onActivityResumed treats the resume as a return from the
            // background.
            appInBack = true
            taskId = activity.taskId
            activity.stopService(Intent(activity, WindowShowService::class.java))

            //刷新内存缓存的埋点
            MixTrack.instance.flush()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPreDestroyed(activity: Activity) {
        // Android calls onActivityPreDestroyed only on API 29 and later. When the count reaches 0,
        // no activity is left, so the event stream is marked as blocked.
        if (--liveActivities == 0) {
            //no activity in this app
            //block event stream
            NetConstants.needBlockStream = true
        }
        super.onActivityPreDestroyed(activity)
    }
}
