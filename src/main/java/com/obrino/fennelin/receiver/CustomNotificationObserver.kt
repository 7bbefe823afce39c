/*
 * Receives NIM custom notifications, parses their JSON content into a NotificationModel and
 * dispatches on its command string. Most commands become EventBus events built by
 * EventHelper.create from a numeric code and one payload: the params object, the params source or
 * the whole model. A few commands also update counters in KVCacheManager or delete a circle
 * through CircleRoomRepository. onEvent gates and parses, handleCommand routes, and getUser
 * supplies the cached current user for one command.
 */
package com.obrino.fennelin.receiver

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.obrino.fennelin.mvp.repository.CircleRoomRepository
import com.obrino.fennelin.netmodule.model.im.NotificationModel
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * 自定义消息观察者
 */
class CustomNotificationObserver : Observer<CustomNotification> {

    /**
     * Timestamp in milliseconds checked by onEvent; starting at 0 lets the first notification
     * through.
     */
    private var lastTime: Long = 0

    override fun onEvent(t: CustomNotification?) {
        // Drops the notification when under 1000 ms have passed since lastTime, and moves lastTime
        // to now so the window restarts from the dropped one.
        if (System.currentTimeMillis() - lastTime < 1000) {
            LogUtils.e("many customNotification in 1 second")
            lastTime = System.currentTimeMillis()
            return
        }
        // A null notification, empty content, or JSON for which getObjectFromJson returns null all
        // end here with nothing dispatched.
        t?.run {
            if (!TextUtils.isEmpty(t.content)) {
                LogUtils.e("customNotification ==> ${t.content}")
                JsonUtil.getObjectFromJson(
                        t.content,
                    NotificationModel::class.java
                )?.run {
                    // 解析消息对象
                    handleCommand(this)
                }
            }
        }
    }

    /**
     * 解析收到的消息对象
     */
    private fun handleCommand(notificationModel: NotificationModel) {
        // source is read for every command, but only some branches send it as the payload; others
        // send params or the whole model.
        val source = notificationModel.params.source
        val command = notificationModel.command
        when (command) {
            "circle_notification_new_follow" -> {
                EventBus.getDefault().post(EventHelper.create(406, notificationModel.params))
            }
            "circle_notification_new_like" -> {
                EventBus.getDefault().post(EventHelper.create(404, notificationModel.params))
            }
            "call_invite" -> {
                EventBus.getDefault().post(EventHelper.create(353, notificationModel.params))
            }
            "call_update" -> {
                EventBus.getDefault().post(EventHelper.create(354, notificationModel.params))
            }
            "call_end" -> {
                EventBus.getDefault().post(EventHelper.create(EventHelper.CALL_END, notificationModel.params))
            }
            "circle_notification_new_comment" -> {
                EventBus.getDefault().post(EventHelper.create(405, notificationModel.params))
            }
            "command-15" -> {
                Log.d("NotificationModel", "QQQ-----source:" + GsonUtils.toJson(notificationModel))
                // Unlike the other branches, this one posts the whole model rather than just its
                // params.
                EventBus.getDefault().post(EventHelper.create(323, notificationModel))
            }
            "CIRCLE_NEW_FOLLOWING_POST" -> {
                EventBus.getDefault()
                        .post(EventHelper.create(514, notificationModel.params))
            }
            // 收到同意好友请求的消息
            "command-2" -> {
                LogUtils.i("收到同意好友请求的消息===>$command")
                EventBus.getDefault().post(EventHelper.create(293, source))
            }
            // 延迟2s发送
            "command-1" -> {
                // The post runs two seconds later on RxJava's default scheduler for delay, not on
                // the thread that called handleCommand.
                Observable.just(1).delay(2, TimeUnit.SECONDS).subscribe {
                    LogUtils.e("延迟2s发送===>$command")
                    EventBus.getDefault().post(EventHelper.create(277, source))
                }
            }
            "command-8" -> {
                EventBus.getDefault().post(EventHelper.create(279, source))
            }
            "command-3" -> {
                // Sticky posts are kept by EventBus and also reach subscribers that register after
                // this call.
                EventBus.getDefault().postSticky(EventHelper.create(278, source))
            }
            "command-4" -> {
                EventBus.getDefault().postSticky(EventHelper.create(280, source))
                EventBus.getDefault().postSticky(EventHelper.create(4481, source))
            }
            "command-5" -> {
                // The stored count is raised by one before posting, so subscribers that read the
                // cache see the new value.
                KVCacheManager.saveCircleNotifySum(KVCacheManager.circleNotifySum + 1)
                EventBus.getDefault().post(EventHelper.create(290, source))
            }
            "command-6" -> {
                // Without a cached user, the whole branch is skipped.
                getUser()?.run {
                    // source 是当前用户的id,则不用处理
                    if (TextUtils.equals(this.id, source)) {
                        // Because run is inline, this return leaves handleCommand itself, so the
                        // counter and the event are both skipped.
                        return
                    }
                    KVCacheManager.saveCircleUpdateSum(KVCacheManager.circleUpdateSum + 1)
                    EventBus.getDefault().post(EventHelper.create(281, source))
                }

            }
            // 删除动态
            "command-7" -> {
                val id = notificationModel.params.id
                // An empty or null id deletes nothing.
                if (!TextUtils.isEmpty(id)) {
                    CircleRoomRepository.deleteCircle(id!!)
                }
            }
            "command-9" -> {
            }
            else -> {}
        }
    }


    /**
     * 获取缓存中的用户信息
     */
    private fun getUser(): UserInfoModel? {
        // Any exception from the cache read is logged and turned into null, which the command-6
        // branch treats as no user.
        return try {
            KVCacheManager.userInfo
        } catch (e: Exception) {
            LogUtils.e("获取缓存userInfo失败===>${e.message}")
            null
        }
    }

}
