/*
 * Turns Firebase Cloud Messaging pushes into local notifications. onMessageReceived parses the
 * JSON in the "payload" data entry and reads "type" from its nested "extras" JSON, then handles
 * circle-post, link and course pushes directly. A missing payload, an unmatched type or any
 * parsing exception sends the message to oldVersionLogic, which reads flat data keys instead. Each
 * notification is built by NotificationFactory and posted through NotificationManagerCompat, after
 * Glide loads a bitmap when an image URL is given. Session and friend-request pushes raise
 * persisted counters whose sum drives the launcher badge, and new tokens are stored and then
 * uploaded through App.
 */
package com.obrino.fennelin.utils

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.preference.UserPreferences
import com.netease.nim.uikit.common.CommonUtil
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.App
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.discover.activity.FriendRequestActivity
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.localmodel.CirclePush
import com.obrino.fennelin.localmodel.CirclePushDetail
import com.obrino.fennelin.localmodel.LinkPush
import com.obrino.fennelin.ui.activity.trtc.TrtcViewActivity
import com.obrino.fennelin.ui.fragment.circle.LikesListActivity
import io.grpc.stub.StreamObserver
import fennelin.api.circle.notificationreport.v1.EventType
import fennelin.api.circle.notificationreport.v1.NotificationReportRequest
import fennelin.api.circle.notificationreport.v1.NotificationReportResponse
import fennelin.api.circle.notificationreport.v1.PushNotificationReportServiceGrpc
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private const val TAG = "MyFirebaseMsgService"
        private const val FRIEND_REQUEST = "FRIEND_REQUEST" // 好友请求
        private const val SESSION = "SESSION" // 消息
        private const val SESSION_P2P = "P2P" // 单聊
        private const val SESSION_GROUP = "GROUP" // 群聊
        private const val PUBLIC_CIRCLE_LIKE = "PUBLIC_CIRCLE_COMMENT" // 点赞
        private const val PUBLIC_CIRCLE_REPLY = "PUBLIC_CIRCLE_REPLY" // 回复
        private const val FRIEND_CIRCLE_COMMENT = "FRIEND_CIRCLE_COMMENT" // 朋友评论
        private const val FRIEND_CIRCLE_LIKE = "FRIEND_CIRCLE_LIKE" // 朋友点赞
        private const val FRIEND_CIRCLE_REPLY = "FRIEND_CIRCLE_REPLY" // 朋友回复
        private const val CALL_INVITE = "call_invite" // 视频通话请求
        private const val CIRCLE_NOTIFICATION_NEW_COMMENT = "circle_notification_new_comment"
        private const val CIRCLE_NOTIFICATION_NEW_LIKE = "circle_notification_new_like"
        private const val CIRCLE_NOTIFICATION_NEW_FOLLOW = "circle_notification_new_follow"

        /**
         * These four values are matched against extras.type in onMessageReceived, not against the
         * flat notificationType key read by oldVersionLogic.
         */
        private const val CIRCLE_POST_PUSH = "circle_new_post_push"
        private const val COURSE_GROUP_PUSH = "NEW_COURSES"
        private const val CIRCLE_POST_RECOMMENDED = "CIRCLE_RECOMMENDED_POST_PUSH"
        private const val LINK = "LINK"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var payload: String? = null
        try {
            LogUtils.dTag("LCLog.Push", "onMessageReceived:" + remoteMessage.data.toString())
            // A message without a payload entry uses the older flat layout and is handled entirely
            // by oldVersionLogic.
            payload = remoteMessage.data["payload"]
            if (payload == null) {
                oldVersionLogic(remoteMessage)
                return
            }
            val messageJ = JSONObject(payload)
            // getString throws when "extras" is absent or not a string, and the outer catch then
            // routes the message to oldVersionLogic.
            val extras = messageJ.getString("extras")
            val extrasJ = JSONObject(extras)
            val type = extrasJ.getString("type")
            if (type == null) {
                oldVersionLogic(remoteMessage)
                return
            }
            when (type) {
                CIRCLE_POST_PUSH, CIRCLE_POST_RECOMMENDED -> {
                    // The same push is parsed twice: the whole payload gives title and body, and
                    // the extras object gives image_url and uuid.
                    val pushData = Gson().fromJson<CirclePush>(payload, CirclePush::class.java)
                    val postData = Gson().fromJson<CirclePushDetail>(extras, CirclePushDetail::class.java)
                    // For example, type "circle_new_post_push" gives group "circle_push" and
                    // "CIRCLE_RECOMMENDED_POST_PUSH" gives "circle_recommend".
                    val group = if (type == CIRCLE_POST_PUSH) "circle_push" else "circle_recommend"
                    createNotification(pushData.title, pushData.body, group, postData.image_url, payload)
                    // The receipt report starts right after the notification is requested, so with
                    // an image URL it can reach the server before the bitmap has loaded.
                    report2Server(postData.uuid)
                }
                LINK -> {
                    val linkData = Gson().fromJson<LinkPush>(extras, LinkPush::class.java)
                    val link = linkData.link
                    // A link push with no link is dropped without a notification and is not passed
                    // to oldVersionLogic.
                    if (link.isNullOrEmpty()) {
                        return
                    }
                    // Title and body come from the top-level payload object, while the link comes
                    // from extras.
                    sendNotification(messageJ.getString("title"), messageJ.getString("body"), "link", MainActivity::class.java, link = link)
                }
                COURSE_GROUP_PUSH -> {
                    // This inner catch ends handling quietly, so a malformed course push never
                    // reaches oldVersionLogic.
                    try {
                        val pushData = Gson().fromJson<CirclePush>(payload, CirclePush::class.java)
                        sendNotification(pushData.title, pushData.body, "CAMPUS_GROUP", MainActivity::class.java)
                    } catch (e: Exception) {
                        return
                    }
                }
                else -> {
                    oldVersionLogic(remoteMessage)
                }
            }
        } catch (e: Exception) {
            // Any JSON or Gson failure above ends up here, so every message gets at least the
            // legacy handling.
            oldVersionLogic(remoteMessage)
        }
    }

    /**
     * Sends a receive event for the post uuid over gRPC and ignores the response, and a null or
     * empty uuid sends nothing.
     */
    private fun report2Server(uuid: String?) {
        if (uuid.isNullOrEmpty()) {
            return
        }
        // The channel setup and the call run on a new thread rather than on the thread that
        // delivered the message.
        Thread {
            val channel = ChannelUtil.getSSLChannel()
            val stub = PushNotificationReportServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub).notificationReport(NotificationReportRequest.newBuilder().setUuid(uuid).setEventType(EventType.EVENT_TYPE_RECEIVE).build(), object : StreamObserver<NotificationReportResponse> {
                override fun onNext(value: NotificationReportResponse?) {}
                override fun onError(t: Throwable?) {
                    // The channel is shut down on both error and completion, so each report
                    // releases the channel it opened.
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }
            })
        }.start()
    }

    private fun oldVersionLogic(remoteMessage: RemoteMessage) {
        // Missing title or body become empty strings, which sendNotification rejects, so the
        // branches below post nothing without both.
        val title = remoteMessage.data["title"] ?: ""
        val body = remoteMessage.data["body"] ?: ""
        val config = NotificationFactory.getNotificationConfig()
        when (remoteMessage.data["notificationType"] ?: "") {
            // Every path in this branch returns without posting anything, and it also skips the
            // "type" checks further down.
            PUBLIC_CIRCLE_LIKE, FRIEND_CIRCLE_LIKE,  PUBLIC_CIRCLE_REPLY, FRIEND_CIRCLE_COMMENT, FRIEND_CIRCLE_REPLY -> {
                // Kotlin's "or" evaluates both sides, so the foreground check and the config check
                // both run every time.
                if (AppUtils.isAppForeground() or !config.enableCirclePush) {
                    return
                }
                return
            }
            SESSION -> {
                val sessionId = remoteMessage.data["sessionId"] ?: ""
                val sessionType = remoteMessage.data["sessionType"] ?: ""
                // A session push is dropped while the app is in the foreground or when
                // notifications are disabled in the config.
                if (AppUtils.isAppForeground() or !config.enableNotification) {
                    return
                }
                // Any sessionType other than "P2P" or "GROUP" maps to SessionTypeEnum.None.
                val sessionTypeEnum = when (sessionType) {
                    SESSION_P2P -> SessionTypeEnum.P2P
                    SESSION_GROUP -> SessionTypeEnum.Team
                    else -> SessionTypeEnum.None
                }
                // Notifies only when isSessionUnMute returns true for this session.
                if (CommonUtil.isSessionUnMute(sessionTypeEnum, sessionId)) {
                    sendNotification(title, body, "group_session", MainActivity::class.java)
                    // The unread count grows even if sendNotification drops the message for an
                    // empty title or body. For example, unread 3 and friend requests 2 become
                    // unread 4 and a badge of 6.
                    UserPreferences.setUnReadMessageCount(UserPreferences.unReadMessageCount + 1)
                    updateBadge()
                }
                return
            }
            FRIEND_REQUEST -> {
                if (AppUtils.isAppForeground() or !config.enableNotification) {
                    return
                }
                sendNotification(title, body, "group_friend_request", FriendRequestActivity::class.java)
                // The prefix increment stores the new value, so a stored count of 2 is saved as 3.
                var count = KVCacheManager.getFriendRequestCount()
                KVCacheManager.setFriendRequestCount(++count)
                updateBadge()
                return
            }
            else -> {
            }
        }
        // Only messages whose notificationType matched none of the branches above get here. These
        // checks use the title and body of the notification block, not the data map.
        if (remoteMessage.data["type"] == CIRCLE_NOTIFICATION_NEW_COMMENT) {
            remoteMessage.notification?.title?.let { notificationTitle ->
                remoteMessage.notification?.body?.let { notificationBody ->
                    sendNotification(
                            notificationTitle, notificationBody, "circle_comment", LikesListActivity::class.java
                    )
                }
            }
            return
        }
        // This matches the same string as FRIEND_REQUEST. The counter and badge change even when
        // the notification block has no title or body.
        if (remoteMessage.data["type"] == "FRIEND_REQUEST") {
            if (AppUtils.isAppForeground() or !config.enableNotification) {
                return
            }
            remoteMessage.notification?.title?.let { notificationTitle ->
                remoteMessage.notification?.body?.let { notificationBody ->
                    sendNotification(
                            notificationTitle, notificationBody, "group_friend_request", FriendRequestActivity::class.java
                    )
                }
            }
            var count = KVCacheManager.getFriendRequestCount()
            KVCacheManager.setFriendRequestCount(++count)
            updateBadge()
            return
        }
        // Call invites skip the foreground and config checks, and the group "call_invite" makes
        // sendNotification add the CALL_INVITE extra.
        if (remoteMessage.data["type"] == CALL_INVITE) {
            remoteMessage.notification?.title?.let { notificationTitle ->
                remoteMessage.notification?.body?.let { notificationBody ->
                    sendNotification(
                            notificationTitle, notificationBody, "call_invite", TrtcViewActivity::class.java
                    )
                }
            }
            return
        }
    }

    private fun updateBadge() {
        // The badge shows the sum of the two persisted counters: session unread messages plus
        // friend requests.
        BadgeUtils.updateUnreadCount(UserPreferences.unReadMessageCount + KVCacheManager.getFriendRequestCount())
    }

    /**
     * 当有新token生成时，会回调该函数。
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored before the upload is started.
        KVCacheManager.updateFirebaseToken(token)
        sendRegistrationToServer()
    }

    private fun sendRegistrationToServer() {
        App.getInstance().uploadFirebaseToken()
    }

    /**
     * Builds an intent to clazz with extras chosen by group, wraps it in a PendingIntent and posts
     * the notification, with or without a bitmap.
     */
    private fun sendNotification(
            messageTitle: String?,
            messageBody: String?,
            group: String,
            clazz: Class<out Any?>,
            imageUrl: String? = null,
            postId: String? = null,
            uuid: String? = null,
            link: String? = null
    ) {
        // It returns if either title or body is null or empty, not only when both are.
        if (messageTitle.isNullOrEmpty() or messageBody.isNullOrEmpty()) {
            LogUtils.e(TAG, "标题和消息体都为空，不用创建通知")
            return
        }
        val intent = Intent(this, clazz)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (group == CALL_INVITE) {
            intent.putExtra(CALL_INVITE, CALL_INVITE)
        }
        if (group == "circle_comment") {
            // notification_type is 2 for comment, 1 for like and 0 for follow. The "unreuad_count"
            // key is spelled as it stands, and any reader must use the same spelling.
            intent.putExtra("notification_type", 2)
            intent.putExtra("unreuad_count", 1)
        }
        if (group == "circle_like") {
            intent.putExtra("notification_type", 1)
            intent.putExtra("unreuad_count", 1)
        }
        if (group == "circle_follow") {
            intent.putExtra("notification_type", 0)
            intent.putExtra("unreuad_count", 1)
        }
        if (group == "circle_push") {
            // These extras are null unless the caller passes postId and uuid.
            intent.putExtra("postId", postId)
            intent.putExtra("uuid", uuid)
        }
        if (group == "CAMPUS_GROUP") {
            intent.putExtra("type", "CAMPUS_GROUP")
        }
        if (group == "circle_recommend") {
            intent.putExtra("type", "circle_recommend")
        }
        if (group == "link") {
            intent.putExtra("type", "link")
            intent.putExtra("link", link)
        }
        var reqId = 0
        // Without a uuid, every intent uses request code 0 with FLAG_ONE_SHOT. With a uuid, the
        // stored "CIRCLE_PUSH_NOTIFICATION" counter is increased and used as the request code, so
        // a stored 5 gives code 6 and a separate PendingIntent.
        val pendingIntent = if (uuid.isNullOrEmpty()) {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        } else {
            reqId = KVCacheManager.decodeInt("CIRCLE_PUSH_NOTIFICATION")
            KVCacheManager.encode("CIRCLE_PUSH_NOTIFICATION", ++reqId)
            PendingIntent.getActivity(this, reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val notificationManager = NotificationManagerCompat.from(this)
        if (imageUrl.isNullOrEmpty()) {
            // Notification id 0 is fixed, so each imageless notification replaces the previous one
            // that used id 0.
            notificationManager.notify(0, NotificationFactory.createNotification(messageTitle, messageBody, group, pendingIntent))
        } else {
            // With an image, the notification is posted only in onResourceReady, so nothing is
            // posted unless the bitmap loads.
            Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            // reqId is the notification id here: 0 without a uuid, or the new
                            // counter value with one.
                            notificationManager.notify(reqId, NotificationFactory.createNotification(messageTitle, messageBody, group, pendingIntent, resource))
                        }
                    })
        }
    }

    /**
     * Circle-post notifications carry the raw payload JSON to MainActivity as an extra, so the
     * activity can read the post details itself.
     */
    private fun createNotification(
            messageTitle: String,
            messageBody: String,
            group: String,
            imageUrl: String?,
            payload: String
    ) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("payload", payload)
        // Request code 0 with FLAG_UPDATE_CURRENT means the newest push's payload replaces the
        // extras in any earlier pending intent with code 0.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationManager = NotificationManagerCompat.from(this)
        if (imageUrl.isNullOrEmpty()) {
            notificationManager.notify(0, NotificationFactory.createNotification(messageTitle, messageBody, group, pendingIntent))
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            // Both branches post with id 0, so a new circle push replaces the
                            // previous one.
                            notificationManager.notify(0, NotificationFactory.createNotification(messageTitle, messageBody, group, pendingIntent, resource))
                        }
                    })
        }
    }
}
