/*
 * Sends an updated group notice to the chat service and reports the outcome to the view. The
 * request holds the group id plus a nested notice with the text and broadcast flag. The callback
 * sends an error, whether from the call itself or carried inside a response, to
 * setGroupNoticeFailed, and otherwise calls setGroupNoticeSuccess.
 */
package com.obrino.fennelin.im.activity.groupnotice.presenter

import android.content.Context
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import fennelin.api.chat.v1.UpdateGroupChatInfoRequest
import fennelin.api.chat.v1.UpdateGroupChatInfoResponse

class GroupNoticePresenter(private val view: IGroupNoticeView) : IGroupNoticePresenter {

    override fun setGroupNotice(
        context: Context,
        teamId: String,
        noticeContent: String,
        broadcastNotice: Boolean
    ) {
        val requestBean = UpdateGroupChatInfoRequest
            .newBuilder()
            .setGroupId(teamId)
            .setNotice(
                UpdateGroupChatInfoRequest.Notice.newBuilder().setGroupNotice(noticeContent)
                    .setBroadcastNotice(broadcastNotice)
                    .build()
            )
            .build()

        ChatRequest.getStub().updateGroupChatInfo(requestBean,
            object : OnResultCallBack<UpdateGroupChatInfoResponse>(view.getLifecycleOwner()) {
                override fun onSuccess(value: UpdateGroupChatInfoResponse?) {
                    // A null response returns here without notifying the view, so neither success
                    // nor failure is shown.
                    if (value == null) return
                    if (value.hasError()) {
                        // An error carried inside a successful response goes through the same
                        // failure path as a failed call.
                        onError(value.error)
                        return
                    }
                    view.setGroupNoticeSuccess()
                }

                override fun onError(error: ErrorBean) {
                    view.setGroupNoticeFailed(error.errorMessage)
                }
            })
    }
}
