/*
 * Adapts the CustomMsgSend interface to the MsgSendManger singleton: sending queues the message
 * there and the initial session list is read from it, while removal does nothing.
 */
package com.netease.nim.uikit.customize.manager;

import com.netease.nim.uikit.msg.CustomMsgSend;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class CustomerMsgSendImp implements CustomMsgSend {
    @Override
    public void sendMsg(IMMessage msg) {
        MsgSendManger.getInstance().send(msg);
    }

    @Override
    public void removeMsg(IMMessage msg) {
    }

    @Override
    public List<IMMessage> getInitSessionMsgList(String sessionId, SessionTypeEnum sessionTypeEnum) {
        return MsgSendManger.getInstance().getInitSessionMsgList(sessionId, sessionTypeEnum);
    }
}
