/*
 * A contract for an outgoing-message queue: add a message, remove one, and list the messages
 * already held for a given session.
 */
package com.netease.nim.uikit.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The app's send queue for outgoing messages.
 */
public interface CustomMsgSend {
    void sendMsg(IMMessage msg);

    void removeMsg(IMMessage msg);

    List<IMMessage> getInitSessionMsgList(String sessionId, SessionTypeEnum sessionType);
}
