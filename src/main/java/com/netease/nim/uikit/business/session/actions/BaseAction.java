package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.api.model.gif.GifFixWidthModel;
import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.media.model.GLImage;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the chat input's more-panel: its icons (normal and private mode) and title, the
 * session container it acts in, and its click. Request codes it starts activities with carry its
 * index, so the chat screen can hand the result back to it.
 */
public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int snapIconResId;
    private final int titleId;
    private int actionType;
    private transient Container container;
    private int index;

    /** The message a reply quotes, and the text typed with it (for the reply action). */
    protected IMMessage message;
    protected String content;

    protected BaseAction(int iconResId, int snapIconResId, int titleId) {
        this.iconResId = iconResId;
        this.snapIconResId = snapIconResId;
        this.titleId = titleId;
    }

    public Activity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getSnapIconResId() {
        return snapIconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    /** Whether the chat is in private (snap) mode. */
    protected boolean isSnapModel() {
        return container != null && container.isSanpMsg;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Sends pictures picked in the input panel; only the media actions do. */
    public void send(List<GLImage> selected) {
    }

    /** Sends a GIF picked in the input panel; only the media actions do. */
    public void sendGif(GifFixWidthModel gif) {
    }

    /** Sends one picture file; only the media actions do. */
    public void sendImage(String path, int width, int height, boolean isGif, boolean fullImage) {
    }

    /** Sends a recalled reply again after it was edited; only the reply action does. */
    public void sendReeditedReplyMsg(ReplyMessageAttachment attachment) {
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    /** requestCode (below 256) tagged with this action's index (from 1) in the bits above it. */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((index + 1) << 8) + (requestCode & 0xff);
    }
}
