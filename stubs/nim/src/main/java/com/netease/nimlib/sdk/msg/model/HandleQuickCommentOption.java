/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class HandleQuickCommentOption implements Serializable {
    private final MessageKey key;
    private final QuickCommentOption commentOption;

    public HandleQuickCommentOption(MessageKey key, QuickCommentOption commentOption) {
        this.key = key;
        this.commentOption = commentOption;
    }

    public MessageKey getKey() { return key; }

    public QuickCommentOption getCommentOption() { return commentOption; }
}
