/*
 * Resolves a public group invite code into group details and opens the join screen. A loading
 * popup is shown first, then the request is sent with the code as either a link code or a QR code,
 * and every reply path dismisses the popup. A successful reply wraps the group info together with
 * the original code and passes it, with the optional invite fields, to GroupJoinNewActivity.
 */
package com.obrino.fennelin.discover.activity

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.lxj.xpopup.XPopup
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.chat.v1.GroupChatInfo
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeResponse

object NewDiscoverHelper {
    fun getGroupByLink(
        mContext: Context,
        code: String,
        type: Int = 0,
        groupId: String? = null,
        inviteId: String? = null,
        status: String? = null,
        msgId: String? = null,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Touching outside does not close the popup, but Back does.
        val loadingPopup = XPopup.Builder(mContext)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
        loadingPopup.show()
        val builder = GetPublicGroupChatInfoByCodeRequest.newBuilder()
        // type 0 means the code is a link code, otherwise it is a QR code
        if (type == 0) builder.linkCode = code
        else builder.qrCode = code
        ChatRequest.getStub().getPublicGroupChatInfoByCode(builder
            .build(), object : OnResultCallBack<GetPublicGroupChatInfoByCodeResponse>(
            mContext as LifecycleOwner?
        ) {
            override fun onSuccess(value: GetPublicGroupChatInfoByCodeResponse?) {
                loadingPopup.dismiss()
                // A null reply only dismisses the popup; callback is not invoked.
                value ?: return
                if (value.hasError()) {
                    // Errors carried inside a reply go through the same onError path as a failed
                    // call, so both get the base-class handling.
                    onError(value.error)
                } else {
                    val info = CampusGroupChatInfo.newBuilder()
                        .setLinkCode(code)
                        .setInfo(GroupChatInfo.parseFrom(value.info.toByteString()))
                        .build()
                    GroupJoinNewActivity.startActivityJoinGroup(
                        mContext,
                        info, type = type,
                        groupId = groupId,
                        inviteId = inviteId,
                        status = status, msgId = msgId
                    )
                    // callback is only ever given true, after the join screen starts; the failure
                    // paths never invoke it.
                    callback?.invoke(true)
                }
            }

            override fun onError(error: ErrorBean) {
                super.onError(error)
                // On the in-reply error path, onSuccess has already dismissed the popup before
                // this runs.
                loadingPopup.dismiss()
            }
        })
    }
}
