/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamAllMuteModeEnum {
    Cancel(0), MuteNormal(1), MuteALL(3);

    private final int value;

    TeamAllMuteModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
