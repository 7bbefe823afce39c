/*
 * Sends a request to join a public group chat from a screen that shows the group's avatar, name
 * and member count. The caller packs the group as protobuf bytes, plus a link code and message id,
 * into the intent; initData unpacks them and fills in the header. binds prefills an editable
 * introduction and wires the send button to applyToGroup. applyToGroup wraps one asynchronous gRPC
 * call in an Observable and then shows success, a ban dialog or an error toast. Soft-keyboard
 * callbacks slide the scroll view so the send button stays visible.
 */
package com.obrino.fennelin.discover.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ImageView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.google.protobuf.ByteString
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.dp
import com.obrino.fennelin.utils.code.StatusBarUtil

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_group_join_send_request.*

import fennelin.api.chat.common.v1.PublicGroupChatInfo
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.CreateJoinGroupChatRequestRequest
import fennelin.api.chat.v1.CreateJoinGroupChatRequestResponse
import fennelin.api.errors.v1.GlobalErrorEnum

class GroupJoinSendRequestActivity : BaseActivity(), View.OnClickListener, KeyboardUtils.OnSoftInputChangedListener {

    companion object {
        fun startActivity(context: BaseActivity, groupInfo: PublicGroupChatInfo, code: String, msgId: String) {
            val intent = Intent(context, GroupJoinSendRequestActivity::class.java)
            val bundle = Bundle()
            // The protobuf message goes in as its ByteString under the "groupInfo" key, and
            // initData casts that extra back to ByteString before parsing, so the two sides must
            // use the same key and type.
            bundle.putSerializable("groupInfo", groupInfo.toByteString())
            bundle.putString("code", code)
            bundle.putString("msgId", msgId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private lateinit var groupInfo: PublicGroupChatInfo
    private lateinit var linkCode: String
    private lateinit var msgId: String

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        binds()
    }

    override fun initData() {
        groupInfo = PublicGroupChatInfo.parseFrom(intent.getSerializableExtra("groupInfo") as ByteString)
        // Missing extras become empty strings, so applyToGroup only needs to test for emptiness.
        linkCode = intent.getStringExtra("code") ?: ""
        msgId = intent.getStringExtra("msgId") ?: ""

        GroupHeaderHelper.load(this, iv_avatar, groupInfo.avatarUrlsList,
                R.drawable.chat_icon_group_avatar_default,
                R.drawable.chat_icon_default_avatar_changed)

        tv_group_name.text = "${groupInfo.groupName} (${groupInfo.memberCount})"
    }

    private fun binds() {
        etIntroduction.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE


        // The counter shows the current length against 80, for example "12/80"; this code does not
        // enforce that limit.
        etIntroduction.textChanges()
                .`as`(bindToLifecycle(this))
                .subscribe {
                    tv_count.text = "${it.length}/80"
                }



        // This prefill also fires the textChanges subscription above, so the counter starts at the
        // greeting's length.
        etIntroduction?.setText("I'm ${KVCacheManager.userInfo.nickName}")


        tv_action.setOnClickListener {
            applyToGroup()
        }

    }


    private fun applyToGroup() {
        // The message id takes precedence; the link code is used when there is none
        val applyCode = if (msgId.isEmpty()) {
            linkCode
        } else {
            msgId
        }

        // Each tap opens a new channel for a single unary call and forwards the server's reply
        // into the emitter.
        Observable.create<CreateJoinGroupChatRequestResponse> {

            val channelSSL = ChannelUtil.getSSLChannel()
            val stub = GRPCUtils.withCallOptions(ChatServiceGrpc.newStub(channelSSL))
            val request = CreateJoinGroupChatRequestRequest.newBuilder()
                .setCode(applyCode)
                .setContent(etIntroduction.text.toString())
                .build()

            stub.createJoinGroupChatRequest(request, object : StreamObserver<CreateJoinGroupChatRequestResponse> {
                override fun onCompleted() {
                    // The channel belongs to this one call, so it is shut down once the call
                    // finishes or fails.
                    channelSSL.shutdown()

                }

                override fun onNext(value: CreateJoinGroupChatRequestResponse?) {
                    // A null response is dropped, and in that case the subscriber receives
                    // nothing.
                    if (value != null) {
                        it.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    if (t != null) {
                        it.onError(t)
                    }
                    channelSSL.shutdown()
                }

            })

        }.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe({
                // A response can carry an error payload; only its first detail is inspected.
                if (it.hasError()) {
                    val error = GrpcErrorHandler.handle(it.error.getDetails(0))
                    val typeUrl = it.error.getDetails(0).typeUrl
                    // A global error with PERMISSION_DENIED or FAILED_PRECONDITION is shown as a
                    // blocking "banned" dialog, and every other error becomes a toast with the
                    // handler's message.
                    if (typeUrl.contains("GlobalError") && (error.errorCode == GlobalErrorEnum.PERMISSION_DENIED.number || error.errorCode == GlobalErrorEnum.FAILED_PRECONDITION.number)) {
                        val dialog = MaterialDialog(this).message(R.string.str_been_banned).positiveButton(R.string.str_ok)
                        dialog.show()
                    } else {
                        ToastUtils.showError(error.errorMessage)
                    }

                } else {
                    ToastUtils.showSuccess()
                    finish()
                }
            }, {
                // Transport or stream failures reach this callback instead of the error payload
                // branch above.
                ToastUtils.showError(it.message)
            })
    }

    /**
     * A height of 0 means the keyboard closed, and the view is then slid back to rest.
     */
    override fun onSoftInputChanged(height: Int) {
        if (height != 0) {
            if (etIntroduction.isFocused) {
                val a_height = height + 20.dp
                val b_height = sc_view.height - tv_action.top
                // For example, at a density of 1 with a 600 px keyboard, a_height is 620. If
                // sc_view is 1000 high and tv_action's top is 800, b_height is 200, so off is 420
                // and the view moves up by 420 px. A negative off moves the view down instead.
                val off = a_height - b_height

                sc_view.animate().translationY(-off.toFloat()).setDuration(200).start()
            } else {
                sc_view.animate().translationY(0f).setDuration(200).start()
            }
        } else {
            sc_view.animate().translationY(0f).setDuration(200).start()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_join_send_request
    }


}
