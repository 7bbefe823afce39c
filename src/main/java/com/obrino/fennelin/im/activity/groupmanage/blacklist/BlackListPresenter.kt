/*
 * Wraps two group blacklist calls on the chat stub, fetching a group's blocked user ids and
 * removing one user, and reports each outcome through a lambda the caller supplies. Both callbacks
 * are tied to the view's context cast to LifecycleOwner, so that context must implement it or the
 * cast throws. An error carried inside a response goes to the same onError path as a failed call,
 * so the caller sees one failure shape: success false plus the error message.
 */
package com.obrino.fennelin.im.activity.groupmanage.blacklist

import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.netmodule.model.im.blacklist.GroupBlackUserModel
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import fennelin.api.chat.v1.GetGroupChatBlackListRequest
import fennelin.api.chat.v1.GetGroupChatBlackListResponse
import fennelin.api.chat.v1.RemoveUserFromGroupChatBlackListRequest
import fennelin.api.chat.v1.RemoveUserFromGroupChatBlackListResponse

class BlackListPresenter(private val view: IBlackListView) {
    fun getBlackList(
        groupId: String,
        action: (list: List<GroupBlackUserModel>, success: Boolean, msg: String) -> Unit
    ) {
        ChatRequest.getStub().getGroupChatBlackList(GetGroupChatBlackListRequest.newBuilder().setGroupId(groupId).build(), object : OnResultCallBack<GetGroupChatBlackListResponse>(view.provideContext() as LifecycleOwner) {
            override fun onSuccess(value: GetGroupChatBlackListResponse?) {
                // A null response returns here without invoking action, so the caller gets no
                // callback at all for it.
                if (value == null) {
                    return
                }
                if (value.hasError()) onError(value.error)
                else {
                    val list = arrayListOf<GroupBlackUserModel>()
                    value.userIdsList.forEach {
                        // Each id in the response becomes one model with this groupId, in response
                        // order; two ids give a two-element list.
                        list.add(GroupBlackUserModel(groupId, it, 0))
                    }
                    action.invoke(list, true, "")
                }
            }

            override fun onError(errorBean: ErrorBean) {
                action.invoke(arrayListOf(), false, errorBean.errorMessage)
            }
        })
    }

    fun removeBlackList(
        id: String,
        groupId: String,
        action: (success: Boolean, msg: String) -> Unit
    ) {
        val request =
            RemoveUserFromGroupChatBlackListRequest.newBuilder()
                .setGroupId(groupId)
                .setUserId(id)
                .build()
        ChatRequest.getStub().removeUserFromGroupChatBlackList(
            request,
            object :
                OnResultCallBack<RemoveUserFromGroupChatBlackListResponse>(view.provideContext() as LifecycleOwner) {
                override fun onSuccess(value: RemoveUserFromGroupChatBlackListResponse?) {
                    if (value == null) return
                    // Same handling as the fetch: a null reply gives no callback, and an error
                    // reply becomes action(false, message).
                    if (value.hasError()) onError(value.error)
                    else {
                        action.invoke(true, "")
                    }
                }

                override fun onError(errorBean: ErrorBean) {
                    action.invoke(false, errorBean.errorMessage)
                }
            })
    }


}
