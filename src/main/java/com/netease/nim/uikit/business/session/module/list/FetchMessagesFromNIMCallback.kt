/*
 * Handles one page of a remote history request for a MessageListPanelEx2 panel. Each page is
 * reversed in place, checked with checkFetchComplete, and passed to handleOfficialAccount. On an
 * io thread, certain team notifications are deleted from local history and dropped, duplicates by
 * uuid are dropped, and the rest go through insertMessageDb and the snap check. The main thread
 * then applies them through updateDataFromRemote. Until panel.complete is set, another request
 * follows, anchored on the first message after reversal.
 */
package com.netease.nim.uikit.business.session.module.list

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class FetchMessagesFromNIMCallback(
    private val panel: MessageListPanelEx2
) : (Int, MutableList<IMMessage>?, Throwable?) -> Unit {
    override fun invoke(code: Int, messages: MutableList<IMMessage>?, exception: Throwable?) {
        if (code != 200 || exception != null) {
            panel.mRefresh?.finishLoadMore()
            panel.mRefresh?.finishRefresh()
            return
        }

        if (messages.isNullOrEmpty()) {
            // No messages
            panel.mRefresh?.finishLoadMore()
            panel.mRefresh?.finishRefresh()
            return
        }

        // The reversal happens before checkFetchComplete and before the anchor is read, so the
        // anchor is the last message as delivered: [m1, m2, m3] becomes [m3, m2, m1] and m3 is the
        // anchor.
        messages.reverse()

        panel.checkFetchComplete(messages)

        panel.handleOfficialAccount(messages)

        val anchor = messages.firstOrNull()

        Observable.create<List<IMMessage>> { emitter ->
            val removeList = mutableListOf<IMMessage>()
            for (item in messages) {
                val attachment = item.attachment
                // These team notification types are removed from local chat history and from the
                // batch, but they still reach the mMsgMap check below, so a later copy counts as a
                // duplicate.
                if (attachment is NotificationAttachment) {
                    val type = attachment.type
                    if (type == NotificationType.MuteTeamMember ||
                        type == NotificationType.AcceptInvite ||
                        type == NotificationType.PassTeamApply ||
                        type == NotificationType.UpdateTeam ||
                        type == NotificationType.DismissTeam ||
                        type == NotificationType.LeaveTeam ||
                        type == NotificationType.KickMember
                    ) {
                        NIMClient.getService(MsgService::class.java).deleteChattingHistory(item)
                        removeList.add(item)
                    }
                }

                if (panel.mMsgMap[item.uuid] == null) {
                    panel.mMsgMap[item.uuid] = item
                } else {
                    // A message can be added twice, once as a notification and once as a
                    // duplicate; removeAll drops it either way.
                    removeList.add(item)
                }
            }

            messages.removeAll(removeList)

            // Unlike the local-load callback, this path does not update loadLastMessage.
            panel.insertMessageDb(messages)
            panel.iSnapInitCheck?.loadLocalCheck(messages)

            emitter.onNext(messages)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isNotEmpty()) {
                    panel.updatePullInfo(it)
                }
                panel.updateDataFromRemote(it)
                panel.mAdapter.updateShowTimeItem(panel.getMessages(), true, true)
            }, {
                // On error, the panel gets null plus a false flag.
                panel.updateDataFromRemote(null, false)
            })

        // Keeps requesting, anchored on the first message, until checkFetchComplete sets panel.complete.
        if (!panel.complete && anchor != null) {
            // The next request does not wait for this page to be stored or shown.
            panel.fetchMessagesFromNIM(anchor)
        }
    }
}
