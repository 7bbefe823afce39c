/*
 * Plain holder with public fields; type is compared against the three TYPE constants.
 */
package com.netease.nim.uikit.loop;

public class NotificationDecodedModel {
    public static final String TYPE_QR_CODE = "qrCode";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_INVITATION = "invitation";

    public boolean isNewVersion;
    public String type;
    public String operator;
    public String operatorNick;
    public String inviter;
    public String inviterNick;
    public String inviterId;
}
