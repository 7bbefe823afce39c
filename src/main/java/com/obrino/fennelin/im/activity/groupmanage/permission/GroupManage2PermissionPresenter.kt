/*
 * Saves one or more group settings over gRPC and reports back only when the save fails. Each call
 * opens its own SSL channel, builds an UpdateGroupSettingRequest from the non-null arguments, and
 * turns the asynchronous response into an Observable of one Boolean per response or error. The
 * stream is bound to the view's lifecycle, which requires the view to also be a LifecycleOwner. A
 * false value passes the three member-permission arguments back to updateSwitchFailure.
 */
package com.obrino.fennelin.im.activity.groupmanage.permission

import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.UpdateGroupSettingRequest
import fennelin.api.chat.v1.UpdateGroupSettingResponse

class GroupManage2PermissionPresenter(
    private val mView: IGroupManage2PermissionView,
) : IGroupManage2PermissionPresenter {

    override fun updateSwitchStatus(
        id: String,
        join_approval: Boolean?,
        admin_message_only: Boolean?,
        school_email_validation: Boolean?,
        member_can_at_all: Boolean?,
        member_can_update_group_name: Boolean?,
        member_can_update_group_notice: Boolean?,
    ) {

        // The emitter only emits values and is never completed or errored here, so a gRPC error
        // reaches the subscriber as false rather than as an Rx error.
        Observable.create<Boolean> { emitter ->
            val channel: ManagedChannel = ChannelUtil.getSSLChannel()
            val stub = GRPCUtils.withCallOptions(ChatServiceGrpc.newStub(channel))
            stub.updateGroupSetting(
                UpdateGroupSettingRequest.newBuilder().apply {
                    groupId = id
                    // Only non-null arguments are copied into the request, so a call with just
                    // member_can_at_all = true sets groupId and memberCanAtAll and leaves every
                    // other field unset.
                    join_approval?.let {
                        this.joinApproval = it
                    }
                    admin_message_only?.let {
                        this.adminMessageOnly = it
                    }
                    school_email_validation?.let {
                        this.schoolEmailValidation = it
                    }
                    member_can_at_all?.let {
                        this.memberCanAtAll = it
                    }
                    member_can_update_group_name?.let {
                        this.memberCanUpdateGroupName = it
                    }
                    member_can_update_group_notice?.let {
                        this.memberCanUpdateGroupNotice = it
                    }
                }.build(), object : StreamObserver<UpdateGroupSettingResponse> {
                    override fun onNext(value: UpdateGroupSettingResponse?) {
                        // A response counts as success only when it carries no error; an error
                        // emits false instead.
                        emitter.onNext(value != null && !value.hasError())
                        member_can_at_all?.let {
                            Log.e("BANGU__DEBUG", "onNext: member_can_at_all[$it]")
                        }
                        member_can_update_group_name?.let {
                            Log.e("BANGU__DEBUG", "onNext: member_can_update_group_name[$it]")
                        }
                        member_can_update_group_notice?.let {
                            Log.e("BANGU__DEBUG", "onNext: member_can_update_group_notice[$it]")
                        }
                    }

                    override fun onError(t: Throwable?) {
                        emitter.onNext(false)
                        // Each call creates its own channel, so it is shut down once the call
                        // ends, whether by error or by completion.
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }

                })
        }.compose(RxHelper.singleModeThread())
            .`as`((mView as LifecycleOwner).bindToLifecycle())
            .subscribe {
                // A failed update is handed back, so the screen puts its switch back.
                if (!it) {
                    // Example: turning the name switch on sends (null, true, null) here, and the
                    // screen sets that switch back to off.
                    mView.updateSwitchFailure(member_can_at_all, member_can_update_group_name, member_can_update_group_notice)
                }
            }

    }

}
