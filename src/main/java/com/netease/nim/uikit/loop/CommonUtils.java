/*
 * Static helpers for the chat screens: a check of an account against a mutable list of official
 * accounts, the app-level notification permission check, and the creation of tip messages that are
 * only saved locally. The three-argument generateTipMessage always notifies.
 */
package com.netease.nim.uikit.loop;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the chat screens: official (bot) accounts, the notification permission, and local
 * tip messages.
 */
public class CommonUtils {
    /** Accounts shown as official bots. */
    public static final List<String> OFFICIAL_ID_LIST = new ArrayList<>();

    public static boolean isOfficialAccount(String account) {
        // Membership is a linear scan of a list that starts empty; anything in it comes from
        // outside this class.
        return account != null && OFFICIAL_ID_LIST.contains(account);
    }

    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }

    public static IMMessage generateTipMessage(String sessionId, SessionTypeEnum sessionType, String content) {
        return generateTipMessage(sessionId, sessionType, content, true);
    }

    /** Stores a tip with content in the session (not counted unread); notify: show it now. */
    public static IMMessage generateTipMessage(String sessionId, SessionTypeEnum sessionType, String content, boolean notify) {
        IMMessage tip = MessageBuilder.createTipMessage(sessionId, sessionType);
        Map<String, Object> extension = new HashMap<>();
        // The text goes both into the remote extension under the content key and into the message
        // body, so readers of either field see the same text.
        extension.put("content", content);
        tip.setRemoteExtension(extension);
        tip.setContent(content);
        CustomMessageConfig config = new CustomMessageConfig();
        // With the unread count disabled, the tip does not raise the session's unread badge.
        config.enableUnreadCount = false;
        tip.setConfig(config);
        // The tip is only saved locally, never sent; notify decides whether message observers are
        // told at once.
        NIMClient.getService(MsgService.class).saveMessageToLocal(tip, notify);
        return tip;
    }
}
