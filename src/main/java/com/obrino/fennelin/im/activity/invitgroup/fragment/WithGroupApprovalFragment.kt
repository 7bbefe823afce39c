/*
 * Lets the user ask to join a group chat and add a short introduction. onViewCreated reads the
 * group id, invite code and message id from the arguments. It then sets up the introduction box
 * with a live character count and a default greeting, and loads the group info. Only a successful
 * load connects the action button to applyToGroup. applyToGroup wraps one gRPC callback call in an
 * Observable; the reply either closes the activity, shows a banned dialog for two global error
 * codes, or shows an error toast. onSoftInputChanged slides the scroll view up so the action
 * button stays above the keyboard.
 */
package com.obrino.fennelin.im.activity.invitgroup.fragment

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils.withCallOptions
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.ChannelUtil
import com.obrino.fennelin.utils.dp
import io.grpc.stub.StreamObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.text.contains
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.CreateJoinGroupChatRequestRequest
import fennelin.api.chat.v1.CreateJoinGroupChatRequestResponse
import fennelin.api.errors.v1.GlobalErrorEnum
import io.reactivex.Observable

class WithGroupApprovalFragment : Fragment(R.layout.fragment_with_group_approval),
    KeyboardUtils.OnSoftInputChangedListener {

    /**
     * These are read from the arguments under the same keys the host activity writes, and are
     * empty when a key is absent.
     */
    private var teamId = ""
    private var subCode = ""
    private var msgId = ""
    private var isInTeam = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        teamId = arguments?.getString("app_data") ?: ""
        subCode = arguments?.getString("page_data") ?: ""
        msgId = arguments?.getString("data") ?: ""
        Log.d("WithoutGroup","WithoutGroupApprovalFragment init -$msgId ----$teamId   $subCode")

        binds()
        getGroupInfoById(teamId)
    }

    private fun binds() {
        requireView().findViewById<AppCompatEditText>(R.id.etIntroduction).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // The counter shows the current length over 80; for example, 12 characters display as
        // 12/80. bindToLifecycle ends the subscription with the fragment.
        requireView().findViewById<AppCompatEditText>(R.id.etIntroduction).textChanges()
            .`as`(bindToLifecycle())
            .subscribe {
                requireView().findViewById<TextView>(R.id.tv_count).text = "${it.length}/80"
            }
        // The greeting is set after the counter subscription, so the counter updates to the
        // greeting's length.
        requireView().findViewById<AppCompatEditText>(R.id.etIntroduction)
            ?.setText("I\'m ${KVCacheManager.getUserInfo().nickName}")
    }

    private fun getGroupInfoById(groupId: String) {
        // The request runs on the io scheduler and its result is delivered on the main thread. A
        // failure is only logged, so the action button never gets a listener.
        ApiNetManager.getGroupInfo(groupId).map { it.data }
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe({
                requireView().findViewById<TextView>(R.id.tv_group_name).text =
                    "${it.groupName} (${it.membersNum})"
                // The click handler is attached only here, so the user cannot apply before the
                // group info has arrived.
                requireView().findViewById<TextView>(R.id.tv_action).setOnClickListener {
                    applyToGroup()
                }
                GroupHeaderHelper.load(requireContext(),groupId ,requireView().findViewById(R.id.iv_avatar), R.drawable.chat_icon_group_avatar_default,R.drawable.chat_icon_default_avatar_changed)
            }, {
                LogUtils.e("获取群信息失败===>" + it)
            })
    }


    fun applyToGroup() {
        // The message id takes precedence; fall back to the invite code when it is absent
        val key = msgId.ifEmpty {
            this.subCode
        }
        // This turns the callback-style stub into an Observable. Each request opens its own SSL
        // channel, which is shut down when the call errors or completes.
        Observable.create<CreateJoinGroupChatRequestResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = ChatServiceGrpc.newStub(channel)
            withCallOptions(stub)
            stub.createJoinGroupChatRequest(
                CreateJoinGroupChatRequestRequest.newBuilder()
                    .setCode(key)
                    .setContent(requireView().findViewById<AppCompatEditText>(R.id.etIntroduction).text.toString())
                    .build(), object : StreamObserver<CreateJoinGroupChatRequestResponse> {
                    override fun onNext(value: CreateJoinGroupChatRequestResponse?) {
                        // A null response is not forwarded to the subscriber.
                        value?.apply { it.onNext(value) }

                    }

                    override fun onError(t: Throwable?) {
                        // The error reaches the subscriber first, and the channel is released
                        // afterwards.
                        t?.apply { it.onError(t) }
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }

                })

        }.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({
                // A reply can arrive normally and still carry an error payload; only its first
                // detail entry is examined.
                if (it.hasError()) {
                    val error = GrpcErrorHandler.handle(it.error.getDetails(0))
                    // A banned dialog replaces the toast only when the first detail's type URL
                    // contains GlobalError and the code is PERMISSION_DENIED or
                    // FAILED_PRECONDITION. All other errors fall through to showError.
                    if (it.error.getDetails(0).typeUrl.contains("GlobalError") && (error.errorCode == GlobalErrorEnum.PERMISSION_DENIED.number || error.errorCode == GlobalErrorEnum.FAILED_PRECONDITION.number)) {
                        MaterialDialog(requireContext()).show {
                            message(R.string.str_been_banned)
                            positiveButton(R.string.str_ok)
                        }
                        return@subscribe
                    }
                    ToastUtils.showError(error.errorMessage)
                } else {
                    ToastUtils.showSuccess()
                    // The activity is null when the fragment is detached, and in that case finish
                    // is skipped.
                    activity?.finish()
                }

            }, {
                // This handles transport failures and errors from the stream itself, as opposed to
                // error payloads inside a reply.
                ToastUtils.showError(it.message)
            })
    }

    override fun onSoftInputChanged(height: Int) {
        // A height of 0 means the keyboard is hidden, so the view goes back to its resting
        // position.
        if (height != 0) {
            if (requireView().findViewById<AppCompatEditText>(R.id.etIntroduction).isFocused) {
                // The lift is the keyboard height plus 20dp, minus the space already below the
                // action button. For example, with a keyboard height of 800, 20.dp equal to 60 px,
                // a 1200-tall scroll view and a button top of 700, the lift is
                // 800+60-(1200-700)=360, so the view moves up 360 px.
                var translationY =
                    height + 20.dp - (requireView().findViewById<NestedScrollView>(R.id.sc_view).height - requireView().findViewById<TextView>(
                        R.id.tv_action
                    ).top)
                requireView().findViewById<NestedScrollView>(R.id.sc_view).animate()
                    .translationY(-translationY.toFloat()).setDuration(200)
                    .start()
            } else {
                // The keyboard is open but another field has focus, so no lift is applied.
                requireView().findViewById<NestedScrollView>(R.id.sc_view).animate()
                    .translationY(0f).setDuration(200)
                    .start()
            }
        } else {
            requireView().findViewById<NestedScrollView>(R.id.sc_view).animate().translationY(0f)
                .setDuration(200)
                .start()
        }
    }

}
