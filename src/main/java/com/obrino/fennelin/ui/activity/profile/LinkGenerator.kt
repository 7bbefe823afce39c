/*
 * Gets a group's invitation link code, either from a local cache entry keyed by the group id or,
 * when that entry is missing or empty, from the server. A cache hit calls the callback at once on
 * the calling thread. A server result arrives later through a callback bound to the given
 * lifecycle owner.
 */
package com.obrino.fennelin.ui.activity.profile

import androidx.lifecycle.LifecycleOwner

import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import fennelin.api.chat.v1.GetMyGroupChatInvitationCodeRequest
import fennelin.api.chat.v1.GetMyGroupChatInvitationCodeResponse

object LinkGenerator {

    fun getLink(teamId: String, lifecycleOwner: LifecycleOwner, callback: (String) -> Unit) {
        // The key is the fixed prefix joined directly to teamId, so each group has its own entry.
        val value = KVCacheManager.decodeString("group_key_link_address" + teamId)
        if (value.isNullOrEmpty()) {
            val request =
                GetMyGroupChatInvitationCodeRequest.newBuilder().setGroupId(teamId).build()
            ChatRequest.getStub()
                .getMyGroupChatInvitationCode(request, object : OnResultCallBack<GetMyGroupChatInvitationCodeResponse>(lifecycleOwner) {
                    override fun onSuccess(value: GetMyGroupChatInvitationCodeResponse?) {
                        // If the response is null, or the server reports an error, the callback is
                        // never called. An error response goes to the base onError.
                        if (value != null) {
                            if (value.hasError()) {
                                onError(value.error)
                            } else {
                                callback(value.code.linkCode)
                            }
                        }
                    }
                })
        } else {
            // The cached value holds parts separated by ",,", and the second part is passed on;
            // for example, "x,,abc" gives "abc".
            val pre = value.split(",,")
            callback(pre[1])
        }
    }
}
