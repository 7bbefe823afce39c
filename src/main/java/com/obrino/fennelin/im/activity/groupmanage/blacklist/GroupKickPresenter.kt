/*
 * Removes members from a group chat through a remote call and reports the outcome to an
 * IGroupKickView. The request carries the group id, the member ids, and whether to blacklist those
 * members. It goes out through ChatRequest's stub. A reply carrying an error is routed to onError;
 * any other non-null reply leads to kickMemberSuccess.
 */
package com.obrino.fennelin.im.activity.groupmanage.blacklist

import androidx.lifecycle.LifecycleOwner

import com.obrino.fennelin.netmodule.model.im.blacklist.KickMemberModel
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import fennelin.api.chat.v1.RemoveUsersFromGroupChatRequest
import fennelin.api.chat.v1.RemoveUsersFromGroupChatResponse

class GroupKickPresenter(private val view: IGroupKickView) : IGroupKickPresenter {
    override fun kickGroupMembers(model: KickMemberModel) {
        val request = RemoveUsersFromGroupChatRequest.newBuilder()
            .setGroupId(model.id)
            .addAllMemberIds(model.members)
            .setAddToBlacklist(model.addToBlackList)
            .build()
        // The view's context is cast to LifecycleOwner, so a view whose context is not one fails
        // here.
        ChatRequest.getStub().removeUsersFromGroupChat( request, object :OnResultCallBack<RemoveUsersFromGroupChatResponse>(view.provideContext() as LifecycleOwner){

            override fun onSuccess(response: RemoveUsersFromGroupChatResponse?) {
                // A null response ends the call silently, with no success or error reported.
                response?: return
                if (response.hasError())onError(response.error)
                else{
                    view.kickMemberSuccess()
                }
            }
        })
    }
}
