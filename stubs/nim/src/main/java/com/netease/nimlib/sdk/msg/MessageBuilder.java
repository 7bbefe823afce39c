/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.NimCore;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, content, attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment, CustomMessageConfig config) {
        IMMessage m = NimCore.get().newMessage(sessionId, sessionType, MsgTypeEnum.custom, content);
        m.setAttachment(attachment);
        m.setConfig(config);
        return m;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return NimCore.get().newMessage(sessionId, sessionType, MsgTypeEnum.text, text);
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return NimCore.get().newMessage(sessionId, sessionType, MsgTypeEnum.tip, null);
    }

    /** A message with no content that only carries a time: used as a query anchor. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return NimCore.get().emptyMessage(sessionId, sessionType, time);
    }

    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        return NimCore.get().forwardMessage(message, sessionId, sessionType);
    }

    /**
     * Only the text is used in this stub, and robotAccount, type, content, target and params are
     * dropped with no robot attachment set, whereas the SDK builds a robot attachment from those
     * arguments.
     */
    public static IMMessage createRobotMessage(String sessionId, SessionTypeEnum sessionType, String robotAccount, String text, String type, String content, String target, String params) {
        IMMessage m = NimCore.get().newMessage(sessionId, sessionType, MsgTypeEnum.robot, text);
        return m;
    }
}
