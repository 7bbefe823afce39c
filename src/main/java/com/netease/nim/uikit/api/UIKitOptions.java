package com.netease.nim.uikit.api;

import com.netease.nim.uikit.R;

/**
 * Settings of the chat kit.
 */
public class UIKitOptions {
    /** Messages loaded per page of the message list. */
    public int messageCountLoadOnce = 20;

    /** Bubble backgrounds of received and sent messages. */
    public int messageLeftBackground = R.drawable.nim_message_item_left_selector;
    public int messageRightBackground = R.drawable.nim_message_item_right_selector;

    /** Longest text the input takes, counted by StringUtil.counterChars. */
    public int maxInputTextLength = 5000;

    public static UIKitOptions buildForIMKit() {
        return new UIKitOptions();
    }
}
