/*
 * Renders a chat message carrying a meeting attachment as a card that shows the meeting topic and
 * the caller's avatar, and turns a tap on the card into joining the call. Binding sets the topic
 * right away, then fetches the caller's profile and applies the avatar only if the holder still
 * shows the same message. A tap is debounced and disables the card. It then requests microphone,
 * camera and storage permissions and asks the call service over gRPC whether the call is still
 * open. On a reply it either shows a call-ended toast or starts JoinMeetingActivity with the
 * attachment's details. The denial, error and reply paths each make the card clickable again, and
 * long presses are forwarded to the content container.
 */
package com.obrino.fennelin.im.viewholder

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.business.session.attachment.MeetingMessageAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.ui.activity.trtc.JoinMeetingActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.toast
import com.uber.autodispose.ObservableSubscribeProxy

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.functions.Consumer

import fennelin.api.call.v1.CallServiceGrpc
import fennelin.api.call.v1.DialType
import fennelin.api.call.v1.OpenQueryRequest
import fennelin.api.call.v1.OpenQueryResponse

class MeetingMsgHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    override fun getContentResId(): Int {
        return R.layout.item_chat_meeting_msg
    }

    override fun inflateContentView() {
        // Cast assumes the comment container sits in a LinearLayout; the negative 21dp top margin
        // pulls it up to overlap the card.
        val marginLayoutParams = commentContainer.layoutParams as LinearLayout.LayoutParams
        marginLayoutParams.topMargin = -SizeUtils.dp2px(21f)
        commentContainer.layoutParams = marginLayoutParams
    }

    override fun bindContentView() {
        // The cast throws if this holder is bound to a message whose attachment is not a
        // MeetingMessageAttachment.
        val attachment = message.attachment as MeetingMessageAttachment
        val tvCardName = view.findViewById<AppCompatTextView>(R.id.tv_card_name)

        tvCardName.text = attachment.topic

        // Holders are recycled, so by the time the profile request returns this holder may show
        // another message; the identity check below skips the avatar load in that case.
        val boundMessage = message
        // With no caller no request is made and the avatar view is left as it was.
        attachment.caller?.let {
            ApiNetManager.getFriendInfo(it)
                    .compose(RxHelper.singleModeThread())
                    .subscribe(NetObserver({

                        val profilePic = it.user?.profilePic

                        val ivCardAvatar = view.findViewById<RCImageView>(R.id.iv_card_avatar)

                        if (message === boundMessage) {
                            loadAvatar(context, profilePic, R.drawable.chat_icon_default_avatar_changed, ivCardAvatar)
                        }


                    }, {
                    }))

        }

        val qRoot = view.findViewById<RelativeLayout>(R.id.q_root)

        qRoot.setOnClickListener {

            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            val q_root = view.findViewById<RelativeLayout>(R.id.q_root)

            // The card stays disabled until the attempt ends, so repeated taps cannot start
            // parallel permission requests or queries.
            q_root.isClickable = false

                PermissionUtils.permission("MICROPHONE", "CAMERA", "STORAGE")
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(permissionsGranted: List<String?>) {
                                // Proceed only when all three permissions are held
                                val audio = ContextCompat.checkSelfPermission(Utils.getApp(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                                val camera = ContextCompat.checkSelfPermission(Utils.getApp(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                                val storage = ContextCompat.checkSelfPermission(Utils.getApp(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                                // If any permission is still missing, the holder only logs and
                                // re-enables the card; no query is sent.
                                if (!audio || !camera || !storage) {
                                    LogUtils.e("进入拍摄页面授予的权限小于请求的权限")
                                    view.findViewById<RelativeLayout>(R.id.q_root).isClickable = true

                                } else {
                                    // Each tap opens its own SSL channel, which the stream
                                    // observer shuts down on error or completion.
                                    val channel = ChannelUtil.getSSLChannel()
                                    val asyncStub = CallServiceGrpc.newStub(channel)
                                    // Adapts the gRPC async callback to an Observable, so the
                                    // reply can be switched to the UI thread by RxHelper and bound
                                    // to a lifecycle.
                                    val singleOfGroupMembers = Observable.create<OpenQueryResponse> {
                                        val req = OpenQueryRequest.newBuilder().setCallId(attachment.callId).build()
                                        asyncStub.openQuery(req, object : StreamObserver<OpenQueryResponse> {
                                            override fun onNext(value: OpenQueryResponse?) {
                                                // Null responses are dropped rather than emitted.
                                                value?.let(it::onNext)
                                            }

                                            override fun onError(t: Throwable?) {
                                                t?.let(it::onError)
                                                // The isShutdown check keeps the channel from being
                                                // shut down twice.
                                                if (!channel.isShutdown) {
                                                    channel.shutdown()
                                                }

                                            }

                                            override fun onCompleted() {
                                                if (!channel.isShutdown) {
                                                    channel.shutdown()
                                                }
                                            }

                                        })
                                    }.compose(RxHelper.singleModeThread<OpenQueryResponse>())

                                    // The context must be a LifecycleOwner or this cast throws;
                                    // the AutoDispose proxy ties the subscription to that owner.
                                    singleOfGroupMembers.`as`<ObservableSubscribeProxy<OpenQueryResponse>>(bindToLifecycle<OpenQueryResponse>(context as LifecycleOwner))
                                            .subscribe(Consumer<OpenQueryResponse> {

                                                val q_root = view.findViewById<RelativeLayout>(R.id.q_root)

                                                q_root.isClickable = true

                                                // An error in the response means the call is no
                                                // longer open, so a toast is shown instead of
                                                // navigating.
                                                if (it.hasError()) {
                                                    val string = context.getString(R.string.call_has_ended)
                                                    toast(string, "hint")

                                                } else {
                                                    val intent = Intent(context, JoinMeetingActivity::class.java)

                                                    intent.putExtra("call_host", attachment.caller)

                                                    intent.putExtra("call_invitationCode", attachment.invitationCode)

                                                    intent.putExtra("call_id", attachment.callId)

                                                    intent.putExtra("room_name", attachment.topic)

                                                    // Voice calls map to 1 and every other dial type
                                                    // maps to 2; a DIAL_TYPE_VOICE room gives isVideo =
                                                    // 1, and a video room gives 2.
                                                    intent.putExtra("isVideo", if (it.roomDetail.type == DialType.DIAL_TYPE_VOICE) 1 else 2)

                                                    context.startActivity(intent)


                                                }

                                            },
                                                    Consumer<Throwable> {

                                                        val q_root = view.findViewById<RelativeLayout>(R.id.q_root)

                                                        q_root.isClickable = true


                                                    })
                                }
                            }

                            // The card is re-enabled on any denial.
                            override fun onDenied(permissionsDeniedForever: List<String?>, permissionsDenied: List<String?>) {

                                val q_root = view.findViewById<RelativeLayout>(R.id.q_root)
                                q_root.isClickable = true

                                // Android no longer shows the permission prompt for permissions
                                // denied forever, so the dialog offers the app settings screen as
                                // the only way to grant them.
                                if (permissionsDeniedForever.isNotEmpty()) {
                                    val context = view.context
                                    val dialog = MaterialDialog(context)
                                    dialog.message(null, "To continue, you have to enable microphone, camera and storage permissions for FenneLin in system settings").positiveButton(null, "Setting") {
                                        it.dismiss()
                                        PermissionUtils.launchAppDetailsSettings()
                                    }.negativeButton(null, "Cancel").show()
                                }

                            }
                        })
                        .request()
        }

        qRoot.setOnLongClickListener {

            // The result of contentContainer's long click is returned, so whether the event counts
            // as consumed follows that container's handling.
            contentContainer.performLongClick()

        }


    }


    /**
     * A null or empty image id shows the default drawable; otherwise loading goes through
     * loadUserAvatar.
     */
    private fun loadAvatar(context: Context, imageId: String?, defaultImg: Int, imageView: ImageView) {
        if (TextUtils.isEmpty(imageId))
            imageView.setImageResource(defaultImg)
        else
            loadUserAvatar(context, imageView, imageId)
    }

    override fun forceSetBackground(): Boolean = true


    override fun getDisplayAnimationView(): View? {
        // The item view is used as the target for the display animation.
        return view
    }

}
