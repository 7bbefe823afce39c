/*
 * Renders one record of a one-to-one audio or video call in the chat list and lets the user call
 * the same peer back by tapping it. bindContentView first fails a stale sending message, then
 * picks the icon, text color and bubble from the message direction and call type, and sets the
 * label from the call state and whether the logged-in user was the caller. A tap goes to
 * requestPermission, which re-checks three permissions, looks up the peer as a friend and opens
 * the call screen. The two colors are resolved lazily and shared by every bind of this holder.
 */
package com.obrino.fennelin.im.viewholder

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.session.attachment.P2PAVMessageAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.customize.manager.MsgSendManger
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.database.queryFriendById
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.room.ui.RoomActivity
import com.obrino.fennelin.ui.activity.trtc.TrtcViewActivity
import com.obrino.fennelin.utils.toast
import kotlinx.android.synthetic.main.item_chat_av_msg.view.*

class P2PAVMsgHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    // Resolved on first access, during binding, and reused afterwards; sent bubbles use white
    // text, received ones black.
    private val white by lazy {
        ContextCompat.getColor(context, R.color.white)
    }
    private val black by lazy {
        ContextCompat.getColor(context, R.color.black)
    }

    // Nothing is looked up here; bindContentView reaches the views through the synthetic accessors
    // on view each time.
    override fun inflateContentView() {

    }

    override fun getDisplayAnimationView(): View {
        return view.findViewById(R.id.root_layout);
    }

    override fun bindContentView() {
        // A message still marked sending that is neither queued in MsgSendManger nor flagged as
        // pre-send with local extension attach equal to "1" is set to fail and saved, so it is no
        // longer shown as in flight.
        if (message.status == MsgStatusEnum.sending) {
            val inQueue: Boolean = MsgSendManger.checkMsgInQueue(message.uuid)
            if (!inQueue && (message.localExtension == null || "1" != message.localExtension["attach"])) { //不是预发送消息
                message.status = MsgStatusEnum.fail
                NIMClient.getService(MsgService::class.java).updateIMMessage(message)
            }
        }

        // The cast assumes this holder only receives P2PAVMessageAttachment; any other attachment
        // throws ClassCastException.
        val attachMent = message.attachment as P2PAVMessageAttachment
        // Any callType other than "video" gets the voice icon, in both directions.
        if (isReceivedMessage) {
            if (attachMent.callType == "video") {
                Glide.with(view.iv)
                    .load(R.drawable.av_msg_other_video)
                    .into(view.iv)
            } else {
                Glide.with(view.iv)
                    .load(R.drawable.av_msg_other_voice)
                    .into(view.iv)
            }
            view.tv.setTextColor(black)
            view.container.setBackgroundResource(R.drawable.rounded_text_bg_receive)
        } else {
            if (attachMent.callType == "video") {
                Glide.with(view.iv)
                    .load(R.drawable.av_msg_me_video)
                    .into(view.iv)
            } else {
                Glide.with(view.iv)
                    .load(R.drawable.av_msg_me_voice)
                    .into(view.iv)
            }
            view.tv.setTextColor(white)
            view.container.setBackgroundResource(R.drawable.rounded_text_bg)
        }

        val myId = KVCacheManager.loginResult.id
        // The caller field is compared with the logged-in user id to word the label from that
        // user's side; "busy" clears the text, and a state not matched here leaves it as it was.
        when (attachMent.callState) {
            "rejected" -> {
                if (attachMent.caller == myId) {
                    view.tv.text = "Call declined by user"
                } else {
                    view.tv.text = "Call declined"
                }
            }
            "canceled" -> {
                if (attachMent.caller == myId) {
                    view.tv.text = "Call canceled"
                } else {
                    view.tv.text = "Call canceled by caller"
                }
            }
            "end" -> {
                // callDuration is treated as milliseconds by getDisplayTime, so 75500 shows "Call
                // duration 01:15".
                view.tv.text = "Call duration " + getDisplayTime(attachMent.callDuration.toLong())
            }
            "busy" -> {
                view.tv.text = ""
            }
            "noanswer" -> {
                if (attachMent.caller == myId) {
                    view.tv.text = "Line busy. Call not answered"
                } else {
                    view.tv.text = "Missed call"
                }

            }
        }

        // The long press is forwarded to the content container, so the long-click handling on that
        // container runs for this bubble too.
        view.root_layout.setOnLongClickListener {
            onP2PAVLongClicked()
            true
        }
        view.root_layout.setOnClickListener {
            // Taps are ignored while the list is in multi-select mode.
            if (msgAdapter.isMultiSelect) {

            } else {
                // No new call is started while RoomActivity reports a room in progress.
                if (RoomActivity.Companion.inRoomNow()) {
                    toast("You have a call in progress", "hint")
                    return@setOnClickListener
                }
                requestPermission(attachMent)
            }
        }
    }

    // Works on whole seconds from integer division. 5000 gives "00:05", 75500 gives 75 s, which is
    // 1 minute and 15 s, so "01:15". Anything under 1000 ms gives an empty string. Minutes are not
    // wrapped into hours, so 3725000 gives "62:05".
    private fun getDisplayTime(duration: Long): String {
        val second = duration / 1000
        var time = ""
        if (second >= 1 && second < 10) {
            time = "00:0$second"
        } else if (second in 10..59) {
            time = "00:$second"
        } else if (second >= 60) {
            val sb = StringBuilder("")
            val minute = second / 60
            if (minute < 10) {
                sb.append("0")
            }
            sb.append(minute).append(":")
            val sec = second % 60
            if (sec < 10) {
                sb.append("0").append(sec)
            } else {
                sb.append(sec)
            }
            time = sb.toString()
        }
        return time
    }

    /**
     * 长按
     */
    private fun onP2PAVLongClicked() {
        contentContainer.performLongClick()
    }


    // Asks for the microphone, camera and storage groups through PermissionUtils and calls the
    // peer back only from the granted callback.
    private fun requestPermission(attachMent: P2PAVMessageAttachment) {
        PermissionUtils.permission(
            "MICROPHONE",
            "CAMERA",
            "STORAGE"
        )
            .callback(object : PermissionUtils.FullCallback {
                // Each of RECORD_AUDIO, CAMERA and WRITE_EXTERNAL_STORAGE is checked again one by
                // one against the application context, not taken from permissionsGranted.
                override fun onGranted(permissionsGranted: List<String>) {
                    val audioRecord =
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                                Utils.getApp(),
                                Manifest.permission.RECORD_AUDIO
                            )
                        ) {
                            true
                        } else {
                            false
                        }
                    val audioCamera =
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                                Utils.getApp(),
                                Manifest.permission.CAMERA
                            )
                        ) {
                            true
                        } else {
                            false
                        }
                    val audioStorage =
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                                Utils.getApp(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            true
                        } else {
                            false
                        }
                    // The call starts only when all three are granted; otherwise an error is
                    // logged and nothing else happens.
                    if (!audioRecord || !audioCamera || !audioStorage) {
                        LogUtils.e("进入拍摄页面授予的权限小于请求的权限")
                    } else {
                        val me = KVCacheManager.loginResult
                        val myBean = TrtcUserInfoBean(me.id, me.profilePic, me.nickname)
                        // The context must be a LifecycleOwner, or the cast throws. The callee id
                        // is the session id. The friend lookup only supplies the avatar and
                        // nickname, which stay null when no friend record is found.
                        queryFriendById(
                            view.context as LifecycleOwner,
                            message.sessionId
                        ) {
                            var list = ArrayList<TrtcUserInfoBean>()
                            list.add(
                                TrtcUserInfoBean(
                                    message.sessionId,
                                    it?.user?.profilePic,
                                    it?.user?.nickname
                                )
                            )
                            // TrtcViewActivity receives 2 for a video call and 1 for any other
                            // call type.
                            val isVideo = if (attachMent.callType == "video") 2 else 1
                            TrtcViewActivity.startCallSomeone(view.context, myBean, list, isVideo)
                        }
                    }
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    // Only a permanent denial shows the dialog that leads to the app's system
                    // settings; an ordinary denial returns silently.
                    if (permissionsDeniedForever.isNotEmpty()) {
                        MaterialDialog(view.context).show {
                            message(
                                text = "To continue, you have to enable microphone, camera and storage permissions for FenneLin in system settings"
                            )
                            positiveButton(text = "Setting") {
                                it.dismiss()
                                PermissionUtils.launchAppDetailsSettings()
                                //跳转授权页面
                            }
                            negativeButton(text = "Cancel")
                        }
                    }
                }
            })
            .request()
    }

    override fun forceSetBackground(): Boolean {
        return true
    }

    // Layout whose root_layout, iv, tv and container views bindContentView fills.
    override fun getContentResId(): Int {
        return R.layout.item_chat_av_msg
    }

    override fun isNotSupportMultiSelect(): Boolean {
        return true
    }

}
