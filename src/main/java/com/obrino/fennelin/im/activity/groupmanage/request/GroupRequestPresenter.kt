/*
 * Loads the pending join requests of one group and updates the status of a single request.
 * setGroupId must be called first, because both operations do nothing without a group id. initData
 * and refreshData run the same fetch, which bridges a streaming gRPC callback into an Observable.
 * It sorts the returned infos by createdTime and maps them into GroupApplyUserInfoModel before
 * calling the result lambda. changeUserStatus sends an update through ChatRequest's stub and, on
 * success, runs the caller's action and may post a GROUP_ADD_USER event.
 */
package com.obrino.fennelin.im.activity.groupmanage.request

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.im.group.GroupApplyUserInfoModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.obrino.fennelin.ChannelUtil

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.GetJoinGroupChatRequestsRequest
import fennelin.api.chat.v1.GetJoinGroupChatRequestsResponse
import fennelin.api.chat.v1.UpdateJoinGroupChatRequestRequest
import fennelin.api.chat.v1.UpdateJoinGroupChatRequestResponse

import org.greenrobot.eventbus.EventBus

class GroupRequestPresenter(mContext: Context, mLifecycleOwner: LifecycleOwner) {

    /**
     * Shared by the fetch and the update; it is null until setGroupId runs, and while it is null
     * getData does nothing.
     */
    private var mGroupId: String? = null
    private val mLifecycleOwner = mLifecycleOwner
    val mContext = mContext

    /**
     * The result lambda receives a success flag, a message, the request list and a final flag that
     * every call in this class passes as true.
     */
    fun initData(result: (Boolean, String?, List<GroupApplyUserInfoModel>, Boolean) -> Unit) {
        getData(result)
    }

    fun refreshData(result: (Boolean, String?, List<GroupApplyUserInfoModel>, Boolean) -> Unit) {
        getData(result)
    }

    private fun getData(result: (Boolean, String?, List<GroupApplyUserInfoModel>, Boolean) -> Unit) {
        // Copying the field into a local lets the null check smart-cast, and the lambdas below
        // keep this value even if setGroupId runs during the call.
        val groupId = mGroupId
        if (groupId != null) {
            Observable.create<GetJoinGroupChatRequestsResponse> {
                val getJoinGroupChatRequestsRequest = GetJoinGroupChatRequestsRequest.newBuilder()
                        .setGroupId(groupId)
                        .build()
                // Each fetch opens its own channel; onError and onCompleted shut it down.
                val newRequestChannel = ChannelUtil.getSSLChannel()
                val chatService = ChatServiceGrpc.newStub(newRequestChannel)
                GRPCUtils.withCallOptions(chatService)
                chatService.getJoinGroupChatRequests(getJoinGroupChatRequestsRequest,
                                object : StreamObserver<GetJoinGroupChatRequestsResponse?> {

                                    override fun onNext(response: GetJoinGroupChatRequestsResponse?) {
                                        if (null != response) {
                                            it.onNext(response)
                                        }
                                    }

                                    override fun onError(t: Throwable?) {
                                        // A null throwable is not forwarded, so the subscriber's
                                        // error branch does not run for it.
                                        if (null != t) {
                                            it.onError(t)
                                        }
                                        newRequestChannel.shutdown()
                                    }

                                    override fun onCompleted() {
                                        newRequestChannel.shutdown()
                                    }
                                })

            }.compose(RxHelper.singleModeThread())
                    .`as`(bindToLifecycle(mLifecycleOwner))
                    .subscribe({
                        if (it.hasError()) {
                            // Only the first error detail is passed to GrpcErrorHandler for the
                            // toast text.
                            val errorDetail = it.error.getDetails(0)
                            ToastUtils.showError(GrpcErrorHandler.handle(errorDetail).errorMessage)
                            // An error carried in the response calls result with true and an
                            // empty message. It differs only by an empty list, so the caller
                            // cannot tell it apart from "no requests".
                            result.invoke(true, "", arrayListOf(), true)
                        } else {
                            // An empty infos list still counts as a success, with an empty
                            // message.
                            if (it.infosList.isEmpty()) {
                                result.invoke(true, "", arrayListOf(), true)
                            } else {
                                val arrayListOf = arrayListOf<GroupApplyUserInfoModel>()
                                // Requests are sorted oldest first, so createdTime values 30, 10
                                // and 20 arrive as 10, 20 and 30.
                                val sortedInfos = it.infosList.sortedBy {
                                    it.createdTime
                                }
                                for (info in sortedInfos) {
                                    // createdTime becomes a string in the model, and every entry
                                    // gets the group id captured above.
                                    arrayListOf.add(GroupApplyUserInfoModel(info.createdTime.toString(), info.riskFlag, groupId, info.msgContent, info.sourceUserId, info.type, info.targetUserId))
                                }
                                result.invoke(true, "", arrayListOf, true)
                            }
                        }
                    }, {
                        // Transport or stream errors report false with the throwable's message,
                        // which may be null, and an empty list.
                        ToastUtils.showError(it.message)
                        result.invoke(false, it.message, arrayListOf(), true)
                    })
        }
    }

    /**
     * Must run before initData, refreshData or changeUserStatus.
     */
    fun setGroupId(groupId: String) {
        this.mGroupId = groupId
    }

    fun changeUserStatus(userId: String, status: String, action: () -> Unit) {
        // isEmpty treats both null and "" as missing, so no request is sent in either case.
        if (TextUtils.isEmpty(mGroupId)) {
            return
        }
        val builder = UpdateJoinGroupChatRequestRequest.newBuilder()
                .setGroupId(mGroupId)
                .setUserId(userId)
        // Any status other than "agreed" or "deleted" leaves the status unset in the builder, and
        // the request is still sent.
        if (status == "agreed") {
            builder.setStatus(UpdateJoinGroupChatRequestRequest.StatusEnum.STATUS_ENUM_AGREED)
        } else if (status == "deleted") {
            builder.setStatus(UpdateJoinGroupChatRequestRequest.StatusEnum.STATUS_ENUM_DELETED)
        }
        ChatRequest.getStub().updateJoinGroupChatRequest(builder.build(), object : OnResultCallBack<UpdateJoinGroupChatRequestResponse?>(mLifecycleOwner) {
            override fun onSuccess(response: UpdateJoinGroupChatRequestResponse?) {
                if (response != null) {
                    if (response.hasError()) {
                        // An error in the response body goes to the callback's own onError path,
                        // and action is not run.
                        onError(response.error)
                    } else {
                        if (response.failedMembersList.isNotEmpty()) {
                            // Only the first failed member's code is shown; for example, code 2
                            // gives "max groups joined exceeded". A number outside 0 to 3 leaves
                            // errorMsg empty, so the toast is blank.
                            val code = response.failedMembersList[0].errorCode
                            var errorMsg = ""
                            when (code.number) {
                                0 -> {
                                    errorMsg = "unspecified"
                                }
                                1 -> {
                                    errorMsg = "not mutual friend"
                                }
                                2 -> {
                                    errorMsg = "max groups joined exceeded"
                                }
                                3 -> {
                                    errorMsg = "member in blocked list"
                                }
                            }
                            ToastUtils.showError(errorMsg)
                        } else {
                            // action runs only when no member failed. The event then carries a
                            // one-element list holding userId, and only for "agreed".
                            action.invoke()
                            if (status == "agreed") {
                                EventBus.getDefault().post(EventHelper.create(EventHelper.GROUP_ADD_USER, arrayListOf(userId)))
                            }
                        }
                    }
                }
            }
        })
    }
}
