/*
 * Turns group-management requests from the view into chat-service gRPC calls and reports each
 * result back through mView, its only state. dismissGroup uses the stub from ChatRequest with a
 * callback tied to the view's lifecycle owner. The other calls each open a new SSL channel, wrap
 * the asynchronous stub's StreamObserver in an Observable, and shut that channel down on
 * completion or error. They then run through RxHelper.singleModeThread and bind the subscription
 * to the view's lifecycle, so mView must also be a LifecycleOwner, or the cast throws
 * ClassCastException.
 */
package com.obrino.fennelin.im.activity.groupmanage.management

import android.content.Context
import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.DissolveGroupChatRequest
import fennelin.api.chat.v1.DissolveGroupChatResponse
import fennelin.api.chat.v1.GetGroupChatDetailRequest
import fennelin.api.chat.v1.GetGroupChatDetailResponse
import fennelin.api.chat.v1.GetJoinGroupChatRequestsRequest
import fennelin.api.chat.v1.GetJoinGroupChatRequestsResponse
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeResponse
import fennelin.api.chat.v1.UpdateGroupSettingRequest
import fennelin.api.chat.v1.UpdateGroupSettingResponse

class GroupManagementPresenter(private val mView: IGroupManagementView) :
    IGroupManagementPresenter {
    /**
     * Dissolves the group. The view hears onDismissGroupSuccess only for a non-null response
     * without an error.
     */
    override fun dismissGroup(teamId: String) {
        val request = DissolveGroupChatRequest.newBuilder().setGroupId(teamId).build()
        ChatRequest.getStub()
            .dissolveGroupChat(request, object : OnResultCallBack<DissolveGroupChatResponse>(
                mView.provideLifecycleOwner()
            ) {
                override fun onSuccess(value: DissolveGroupChatResponse?) {
                    // A null response returns without any view callback.
                    value?.let {
                        if (it.hasError()) {
                            // A server-reported error goes through the same onError override as a
                            // failed call, so the view gets onDismissGroupFailure either way.
                            onError(it.error)
                        } else {
                            mView.onDismissGroupSuccess()
                        }
                    } ?: return
                }

                override fun onError(error: ErrorBean) {
                    mView.onDismissGroupFailure()
                }
            })
    }

    /**
     * Hands action a display string for the number of pending join requests. It passes an empty
     * string when the response has an error, the list is empty, or the call fails. For example, 3
     * requests give "3" and 150 give "99".
     */
    fun getUserApplyCount(context: Context, groupId: String, action: (String) -> Unit) {
        Observable.create<GetJoinGroupChatRequestsResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = ChatServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.getJoinGroupChatRequests(
                GetJoinGroupChatRequestsRequest.newBuilder().setGroupId(groupId).build(),
                object : StreamObserver<GetJoinGroupChatRequestsResponse> {
                    override fun onNext(value: GetJoinGroupChatRequestsResponse?) {
                        // Only non-null responses are emitted.
                        value?.let { it1 -> it.onNext(it1) }
                    }

                    override fun onError(t: Throwable?) {
                        // Forwarding the throwable to the emitter makes the error lambda of
                        // subscribe run, which passes the empty string.
                        t?.let(it::onError)
                        // Each call owns its channel, so both ending paths must shut it down or
                        // the connection stays open.
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }
                })
        }.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mView as LifecycleOwner))
            .subscribe({
                if (it.hasError()) {
                    action("")
                } else {
                    if (it.infosList.isEmpty()) {
                        action("")
                    } else {
                        // the displayed count is capped at 99
                        action(
                            if (it.infosList.size > 99) {
                                99
                            } else {
                                it.infosList.size
                            }.toString()
                        )
                    }
                }
            }, {
                action("")
            })
    }

    /**
     * Looks up a public group by its link code, for example "x1234" sends "1234". The view's
     * showValidationUI is called only when the returned info has a non-empty schoolId. Otherwise
     * the result is only logged.
     */
    override fun getGroupInfo(link: String) {
        Observable.create<GetPublicGroupChatInfoByCodeResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = ChatServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.getPublicGroupChatInfoByCode(GetPublicGroupChatInfoByCodeRequest.newBuilder()
                .apply {
                    // the link code is the link without its first character
                    linkCode = link.subSequence(1, link.length).toString()
                }
                .build(), object : StreamObserver<GetPublicGroupChatInfoByCodeResponse> {
                override fun onNext(response: GetPublicGroupChatInfoByCodeResponse?) {
                    response?.let { it1 -> it.onNext(it1) }
                }

                // The emitter is not told of the error, so the subscriber gets nothing and the
                // view gets no callback when the lookup fails.
                override fun onError(error: Throwable?) {
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

            })
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mView as LifecycleOwner))
            .subscribe {
                // Reads the info field of the response that was emitted in onNext.
                val detail = it.info
                if (detail.schoolId.isNullOrEmpty()) {
                    Log.e("BANGU__DEBUG", "getGroupDetail: schoolId.isNullOrEmpty()")
                } else {
                    Log.e("BANGU__DEBUG", "getGroupDetail: showValidationUI")
                    mView.showValidationUI()
                }
            }
    }

    /**
     * Loads the group's detail and passes the whole response to showSwitchStatus. No view callback
     * follows a failed call, because onError only closes the channel.
     */
    override fun getGroupDetail(id: String) {
        Observable.create<GetGroupChatDetailResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = ChatServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.getGroupChatDetail(GetGroupChatDetailRequest.newBuilder()
                .apply {
                    groupId = id
                }
                .build(), object : StreamObserver<GetGroupChatDetailResponse> {
                override fun onNext(response: GetGroupChatDetailResponse?) {
                    response?.let { it1 -> it.onNext(it1) }
                }

                override fun onError(error: Throwable?) {
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

            })
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mView as LifecycleOwner))
            .subscribe {
                // The view reads the current switch values from this response.
                mView.showSwitchStatus(it)
            }
    }

    /**
     * Sends one settings update containing only the flags that are non-null. Passing null leaves
     * that setting out of the request. For example, join_approval = true with a failed call gives
     * updateGroupSettingFailure("") and then updateSwitchFailure(true, null).
     */
    override fun updateSwitchStatus(
        id: String,
        join_approval: Boolean?,
        admin_message_only: Boolean?,
        school_email_validation: Boolean?,
        member_can_at_all: Boolean?,
        member_can_update_group_name: Boolean?,
        member_can_update_group_notice: Boolean?
    ) {
        Observable.create<Boolean> {
            val channel = ChannelUtil.getSSLChannel()
            // Here the stub returned by withCallOptions is the one that makes the call.
            val stub = GRPCUtils.withCallOptions(ChatServiceGrpc.newStub(channel))
            stub.updateGroupSetting(
                UpdateGroupSettingRequest.newBuilder().apply {
                    groupId = id
                    // Each setter runs only for a supplied flag, so a flag the caller did not pass
                    // is never sent.
                    join_approval?.let { this.setJoinApproval(it) }
                    admin_message_only?.let { this.setAdminMessageOnly(it) }
                    school_email_validation?.let { this.setSchoolEmailValidation(it) }
                    member_can_at_all?.let { this.setMemberCanAtAll(it) }
                    member_can_update_group_name?.let { this.setMemberCanUpdateGroupName(it) }
                    member_can_update_group_notice?.let { this.setMemberCanUpdateGroupNotice(it) }
                }.build(),
                object : StreamObserver<UpdateGroupSettingResponse> {
                    override fun onNext(value: UpdateGroupSettingResponse?) {
                        // A response counts as success only when it is present and carries no error.
                        it.onNext(value != null && !value.hasError())
                    }

                    override fun onError(t: Throwable?) {
                        // A transport failure is emitted as false instead of as an Rx error. This
                        // lets the subscriber's failure branches handle it, and the subscribe call
                        // has no error handler.
                        it.onNext(false)
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }
                }
            )
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mView as LifecycleOwner))
            .subscribe {
                // join_approval and admin_message_only reach the view, and school_email_validation
                // only when it fails; the other flags get no callback. changeJoinModeResult receives
                // the requested value only when `it` is true.
                if (join_approval != null) {
                    if (it) {
                        mView.changeJoinModeResult(join_approval)
                    } else {
                        mView.updateGroupSettingFailure("")
                    }
                }
                // When join_approval and admin_message_only are both given and the call fails,
                // updateGroupSettingFailure is called twice.
                if (admin_message_only != null) {
                    if (it) {
                        mView.updateAdminOnlyMode(admin_message_only)
                    } else {
                        mView.updateGroupSettingFailure("")
                    }
                }
                // A failed change of a switch the tap has already flipped is handed back, so the
                // screen puts that switch back.
                if (!it) {
                    mView.updateSwitchFailure(join_approval, school_email_validation)
                }
            }
    }

}
