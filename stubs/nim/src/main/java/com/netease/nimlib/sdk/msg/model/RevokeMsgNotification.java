/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.RevokeType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class RevokeMsgNotification implements Serializable {
    private final IMMessage message;
    private final String revokeAccount;
    private final String attach;
    private final String customInfo;
    private final int notificationType;

    public RevokeMsgNotification(IMMessage message, String revokeAccount, String attach, String customInfo, int notificationType) {
        this.message = message;
        this.revokeAccount = revokeAccount;
        this.attach = attach;
        this.customInfo = customInfo;
        this.notificationType = notificationType;
    }

    public IMMessage getMessage() { return message; }

    public String getRevokeAccount() { return revokeAccount; }

    public String getAttach() { return attach; }

    public String getCustomInfo() { return customInfo; }

    public int getNotificationType() { return notificationType; }

    /**
     * The stub infers this from the message's session type: only Team gives TEAM_DELETE_MSG, while
     * SUPER_TEAM or a null message falls to P2P_DELETE_MSG.
     */
    public RevokeType getRevokeType() {
        return message != null && message.getSessionType() == SessionTypeEnum.Team ? RevokeType.TEAM_DELETE_MSG : RevokeType.P2P_DELETE_MSG;
    }
}
