/*
 * Adds a call button to the chat panel that starts one-to-one or group audio/video calls, and
 * builds the custom chat messages that record call results and meeting invitations. A tap in
 * onClick runs guard checks and opens SelectVideoCallDialog. The user's choice arrives in
 * onBottomSelect, which requests permissions and then takes one of three paths. A one-to-one call
 * resolves the peer's profile and goes to startCallSomeone. A group call goes to a member picker
 * or, for large groups, a room-naming screen, whose results come back through onActivityResult.
 * One shared instance, created by getInstance and registered with EventBus, keeps mType and
 * memberCount between these steps.
 */
package com.obrino.fennelin.im.session.actions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.session.actions.BaseAction
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.attachment.MeetingMessageAttachment
import com.netease.nim.uikit.business.session.attachment.P2PAVMessageAttachment
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.database.queryFriendById
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.dialog.SelectVideoCallDialog
import com.obrino.fennelin.localmodel.MemberInTeam
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.room.ui.RoomActivity
import com.obrino.fennelin.ui.activity.trtc.MoreMemberActivity
import com.obrino.fennelin.ui.activity.trtc.TrtcViewActivity
import com.obrino.fennelin.ui.activity.trtc.TrtcViewRoomActivity
import com.obrino.fennelin.ui.activity.trtc.selector.SelectMemberActivity
import com.obrino.fennelin.utils.ToastUtil
import com.obrino.fennelin.utils.toast

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The private constructor means instances come only from getInstance in the companion. The class
 * is both the chat action and the listener for the call-type dialog.
 */
class VideoCallAction private constructor() : BaseAction(R.drawable.chat_icon_video_call_selector, R.drawable.chat_icon_video_call_snap_selector,
    R.string.video_call_action), SelectVideoCallDialog.OnBottomSelectListener {


    /**
     * Decides between the member picker and the room-naming screen, and is passed on to
     * TrtcViewRoomActivity. This class only reads it, so it must be set before a group call
     * starts.
     */
    var memberCount = 0
    /**
     * Holds the call type chosen in the dialog. It is stored before the asynchronous friend lookup
     * and the started activities, so startCallSomeone and onActivityResult can still pass it on
     * after they return.
     */
    var mType: Int = 0

    /**
     * Registration happens once per instance, so onMessage receives GROUP_CALL events for as long
     * as the shared instance exists.
     */
    init {
        EventBus.getDefault().register(this)
    }

    // 反序列化时仍返回单例
    private fun readResolve(): Any = instance!!

    /**
     * The guards run in order and the first one that fails ends the tap. Only the network check
     * returns without a message; the others show a hint.
     */
    override fun onClick() {


        if (!NetworkUtils.isConnected()) {
            return
        }

        //判断是否好友
        if (!NimUIKitImpl.getCommonP2PSessionCustomization().isReverse && sessionType == SessionTypeEnum.P2P) {
            // Reaching this line means a P2P session without the reverse friendship flag. The cast
            // requires the host activity to be a P2PMessageActivity.
            val chatUserName = (container.activity as P2PMessageActivity).chatUserName
            toast("You are not friends with $chatUserName, Send a request to connect with $chatUserName", "hint")
            return
        }
        // Blocks a call when the session peer's account equals the logged-in user's id.
        if (account == KVCacheManager.getLoginResult().id) {
            toast("Don't send a call to yourself", "hint")
            return
        }

        // This is the app-wide flag that startCallSomeone sets to true, so it stops a second call
        // from being started while one is marked active.
        if (App.getInstance().isCalling) {
            ToastUtil.showInBottom(container.activity, container.activity.getString(R.string.In_the_call))
            return
        }
        // The dialog is shown first and its listener attached right after; the user's choice comes
        // back through onBottomSelect.
        SelectVideoCallDialog.newInstance().apply {
            show(container.activity.supportFragmentManager, "tag")
            setOnBottomSelectListener(this@VideoCallAction)
        }
    }

    /**
     * This check refuses a call while a room is open. Only after it passes are the microphone,
     * camera and storage permission groups requested.
     */
    override fun onBottomSelect(selectType: Int) {
        if (RoomActivity.inRoomNow()) {
            toast("You have a call in progress", "hint")
            return
        }
        PermissionUtils.permission("MICROPHONE", "CAMERA", "STORAGE")
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {

                    // Each runtime permission is checked again by hand. The call proceeds only if
                    // all three are granted, even after the granted callback.
                    val hasMicPermission = ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.RECORD_AUDIO) ==
                            PackageManager.PERMISSION_GRANTED
                    val hasCamPermission = ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED
                    val hasStoragePermission = ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED
                    if (hasMicPermission && hasCamPermission && hasStoragePermission) {
                        mType = selectType

                        if (container.sessionType == SessionTypeEnum.P2P) {
                            val callUserInfoList = ArrayList<TrtcUserInfoBean>()

                            // The friend is looked up in the local database, tied to the
                            // activity's lifecycle. A local match builds the callee entry straight
                            // from the stored profile; no match falls back to the network below.
                            queryFriendById(container.activity as LifecycleOwner, account) {
                                if (it != null) {
                                    val trtcUserInfoBean =
                                        TrtcUserInfoBean(container.account, it?.user?.profilePic, it?.user?.nickname)
                                    callUserInfoList.add(trtcUserInfoBean)
                                    startCallSomeone(callUserInfoList)
                                } else {
                                    // On success this takes the same path as a local match. On
                                    // failure it logs and shows a hint, and no call is started, so
                                    // isCalling is left untouched.
                                    ApiNetManager.getFriendInfo(account)
                                        .compose(RxHelper.singleModeThread())
                                        .`as`(bindToLifecycle(container.activity as LifecycleOwner))
                                        .subscribe(NetObserver(
                                            { friendBean ->
                                                val trtcUserInfoBean =
                                                    TrtcUserInfoBean(container.account, friendBean.user?.profilePic, friendBean.user?.nickname)
                                                callUserInfoList.add(trtcUserInfoBean)
                                                startCallSomeone(callUserInfoList)

                                            }, { t ->
                                                LogUtils.e("拨号查询好友失败")
                                                toast("Unable to start the call, please try again", "hint")
                                            }
                                        ))
                                }
                            }


                        } else {
                            /**
                             * 人数不超过20时选择会议成员，否则进入多人房间设置
                             */
                            if (memberCount <= 20) {
                                // With memberCount 20 the member picker opens; with 21 the
                                // room-naming screen opens instead.
                                selectMeetingMember()
                            } else {
                                // The host's nickname and the call type go to the naming screen.
                                // Its result comes back to onActivityResult under
                                // MORE_MEMBER_HOST_RENAME.
                                Intent(container.activity, MoreMemberActivity::class.java).apply {
                                    putExtra("host_name", KVCacheManager.getLoginResult().nickname)
                                    putExtra("call_type", mType)
                                    container.activity.startActivityForResult(this, makeRequestCode(MORE_MEMBER_HOST_RENAME))
                                }
                            }
                        }
                    } else {
                        LogUtils.e("进入拍摄页面授予的权限小于请求的权限")
                    }

                }

                // Only permanently denied permissions trigger the dialog pointing to system
                // settings. A denial that can still be asked again does nothing.
                override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {

                    if (permissionsDeniedForever!!.isNotEmpty()) {
                        MaterialDialog(container.activity).show {
                            message(text = "To continue, you have to enable microphone, camera and storage permissions for FenneLin in system settings")
                            positiveButton(text = "Setting") {
                                it.dismiss()
                                PermissionUtils.launchAppDetailsSettings()
                            }
                            negativeButton(text = "Cancel")
                        }
                    }
                }

            }).request()
    }

    /**
     * isCalling is set to true before either call screen opens. The caller's own entry is built
     * from the cached login result.
     */
    fun startCallSomeone(callUserInfoList: MutableList<TrtcUserInfoBean>) {
        App.getInstance().isCalling = true
        val selfUserInfo =
            TrtcUserInfoBean(KVCacheManager.getLoginResult().id, KVCacheManager.getLoginResult().profilePic, KVCacheManager.getLoginResult().nickname)
        if (container.sessionType == SessionTypeEnum.P2P) {
            TrtcViewActivity.startCallSomeone(container.activity, selfUserInfo, callUserInfoList, mType)
        } else {
            // For a team call the session account is passed as the group id, together with
            // memberCount. The room name is passed empty.
            TrtcViewRoomActivity.startCallSomeone(container.activity, selfUserInfo, callUserInfoList, container.account, memberCount, mType, "")
        }
    }

    /**
     * 选择会议成员
     */
    private fun selectMeetingMember() {
        // The wrapped request code brings the picker's result back to onActivityResult.
        SelectMemberActivity.start(container.activity, container.account, makeRequestCode(SELECTED_MEETING_MEMBER))
    }

    /**
     * Two results are handled here, and both need RESULT_OK. The base class is called afterwards
     * whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        /**
         * 选择会议人
         */
        if (SELECTED_MEETING_MEMBER == requestCode && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                // The picker returns its choices as a serialized list under "app_data". Each
                // chosen member becomes one callee entry, with the same field order as the other
                // entries: id, portrait, nickname.
                val realSelectedResults = data.getSerializableExtra("app_data") as List<MemberInTeam>
                val callUserInfoList = ArrayList<TrtcUserInfoBean>()
                realSelectedResults.forEach { memberInTeam ->
                    val trtcUserInfoBean = TrtcUserInfoBean(memberInTeam?.userId, memberInTeam?.portrait, memberInTeam?.nickName)
                    callUserInfoList.add(trtcUserInfoBean)
                }
                startCallSomeone(callUserInfoList)
            }
        }

        /**
         * 设置房间名称
         */
        if (MORE_MEMBER_HOST_RENAME == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            // If no name is returned, a default is built from the nickname. For example, nickname
            // "Host" gives "Host create room".
            val roomName = data?.getStringExtra("app_data") ?: "${KVCacheManager.getLoginResult().nickname} create room"
            val selfUserInfo =
                TrtcUserInfoBean(KVCacheManager.getLoginResult().id, KVCacheManager.getLoginResult().profilePic, KVCacheManager.getLoginResult().nickname)
            // The room starts with an empty invitee list. Unlike startCallSomeone, this path does
            // not set isCalling.
            TrtcViewRoomActivity.startCallSomeone(container.activity, selfUserInfo, ArrayList(), container.account, memberCount, mType, roomName)

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    //发送音视频通话挂断结果的消息
    fun sendP2PMessage(callerId: String?, duration: Long, callState: String, callType: String) {
        // Builds the call-result attachment; a null caller id is stored as "unknown". The
        // attachment's JSON is also put under "data" in the remote extension.
        val attachment = P2PAVMessageAttachment("").apply {
            caller = callerId ?: "unknown"
            callDuration = duration
            this.callState = callState
            this.callType = callType
        }
        val map: MutableMap<String, Any> = HashMap(2)
        //数据
        map["data"] = attachment.toJson(true)
        val message: IMMessage = MessageBuilder.createCustomMessage(
            container.account,
            container.sessionType,
            container.activity.getString(R.string.str_digest_av_p2p),  // 消息内容的推送文案
            attachment
        )
        //设置服务器消息计数和未读计数
        message.remoteExtension = map
        // The message's existing config is reused when present. Snap sessions turn off history,
        // and every call-result message is kept out of the unread count.
        var config = message.config
        if (config == null) {
            config = CustomMessageConfig()
        }
        if (container.isSanpMsg) {
            config.enableHistory = false
        }
        config.enableUnreadCount = false
        message.config = config
        // Hands the message to sendMsg to be stored and shown.
        sendMsg(message)
    }


    //发送会议消息
    fun sendMeetingMessage(imageId: String?, invitationCode: String, topic: String, callId: String) {
        // Builds the meeting-invitation attachment the same way as sendP2PMessage, with a null
        // caller stored as "unknown". It uses the meeting push digest and the same snap and
        // unread-count settings.
        val attachment = MeetingMessageAttachment("").apply {
            caller = imageId ?: "unknown"
            this.invitationCode = invitationCode
            this.topic = topic
            this.callId = callId
        }
        val map: MutableMap<String, Any> = HashMap(2)
        //数据
        map["data"] = attachment.toJson(true)
        val message: IMMessage = MessageBuilder.createCustomMessage(
            container.account,
            container.sessionType,
            container.activity.getString(R.string.str_digest_av_meeting),  // 消息内容的推送文案
            attachment
        )
        //设置服务器消息计数和未读计数
        message.remoteExtension = map
        var config = message.config
        if (config == null) {
            config = CustomMessageConfig()
        }
        if (container.isSanpMsg) {
            config.enableHistory = false
        }
        config.enableUnreadCount = false
        message.config = config
        sendMsg(message)
    }


    private fun sendMsg(message: IMMessage) {
        // The message is saved locally, with notify false and the current time; the proxy shows it
        // in the open message list and hands it to the send queue.
        NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(message, false, System.currentTimeMillis())
        container.proxy.addLocalMessage(message)
    }


    /**
     * 选择会议成员
     */
    private val SELECTED_MEETING_MEMBER = 13

    /**
     * 设置会议房间名称
     */
    private val MORE_MEMBER_HOST_RENAME = 14

    /**
     * Holds the single shared instance used by the chat panel and by EventBus.
     */
    companion object {
        private const val LOCK = "LOCK"
        private var instance: VideoCallAction? = null

        /**
         * The first call creates the instance, and with it the EventBus registration, inside a
         * lock. Later calls return that same instance.
         */
        fun getInstance(): VideoCallAction {
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) {
                        instance = VideoCallAction()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Runs on the main thread and reacts only to GROUP_CALL. It skips the network, friend and self
     * checks from onClick and repeats only the in-call check before opening the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(model: EventMessage) {
        if (model.key == EventHelper.GROUP_CALL) {
            if (App.getInstance().isCalling) {
                ToastUtil.showInBottom(container.activity, container.activity.getString(R.string.In_the_call))
                return
            }
            SelectVideoCallDialog.newInstance().apply {
                show(container.activity.supportFragmentManager, "tag")
                setOnBottomSelectListener(this@VideoCallAction)
            }
        }
    }
}
