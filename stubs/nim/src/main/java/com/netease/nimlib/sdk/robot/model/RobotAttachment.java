/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class RobotAttachment implements MsgAttachment {
    private String fromRobotAccount;
    private String response;
    private boolean robotSend;

    public String getFromRobotAccount() { return fromRobotAccount; }

    public String getResponse() { return response; }

    public boolean isRobotSend() { return robotSend; }

    @Override
    public String toJson(boolean send) {
        return response;
    }
}
