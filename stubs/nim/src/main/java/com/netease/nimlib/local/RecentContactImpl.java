/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

/** One session in the recent list: its last message, unread count, tag and extension. */
public class RecentContactImpl implements RecentContact {
    final String contactId;
    final SessionTypeEnum sessionType;
    String fromAccount;
    String fromNick;
    String recentMessageId = "";
    MsgTypeEnum msgType = MsgTypeEnum.text;
    MsgStatusEnum msgStatus = MsgStatusEnum.success;
    int unreadCount;
    String content = "";
    long time;
    MsgAttachment attachment;
    long tag;
    Map<String, Object> extension;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    @Override public String getContactId() { return contactId; }

    @Override public String getFromAccount() { return fromAccount; }

    @Override public String getFromNick() { return fromNick; }

    @Override public SessionTypeEnum getSessionType() { return sessionType; }

    @Override public String getRecentMessageId() { return recentMessageId; }

    @Override public MsgTypeEnum getMsgType() { return msgType; }

    @Override public MsgStatusEnum getMsgStatus() { return msgStatus; }

    @Override public void setMsgStatus(MsgStatusEnum msgStatus) { this.msgStatus = msgStatus; }

    @Override public int getUnreadCount() { return unreadCount; }

    @Override public String getContent() { return content; }

    @Override public long getTime() { return time; }

    @Override public MsgAttachment getAttachment() { return attachment; }

    @Override public void setTag(long tag) { this.tag = tag; }

    @Override public long getTag() { return tag; }

    @Override public Map<String, Object> getExtension() { return extension; }

    @Override public void setExtension(Map<String, Object> extension) { this.extension = extension; }

    @Override
    public boolean setLastMsg(IMMessage message) {
        if (message == null) return false;
        recentMessageId = message.getUuid();
        fromAccount = message.getFromAccount();
        fromNick = message.getFromNick();
        msgType = message.getMsgType();
        msgStatus = message.getStatus();
        content = message.getContent();
        time = message.getTime();
        attachment = message.getAttachment();
        return true;
    }
}
