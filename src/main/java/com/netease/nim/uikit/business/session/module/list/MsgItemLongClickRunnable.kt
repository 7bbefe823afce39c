/*
 * Hands a long-press on a message view holder to the session listener from NimUIKitImpl, together
 * with the selected emoji. The panel's message list and adapter are read when run() executes, not
 * when the runnable is built.
 */
package com.netease.nim.uikit.business.session.module.list

import android.view.View
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.model.IMMessage

internal class MsgItemLongClickRunnable(
    private val listener: MessageListPanelEx2.MsgItemEventListener,
    private val holder: MsgViewHolderBase,
    private val clickView: View,
    private val viewHolderView: View,
    private val item: IMMessage,
    private val selectEmoji: String
) : Runnable {
    override fun run() {
        NimUIKitImpl.getSessionListener()
            .onViewHolderLongClick(holder, clickView, viewHolderView, item, listener.panel.getMessages(), listener.panel.mAdapter, selectEmoji)
    }
}
