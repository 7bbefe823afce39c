package com.netease.nim.uikit.business.session.module.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical layout of a chat's message list; it keeps a list that fills the screen pinned to
 * its newest message.
 */
public class MessageListLayoutManager extends LinearLayoutManager {
    public MessageListLayoutManager(Context context) {
        super(context, VERTICAL, false);
        setStackFromEnd(true);
    }
}
