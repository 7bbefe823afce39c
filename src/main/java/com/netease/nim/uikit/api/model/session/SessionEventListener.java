package com.netease.nim.uikit.api.model.session;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The app's handling of clicks in a chat: avatars, read receipts and long presses on messages.
 */
public interface SessionEventListener {
    void onAvatarClicked(Context context, IMMessage message);

    void onAvatarLongClicked(Context context, IMMessage message);

    void onAckMsgClicked(Context context, IMMessage message);

    /** True when the long press was handled. */
    boolean onViewHolderLongClick(MsgViewHolderBase holder, View clickView, View viewHolderView, IMMessage item,
                                  List<IMMessage> items, MsgAdapter adapter, String mySelectEmoji);

    /** Closes an open long-press menu when the list scrolls. */
    void scrollToCloseDialog();
}
