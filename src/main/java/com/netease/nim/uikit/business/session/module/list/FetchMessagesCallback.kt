/*
 * Handles the result of a message query for a MessageListPanelEx2 panel and turns it into list
 * updates. A failed or empty result only ends the refresh and load-more states; an empty result
 * with an empty panel also starts fetchMessagesFromNIM from an empty message built for the
 * session. Otherwise the batch is filtered against mMsgMap, used to advance loadLastMessage, and
 * written through insertMessageDb on an io thread, then shown on the main thread. A remote fetch
 * anchored on the batch's first message is always started afterwards.
 */
package com.netease.nim.uikit.business.session.module.list

import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implements the three-argument function type, so an instance can be passed wherever a (code,
 * messages, exception) lambda is expected.
 */
internal class FetchMessagesCallback(
    private val panel: MessageListPanelEx2
) : (Int, MutableList<IMMessage>?, Throwable?) -> Unit {
    override fun invoke(code: Int, messages: MutableList<IMMessage>?, exception: Throwable?) {
        // Any non-200 code or any exception ends both refresh states and returns, with no retry.
        if (code != 200 || exception != null) {
            panel.mRefresh?.finishLoadMore()
            panel.mRefresh?.finishRefresh()
            return
        }

        if (messages.isNullOrEmpty()) {
            panel.mRefresh?.finishLoadMore()
            panel.mRefresh?.finishRefresh()

            // Nothing loaded yet, fetch from remote
            val emptyBean = MessageBuilder.createEmptyMessage(panel.container.account, panel.container.sessionType, 0)

            // The remote fetch starts only when the panel shows nothing, so an empty result while
            // messages are on screen triggers nothing.
            if (panel.getMessages() == null || panel.getMessages().size == 0) {
                panel.fetchMessagesFromNIM(emptyBean)
            }

            return
        }

        panel.checkFetchComplete(messages)

        panel.handleOfficialAccount(messages)
        // Read before the background work removes duplicates from this same list, so the anchor is
        // the first received message even if it turns out to be a duplicate.
        val firstMessage = messages.firstOrNull()

        Observable.create<List<IMMessage>> { emitter ->
            val removeList = mutableListOf<IMMessage>()
            for (item in messages) {
                // mMsgMap, keyed by uuid, keeps the first instance seen across loads; for a batch
                // [A, B] where A is already mapped, the list becomes [B].
                if (panel.mMsgMap[item.uuid] == null) {
                    panel.mMsgMap[item.uuid] = item
                } else {
                    removeList.add(item)
                }
            }
            messages.removeAll(removeList)

            if (!messages.isNullOrEmpty()) {
                val messageItem = messages[messages.size - 1]
                if (panel.loadLastMessage != null) {
                    // loadLastMessage only moves forward in time: with a stored time of 100 and a
                    // new last item at 90, it stays unchanged.
                    if (panel.loadLastMessage!!.time < messageItem.time) {
                        panel.loadLastMessage = messageItem
                    }
                } else {
                    panel.loadLastMessage = messageItem
                }
            }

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
                panel.updateData(it)
                // Time labels are recomputed over the panel's whole list, not just the new batch.
                panel.mAdapter.updateShowTimeItem(panel.getMessages(), true, true)
            }, {
                panel.updateData(null)
            })

        // Runs as soon as the work is scheduled, not after the subscriber, so the remote request
        // overlaps the io work.
        if (firstMessage != null) {
            panel.fetchMessagesFromNIM(firstMessage)
        }
    }
}
