/*
 * Loads chat message history for the session held in a Container through the NIM MsgService. It
 * can fetch the newest local page from a time-zero anchor, a remote page relative to a given
 * anchor, or the session's recent contact. Both fetches read the page size from NimUIKitImpl
 * options. Each passes the code, a copied list and any exception to a Kotlin callback. One shared
 * instance comes from getInstance.
 */
package com.netease.nim.uikit.business.session.module.list

import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

class MessageFetchHelper {

    // Empty message with time 0, used as the anchor for querying the newest local messages
    private fun localLatestAnchor(container: Container): com.netease.nimlib.sdk.msg.model.IMMessage {
        return MessageBuilder.createEmptyMessage(
                container.account,
                container.sessionType,
                0L
        )
    }

    /**
     * Reads the recent-contact entry for this account and session type. The result may be null.
     */
    fun getCurrentContact(container: Container): RecentContact? {
        return NIMClient.getService(MsgService::class.java)
                .queryRecentContact(container.account, container.sessionType)
    }

    fun fetchLatestLocal(container: Container, callback: (Int, List<IMMessage>?, Throwable?) -> Unit) {
        // QUERY_OLD from the time-zero anchor walks backward from the newest local message, taking
        // at most messageCountLoadOnce messages.
        NIMClient.getService(MsgService::class.java)
                .queryMessageListEx(
                        localLatestAnchor(container),
                        QueryDirectionEnum.QUERY_OLD,
                        NimUIKitImpl.getOptions().messageCountLoadOnce,
                        true
                ).setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                    override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                        // toMutableList gives the caller its own copy. A null result stays null
                        // and is passed on with the code and exception.
                        callback.invoke(code, result?.toMutableList(), exception)
                    }
                })
    }

    fun fetchFromRemote(anchor: IMMessage, callback: (Int, List<IMMessage>?, Throwable?) -> Unit) {
        // Asks the server for up to messageCountLoadOnce messages relative to the given anchor.
        // The result reaches the caller in the same callback shape as fetchLatestLocal.
        NIMClient.getService(MsgService::class.java)
                .pullMessageHistory(
                        anchor,
                        NimUIKitImpl.getOptions().messageCountLoadOnce,
                        true
                ).setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                    override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                        callback.invoke(code, result?.toMutableList(), exception)
                    }
                })
    }

    companion object {
        private var instance: MessageFetchHelper? = null
        private const val LOCK = "LOCK"

        /**
         * Creates the helper lazily. The inner null check stops two threads that both passed the
         * outer check from each creating one. The elvis throw is needed because Kotlin does not
         * smart-cast a mutable property.
         */
        fun getInstance(): MessageFetchHelper {
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) {
                        instance = MessageFetchHelper()
                    }
                }
            }
            return instance ?: throw NullPointerException()
        }
    }
}
