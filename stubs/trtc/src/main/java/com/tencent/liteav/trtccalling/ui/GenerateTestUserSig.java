// The project's calling layer: the engine application id. No signature is made in the app: the
// backend hands it out (GenUserSig, and with each created call or room).
package com.tencent.liteav.trtccalling.ui;

public class GenerateTestUserSig {
    /** Setting fennelin.trtc.sdkappid (the in-process engine stand-in accepts any id). */
    public static final int SDKAPPID = Integer.getInteger("fennelin.trtc.sdkappid", 0);

    public static int getSDKAppId() {
        return SDKAPPID;
    }
}
