/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.local.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.get().init(context, info, options);
    }

    /** Each service interface is served by the one in-process core. */
    public static <T> T getService(Class<T> clazz) {
        return NimCore.get().service(clazz);
    }

    public static void toggleNotification(boolean on) {
        NimCore.get().notificationsOn = on;
    }

    public static void toggleRevokeMessageNotification(boolean on) {
        NimCore.get().revokeNotificationsOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimCore.get().statusBarConfig = config;
    }

    public static void updateStrings(NimStrings strings) {
        NimCore.get().strings = strings;
    }

    public static StatusCode getStatus() {
        return NimCore.get().status;
    }
}
