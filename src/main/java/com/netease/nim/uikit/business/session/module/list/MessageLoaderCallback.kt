/*
 * Handles the result of a query issued by a MessageListPanelEx2.MessageLoader. It computes the
 * no-more-messages flag from the raw result size and optionally puts the loader's anchor in front.
 * On an io thread, remote data is reversed and stripped of certain team notifications. For every
 * load, duplicates by uuid are dropped, loadLastMessage is advanced, and the batch goes through
 * insertMessageDb and the snap check. The main thread then updates pull info for older-message
 * queries and passes the batch and flag to updateViewStatus.
 */
package com.netease.nim.uikit.business.session.module.list

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class MessageLoaderCallback(
    private val loader: MessageListPanelEx2.MessageLoader
) : RequestCallbackWrapper<List<IMMessage>>() {

    override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
        if (code != 200 || exception != null) {
            loader.getPanel().mRefresh?.finishLoadMore()
            loader.getPanel().mRefresh?.finishRefresh()
            return
        }

        if (result.isNullOrEmpty()) {
            // No messages
            loader.getPanel().mRefresh?.finishLoadMore()
            loader.getPanel().mRefresh?.finishRefresh()
            return
        }

        // The cast requires the result list to be mutable; handleOfficialAccount works on that
        // same list before it is copied into msgList.
        loader.getPanel().handleOfficialAccount(result as MutableList<IMMessage>)

        // A short page means the end was reached: with loadMsgCount 20, 12 results give true,
        // while exactly 20 give false even if nothing is left.
        val noMoreMessage = result.size < loader.loadMsgCount

        val msgList = mutableListOf<IMMessage>()
        val anchor = loader.anchor

        // The anchor is added only with containAnchor and a non-empty uuid; after that it goes
        // through the mMsgMap duplicate check like any other message.
        if (loader.containAnchor && anchor != null && !anchor.uuid.isNullOrEmpty()) {
            msgList.add(anchor)
        }

        msgList.addAll(result)

        Observable.create<List<IMMessage>> { emitter ->
            if (loader.mRemoteData) {
                // The anchor sits at the front before this, so for remote data it ends up last.
                msgList.reverse()
            }

            val removeList = mutableListOf<IMMessage>()
            for (item in msgList) {
                // The notification filter and local history deletion apply only to remote loads;
                // local results keep all notifications.
                if (loader.mRemoteData) {
                    val attachment = item.attachment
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
                }

                // Duplicates are checked against the panel's shared uuid map, the same map the
                // other fetch callbacks fill.
                if (loader.getPanel().mMsgMap[item.uuid] == null) {
                    loader.getPanel().mMsgMap[item.uuid] = item
                } else {
                    removeList.add(item)
                }
            }

            msgList.removeAll(removeList)

            if (!msgList.isNullOrEmpty()) {
                val messageItem = msgList[msgList.size - 1]
                if (loader.getPanel().loadLastMessage != null) {
                    if (loader.getPanel().loadLastMessage!!.time < messageItem.time) {
                        loader.getPanel().loadLastMessage = messageItem
                    }
                } else {
                    loader.getPanel().loadLastMessage = messageItem
                }
            }

            loader.getPanel().insertMessageDb(msgList)
            loader.getPanel().iSnapInitCheck?.loadLocalCheck(msgList)

            emitter.onNext(msgList)
            // This callback completes the stream, unlike the other two fetch callbacks.
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Pull info changes only when loading older messages; msgList is the same object
                // as the emitted list.
                if (loader.direction == QueryDirectionEnum.QUERY_OLD) {
                    if (msgList.isNotEmpty()) {
                        loader.updatePullInfo(it)
                    }
                }
                // noMoreMessage comes from the unfiltered size, so a full page filtered down to
                // nothing still reports that more may remain.
                loader.updateViewStatus(it, noMoreMessage, true)
                loader.getPanel().mAdapter.updateShowTimeItem(loader.getPanel().getMessages(), true, true)
            }, {
                // On error, the view status gets no list, no end flag, and a false success flag.
                loader.updateViewStatus(null, false, false)
            })
    }

}
