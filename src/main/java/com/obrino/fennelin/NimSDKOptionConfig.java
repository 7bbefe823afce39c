/*
 * Builds the SDKOptions object the IM SDK starts with. getSDKOptions is the entry point. It fills
 * the status-bar notification setup, a storage root under the app's cache directory, a notifier
 * customisation, a set of feature switches, the privatisation step and the push configuration, in
 * that order. Helper methods each supply one part and return new objects on every call. The shared
 * notifier customisation also refreshes the app badge from the SDK's unread total.
 */
package com.obrino.fennelin;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.netease.nim.uikit.api.wrapper.MessageRevokeTip;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.NosTokenSceneConfig;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obrino.fennelin.im.DemoPrivatizationConfig;
import com.obrino.fennelin.ui.activity.SplashActivity;
import com.obrino.fennelin.utils.BadgeUtils;

import java.io.IOException;

public class NimSDKOptionConfig {

    public final static String TEST_NOS_SCENE_KEY = "test_nos_scene_key";

    /**
     * Shared by every options object. Notify content and ticker both return null, and building a
     * ticker also pushes the SDK's total unread count to BadgeUtils. Revoke tips come from
     * MessageRevokeTip.
     */
    private static MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            Log.e("AppDebug", "makeNotifyContent!!!");
            return null;
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            Log.e("AppDebug", "makeTicker!!!");
            BadgeUtils.updateUnreadCount(NIMSDK.getMsgService().getTotalUnreadCount());
            return null;
        }
        @Override
        public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
            return MessageRevokeTip.getRevokeTipContent(item, revokeAccount);
        }
    };


    /**
     * Returns a new options object, with a new NimUserInfoProvider, on every call. The storage
     * root is the cache directory plus "/nim", for example "<external cache>/nim".
     */
    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();

        // 通知栏配置
        initStatusBarNotificationConfig(options);

        // 配置保存图片，文件，log等数据的目录
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 用户信息提供者
        options.userInfoProvider = new NimUserInfoProvider(context);
        // 定制通知栏提醒文案
        options.messageNotifierCustomization = messageNotifierCustomization;

        // 在线多端同步未读数
        options.sessionReadAck = true;

        //是否启动动图缩略优化
        options.animatedImageThumbnailEnabled = true;

        //是否异步初始化SDK
        options.asyncInitSDK = true;

        // 配置是否忽略sdk的所有回调
        options.reducedIM = false;

        options.checkManifestConfig = false;
        //开启后群Team ACK消息保存入库
        options.enableTeamMsgAck = true;
        //开启消息撤回后需要把未读扣除相应消息数
        options.shouldConsiderRevokedMessageUnreadCount = true;

        // 私有化配置
        configServerAddress(options, context);

        // 推送配置
        options.mixPushConfig = buildMixPushConfig();

        // 登录自定义字段
        options.loginCustomTag = "登录自定义字段";

        return options;
    }

    /**
     * Sets the default IM scene expiry to 1 and the profile scene expiry to 2, and adds a custom
     * scene under TEST_NOS_SCENE_KEY with 4.
     */
    private static NosTokenSceneConfig createNosTokenScene() {
        NosTokenSceneConfig config = new NosTokenSceneConfig();
        config.updateDefaultIMSceneExpireTime(1);
        config.updateDefaultProfileSceneExpireTime(2);
        config.appendCustomScene(TEST_NOS_SCENE_KEY, 4);
        return config;
    }

    /**
     * 配置APP保存图片/语音/文件/log等数据的目录
     */
    static String getAppCacheDir(Context context) {
        // Stays null when there is no external cache directory or getCanonicalPath throws. The
        // empty check below then picks the fallback path.
        String storageRootPath = null;

        try {
            //SDK建议的SDCARD根目录
            if(context.getExternalCacheDir()!=null){
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        // Fallback: the app's external files dir plus "/com.obrino.fennelin".
        return TextUtils.isEmpty(storageRootPath) ? Utils.getApp().getExternalFilesDir(null) + "/com.obrino.fennelin" : storageRootPath;
    }


//    配置私有化参数
    private static void configServerAddress(SDKOptions options,Context context){
        // Stored privatisation JSON is cleared first, then private configuration is switched off.
        DemoPrivatizationConfig.clearConfigJson(context);
        DemoPrivatizationConfig.enablePrivateConfig(false,Utils.getApp());//是否启用私有化配置
    }

    //开启通知栏配置
    private static void initStatusBarNotificationConfig(SDKOptions options) {
        // load 应用的状态栏配置
        options.statusBarNotificationConfig = loadStatusBarNotificationConfig();
    }


    /**
     * Public and rebuilt on each call. Tapping a notification opens SplashActivity, the sound
     * comes from the package's raw "msg" resource, and notifications are shown expanded with the
     * badge enabled.
     */
    public static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // 点击通知需要跳转到的界面
        config.notificationEntrance = SplashActivity.class;
        config.notificationSmallIconId = R.drawable.ic_notification_icon;

        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://com.obrino.fennelin/raw/msg";
        // 通知不折叠显示
        config.notificationFoldStyle = NotificationFoldStyle.EXPAND;

        //自定义呼吸灯
        config.ledARGB = Color.GREEN;
        // The LED is on 1000 ms and off 1500 ms, a 2.5 s blink cycle.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;

        //震动
        config.vibrate = false;

        //是否开启应用角标显示
        config.showBadge = true;

        return config;
    }

    private static MixPushConfig buildMixPushConfig() {
        MixPushConfig config = new MixPushConfig();

        // The FCM certificate name is the only push setting filled; every other MixPushConfig
        // field keeps its default.
        config.fcmCertificateName = "LoopPush";

        return config;
    }

}
