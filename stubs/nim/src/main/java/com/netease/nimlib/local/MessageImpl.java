/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** One message as the replacement keeps it. */
public class MessageImpl implements IMMessage {
    String uuid = UUID.randomUUID().toString().replace("-", "");
    String sessionId;
    SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    MsgTypeEnum msgType = MsgTypeEnum.text;
    MsgStatusEnum status = MsgStatusEnum.sending;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    String fromAccount;
    String fromNick;
    String content;
    long time = System.currentTimeMillis();
    long serverId;
    MsgAttachment attachment;
    AttachStatusEnum attachStatus = AttachStatusEnum.def;
    CustomMessageConfig config;
    Map<String, Object> remoteExtension;
    Map<String, Object> localExtension;
    String pushContent;
    Map<String, Object> pushPayload;
    MemberPushOption memberPushOption;
    boolean remoteRead;
    boolean msgAck;
    boolean sendAck;
    int ackCount;
    int unAckCount;
    Boolean checked;
    boolean deleted;
    long quickCommentUpdateTime;
    final List<QuickCommentOption> quickComments = new ArrayList<>();

    MessageImpl copy() {
        MessageImpl m = new MessageImpl();
        m.sessionId = sessionId;
        m.sessionType = sessionType;
        m.msgType = msgType;
        m.content = content;
        m.attachment = attachment;
        m.config = config;
        m.remoteExtension = remoteExtension;
        m.pushContent = pushContent;
        m.pushPayload = pushPayload;
        return m;
    }

    @Override public String getUuid() { return uuid; }

    @Override public boolean isTheSame(IMMessage message) { return message != null && uuid.equals(message.getUuid()); }

    @Override public String getSessionId() { return sessionId; }

    @Override public SessionTypeEnum getSessionType() { return sessionType; }

    @Override public String getFromNick() { return fromNick; }

    @Override public MsgTypeEnum getMsgType() { return msgType; }

    @Override public MsgStatusEnum getStatus() { return status; }

    @Override public void setStatus(MsgStatusEnum status) { this.status = status; }

    @Override public MsgDirectionEnum getDirect() { return direct; }

    @Override public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }

    @Override public String getFromAccount() { return fromAccount; }

    @Override public void setFromAccount(String account) { this.fromAccount = account; }

    @Override public String getContent() { return content; }

    @Override public void setContent(String content) { this.content = content; }

    @Override public long getTime() { return time; }

    @Override public long getServerId() { return serverId; }

    @Override public MsgAttachment getAttachment() { return attachment; }

    @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }

    @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }

    @Override public void setAttachStatus(AttachStatusEnum attachStatus) { this.attachStatus = attachStatus; }

    @Override public CustomMessageConfig getConfig() { return config; }

    @Override public void setConfig(CustomMessageConfig config) { this.config = config; }

    @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }

    @Override public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }

    @Override public Map<String, Object> getLocalExtension() { return localExtension; }

    @Override public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension == null ? null : new java.util.HashMap<>(localExtension); }

    @Override public String getPushContent() { return pushContent; }

    @Override public void setPushContent(String pushContent) { this.pushContent = pushContent; }

    @Override public Map<String, Object> getPushPayload() { return pushPayload; }

    @Override public void setPushPayload(Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }

    @Override public MemberPushOption getMemberPushOption() { return memberPushOption; }

    @Override public void setMemberPushOption(MemberPushOption pushOption) { this.memberPushOption = pushOption; }

    @Override public boolean isRemoteRead() { return remoteRead; }

    @Override public boolean needMsgAck() { return msgAck; }

    @Override public void setMsgAck() { this.msgAck = true; }

    @Override public boolean hasSendAck() { return sendAck; }

    @Override public int getTeamMsgAckCount() { return ackCount; }

    @Override public int getTeamMsgUnAckCount() { return unAckCount; }

    /**
     * Always 1 in this stub, whatever client sent the message, whereas the SDK reports the client
     * type the sender used.
     */
    @Override public int getFromClientType() { return 1; }

    /**
     * The argument is ignored here, unlike the SDK, which marks the message as having hit the
     * client-side anti-spam check.
     */
    @Override public void setClientAntiSpam(boolean hit) { }

    @Override public Boolean isChecked() { return checked; }

    @Override public void setChecked(Boolean checked) { this.checked = checked; }

    /**
     * Always false in this stub, whereas the SDK reports whether the message ran into a blacklist.
     */
    @Override public boolean isInBlackList() { return false; }

    @Override public long getQuickCommentUpdateTime() { return quickCommentUpdateTime; }

    @Override public boolean isDeleted() { return deleted; }
}
