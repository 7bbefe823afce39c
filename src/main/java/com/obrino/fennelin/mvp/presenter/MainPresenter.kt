/*
 * Backs the main screen's presenter: it sends profile and QR-code requests through ApiNetManager,
 * queries the gRPC CallService for call signatures and participant lists, turns notification-tap
 * intents into navigation, reports push opens, and writes local team tip messages. Each request
 * builds an Observable, composes RxHelper.singleModeThread, binds to a lifecycle and subscribes
 * with callbacks that forward the result or error to the nullable view. Every gRPC call opens its
 * own SSL channel and shuts it down from the stream observer once the call errors or completes.
 * parseIntent checks three sources of extras in a fixed priority order and swallows every
 * exception it meets.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.JumpHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.FriendRequestActivity
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.localmodel.CirclePushDetail
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.MainContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.other.WrapUrlModel
import com.obrino.fennelin.netmodule.model.im.NotificationParamsModel
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.ui.fragment.circle.LikesListActivity

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.call.v1.CallServiceGrpc
import fennelin.api.call.v1.GenUserSigRequest
import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.QueryRequest
import fennelin.api.call.v1.QueryResponse
import fennelin.api.circle.notificationreport.v1.EventType
import fennelin.api.circle.notificationreport.v1.NotificationReportRequest
import fennelin.api.circle.notificationreport.v1.NotificationReportResponse
import fennelin.api.circle.notificationreport.v1.PushNotificationReportServiceGrpc

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The view is passed to BasePresenterImpl and read back as the nullable view, so every callback
 * below does nothing once it is null.
 */
class MainPresenter(view: MainContract.View) : BasePresenterImpl<MainContract.View>(view), MainContract.Presenter {
    /**
     * isShowLoading is passed for both boolean parameters of LoadingNetObserver; on success the
     * returned string is ignored and only updateUserInfoSuccess is called.
     */
    override fun updateProfile(model: UpdatePersonalInfoModel, isShowLoading: Boolean) {
        var updateUserSigObservable =
            ApiNetManager.updatePersonalInfo(model)
        updateUserSigObservable
                .compose(
                    RxHelper.singleModeThread()
                )
                .`as`(
                    bindToLifecycle<BaseModel<String>>()
                )
                .subscribe(
                    com.obrino.fennelin.netmodule.LoadingNetObserver(
                        view?.obtainContext(), isShowLoading, isShowLoading, { s -> view?.updateUserInfoSuccess() }, { s ->
                            view?.showError(s)
                        })
                )
    }

    /**
     * On success the view receives the URL joined with itself by two commas, so "u" becomes
     * "u,,u".
     */
    override fun getQrCodeUrl() {
        ApiNetManager.getNewQRCode("GET")
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle<BaseModel<WrapUrlModel>>())
                .subscribe(NetObserver({ t ->
                    view?.handleQrCodeUrl(t.url + ",," + t.url)
                }, { s -> view?.showError(s) }))
    }

    /**
     * mContext must be a LifecycleOwner such as an activity, because the cast below throws for any
     * other non-null Context.
     */
    override fun getTrtcUserSig(mContext: Context, callId: String) {
        val channel = ChannelUtil.getSSLChannel()
        val asyncStub: CallServiceGrpc.CallServiceStub = CallServiceGrpc.newStub(channel)
        val request = GenUserSigRequest.newBuilder()
                .setCallId(callId)
                .build()

        // Bridges the asynchronous gRPC stream into an Observable; only non-null responses are
        // emitted, so a null value from the stub is silently dropped.
        Observable.create<GenUserSigResponse> { emitter ->
            asyncStub.genUserSig(request, object : StreamObserver<GenUserSigResponse> {
                override fun onError(t: Throwable?) {
                    if (t != null) {
                        // Only a non-null throwable reaches the subscriber, but the channel is
                        // shut down in either case.
                        emitter.onError(t)
                    }
                    // The isShutdown check keeps a second shutdown off a channel already closed.
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    // Completion is signalled to the subscriber before the channel is closed.
                    emitter.onComplete()
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onNext(value: GenUserSigResponse?) {
                    if (value != null) {
                        emitter.onNext(value)
                    }
                }
            })
        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner?))
                .subscribe({ response ->
                    view?.getTrtcUserSigSuccess(response)
                }, { e ->
                    view?.getTrtcUserSigFail(e)
                })
    }

    /**
     * Same channel-per-call pattern as getTrtcUserSig, sending a QueryRequest for the call and
     * handing each QueryResponse to getTrtcUserListSuccess.
     */
    override fun getTrtcUserList(mContext: Context, callId: String) {
        val channel = ChannelUtil.getSSLChannel()
        val asyncStub: CallServiceGrpc.CallServiceStub = CallServiceGrpc.newStub(channel)
        val request = QueryRequest.newBuilder()
                .setCallId(callId)
                .build()

        Observable.create<QueryResponse> { emitter ->
            asyncStub.query(request, object : StreamObserver<QueryResponse> {
                override fun onError(t: Throwable?) {
                    if (t != null) {
                        emitter.onError(t)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onNext(value: QueryResponse?) {
                    if (value != null) {
                        emitter.onNext(value)
                    }
                }
            })
        }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner?))
                .subscribe({ response ->
                    view?.getTrtcUserListSuccess(response)
                }, { e ->
                    view?.getTrtcUserListFail(e)
                })
    }

    /**
     * First match wins: a "payload" extra, then the NIM notify content, then the app's own extras;
     * any parse failure, missing key or failed !! lands in the catch below and only logs.
     */
    fun parseIntent(activity: MainActivity, intent: Intent) {
        try {
            if (intent.hasExtra("payload")) {
                val payload: String? = intent.getStringExtra("payload")
                LogUtils.dTag("LCLog.Push", "payload:$payload")
                // The payload's "extras" value is itself a JSON string, parsed again below; for
                // example {"extras":"{\"type\":\"NEW_COURSES\"}"} ends in jump2CampusGroup.
                val extras: String? = JSONObject(payload).getString("extras")
                extras?.let {
                    JSONObject(it)
                }?.also {
                    // getString throws when "type" is absent, so such a payload does nothing
                    // beyond the log line.
                    val eventType = it.getString("type")
                    when (eventType) {
                        "circle_new_post_push", "CIRCLE_RECOMMENDED_POST_PUSH" -> {
                            // Gson reads the raw extras string a second time into
                            // CirclePushDetail; a missing post_id throws at the !! before any jump
                            // or report.
                            val detail = Gson().fromJson<CirclePushDetail>(extras, CirclePushDetail::class.java);
                            val postId = detail.post_id
                            val uuid = detail.uuid
                            view?.jump2CircleDetail(postId!!)
                            // Runs only after the jump call returns, with the uuid that may be
                            // null and is then ignored by report2Server.
                            report2Server(uuid)
                        }

                        "NEW_COURSES" -> {
                            view?.jump2CampusGroup()
                        }

                        "LINK" -> {
                            // The link comes from the intent's own extras, not from the JSON
                            // payload.
                            val link = intent.getStringExtra("link")
                            if (link != null && link.startsWith("2")) {
                            }

                            if (link != null) {
                                // Needs a live view, since a null view makes the !! throw and the
                                // exception is only logged.
                                JumpHelper.joinRoomByLink(link, view?.obtainContext()!!);
                            }
                        }

                        "FRIEND_REQUEST" -> {
                            activity.startActivity(Intent(activity, FriendRequestActivity::class.java))
                        }

                        "circle_notification_new_comment" ->
                        {
                            // The three circle notification cases differ only in the type string
                            // and notification_type, which is 2 for comments, 0 for likes and 1
                            // for follows; each passes 1 as unreuad_count.
                            val intent = Intent(activity, LikesListActivity::class.java)
                            intent.putExtra("type", "circle_notification_new_comment")
                            intent.putExtra("notification_type", 2)
                            intent.putExtra("unreuad_count", 1)
                            activity.startActivity(intent)
                        }
                        "circle_notification_new_like" ->
                        {
                            val intent = Intent(activity, LikesListActivity::class.java)
                            intent.putExtra("type", "circle_notification_new_like")
                            intent.putExtra("notification_type", 0)
                            intent.putExtra("unreuad_count", 1)
                            activity.startActivity(intent)
                        }
                        "circle_notification_new_follow" ->
                        {
                            val intent = Intent(activity, LikesListActivity::class.java)
                            intent.putExtra("type", "circle_notification_new_follow")
                            intent.putExtra("notification_type", 1)
                            intent.putExtra("unreuad_count", 1)
                            activity.startActivity(intent)
                        }

                        "call_invite" -> {
                            // Both ids are required keys in the extras JSON; either one missing
                            // throws before the event is posted.
                            val peerId = it.getString("invitor_id")
                            val callId = it.getString("call_id")
                            // Posts event code 353 with empty first two fields; the own-extras
                            // branch below posts the same code, so both reach the same subscriber.
                            EventBus.getDefault().post(EventHelper.create(353, NotificationParamsModel("", "", callId, peerId)))
                        }

                        else -> {
                            // Only payloads carrying "sessionType" open a chat: 0 opens a P2P
                            // session with sessionId, any other value opens a team session.
                            if (it.has("sessionType")) {
                                val sessionType = it.getInt("sessionType")
                                val sessionId = it.getString("sessionId");

                                if (sessionType == 0) {
                                    NimUIKit.startP2PSession(activity, sessionId, false)
                                } else {
                                    NimUIKit.startTeamSession(activity, sessionId, false)
                                }
                            }

                        }
                    }

                }
            }else if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                // The cast throws if the extra is not an IMMessage, which is then caught and
                // logged.
                val notifyContent = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as IMMessage;
                LogUtils.dTag("LCLog.Push", "com.netease.nim.EXTRA.NOTIFY_CONTENT:${Gson().toJson(notifyContent)}")
                // Removing the extra means a later parseIntent on this same Intent object no
                // longer takes this branch.
                intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
                val sessionType = notifyContent.sessionType;
                // Only P2P and Team sessions are opened; every other session type is ignored.
                when (sessionType) {
                    SessionTypeEnum.P2P -> {
                        NimUIKit.startP2PSession(view?.obtainContext(), notifyContent.sessionId, false)
                    }

                    SessionTypeEnum.Team -> {
                        NimUIKit.startTeamSession(view?.obtainContext(), notifyContent.sessionId, false);
                    }
                    else -> {
                    }
                }
            } else if (intent.hasExtra("type") || intent.hasExtra("postId") || intent.hasExtra("call_invite")) {
                // The extras of the app's own notifications (MyFirebaseMessagingService.sendNotification)
                // go where the same pushes' payloads go above.
                when {
                    // A postId takes precedence over call_invite and type when several are
                    // present.
                    intent.hasExtra("postId") -> {
                        view?.jump2CircleDetail(intent.getStringExtra("postId")!!)
                        report2Server(intent.getStringExtra("uuid"))
                    }
                    // Missing call_id or invitor_id become empty strings here instead of throwing.
                    intent.hasExtra("call_invite") -> EventBus.getDefault().post(EventHelper.create(353,
                        NotificationParamsModel("", "", intent.getStringExtra("call_id") ?: "", intent.getStringExtra("invitor_id") ?: "")))
                    else -> when (intent.getStringExtra("type")) {
                        "link" -> JumpHelper.joinRoomByLink(intent.getStringExtra("link")!!, activity)
                        "CAMPUS_GROUP" -> view?.jump2CampusGroup()
                        "circle_recommend" -> view?.jump2CircleExplore()
                    }
                }
            }

        } catch (e: Exception) {
            // Failures never reach the view; they are only logged under the push tag.
            LogUtils.eTag("LCLog.Push", "parseIntent:$e")
        }
    }

    /**
     * 接收推送点击事件后，上报到服务器
     */
    private fun report2Server(uuid: String?) {
        // Pushes without a uuid, null or empty, are not reported.
        if (uuid.isNullOrEmpty()) {
            return
        }
        // The channel and stub are created inside the create block, so nothing is opened until the
        // subscribe at the end; no item is ever emitted and the empty subscriber ignores the
        // outcome.
        Observable.create<QueryResponse> { _ ->
            val channel = ChannelUtil.getSSLChannel()
            val asyncStub: PushNotificationReportServiceGrpc.PushNotificationReportServiceStub = PushNotificationReportServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(asyncStub)
            // Reports the uuid with EVENT_TYPE_APP_OPEN; the response is ignored and the channel
            // is shut down on error or completion.
            asyncStub.notificationReport(NotificationReportRequest.newBuilder().setUuid(uuid).setEventType(EventType.EVENT_TYPE_APP_OPEN).build(), object : StreamObserver<NotificationReportResponse> {
                override fun onError(t: Throwable?) {
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

                override fun onNext(value: NotificationReportResponse?) {
                }
            })
        }
            .compose(RxHelper.singleModeThread())
            .subscribe {

            }

    }

    /**
     * The map must hold a String under "groupId", otherwise the cast throws and nothing here
     * catches it; the whole map becomes the tip message's local extension.
     */
    fun generateTipMessage(map: Map<String, Any>) {
        val groupId = map.get("groupId") as String
        val message = MessageBuilder.createTipMessage(groupId, SessionTypeEnum.Team)
        message.localExtension = map
        val config = CustomMessageConfig()
        // The tip does not add to the team session's unread count and is marked successful, so it
        // is never treated as a pending send.
        config.enableUnreadCount = false
        message.config = config
        message.status = MsgStatusEnum.success
        // Saves the tip only to the local message store, passing true and the current clock time
        // as its timestamp.
        NIMClient.getService<MsgService>(MsgService::class.java).saveMessageToLocalEx(message, true, System.currentTimeMillis())
    }

}
