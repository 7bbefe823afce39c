package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What the chat screen offers its panels and actions: sending, showing a locally stored message,
 * collapsing the input panel, the drawer state and footer clicks.
 */
public interface ModuleProxy {
    boolean sendMessage(IMMessage msg);

    void addLocalMessage(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    boolean isDrawerOpen();

    void onItemFooterClick(IMMessage message);
}
