/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef(-1, "Unknown"), text(0, ""), image(1, "picture"), audio(2, "audio"), video(3, "video"),
    location(4, "location"), file(6, "file"), avchat(7, "avchat"), notification(5, "notification"),
    tip(10, "tip"), robot(11, "robot"), nrtc_netcall(12, "nrtc_netcall"), custom(100, "custom"),
    appCustom(101, "appCustom"), qiyuCustom(102, "qiyuCustom"), qchatCustom(103, "qchatCustom");

    private final int value;
    private final String sendMessageTip;

    MsgTypeEnum(int value, String sendMessageTip) {
        this.value = value;
        this.sendMessageTip = sendMessageTip;
    }

    public int getValue() {
        return value;
    }

    public String getSendMessageTip() {
        return sendMessageTip;
    }
}
