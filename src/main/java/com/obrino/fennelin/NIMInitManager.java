/*
 * Sets up the instant-messaging SDK hooks the app relies on: a filter that hides certain team
 * notifications, status-bar texts pulled from app resources and refreshed when the system locale
 * changes, broadcast and custom-notification observers, and then the message data repository. A
 * single instance is reached through getInstance. Callers run init once, and its mainProcess flag
 * decides whether the locale receiver and observers are added. The filter and repository steps run
 * either way.
 */
package com.obrino.fennelin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.obrino.fennelin.im.recentcontact.IMDataRepository;
import com.obrino.fennelin.receiver.CustomNotificationObserver;

public class NIMInitManager {

    private static final String TAG = "NIMInitManager";

    /**
     * Holds one receiver object so the same instance is passed to registerReceiver; on a
     * locale-change broadcast it rebuilds the SDK strings in the new language.
     */
    private BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                updateLocale();
            }
        }
    };

    private NIMInitManager() {
    }

    /**
     * The instance is created when InstanceHolder is first touched, so creation is lazy and the
     * JVM's class initialisation keeps it to a single object.
     */
    public static NIMInitManager getInstance() {
        return InstanceHolder.receivers;
    }

    /**
     * 初始化IM相关组件：注册消息过滤器、更新SDK文案、注册广播消息观察者，并启动消息数据仓库
     */
    public void init(boolean mainProcess) {
        registerIMMessageFilter();

        // In a non-main process (mainProcess false) the locale strings are never pushed and no
        // receiver is registered.
        registerLocaleReceiver(mainProcess);

        // The same flag is handed to the SDK's observe calls as their register argument.
        registerGlobalObservers(mainProcess);

        // The repository is initialised before message handling is started on it.
        IMDataRepository.INSTANCE.init();
        IMDataRepository.INSTANCE.startHandleMsg(true);

    }

    /**
     * 注册登录状态监听
     */
    private void registerLoginStatusListener() {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
            }
        }, true);
    }

    /**
     * Both observers get the same register flag, so they are added or dropped together.
     */
    private void registerGlobalObservers(boolean register) {
        registerBroadcastMessages(register);
        // A new CustomNotificationObserver is built on every call, not kept in a field.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new CustomNotificationObserver(), register);
    }

    /**
     * Only the register path does anything: it pushes strings for the locale current at startup
     * and listens for later locale changes.
     */
    private void registerLocaleReceiver(boolean register) {
        if (register) {
            updateLocale();
            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            // Registered on the application context, so the receiver is tied to the app rather
            // than to any screen.
            App.instance.getApplicationContext().registerReceiver(localeReceiver, filter);
        }
    }

    /**
     * update sdk locale
     */
    private void updateLocale() {
        // Builds a fresh NimStrings on each call, reading every status-bar text from resources in
        // the current locale, then hands the whole set to the SDK at once.
        Context appContext = App.instance.getApplicationContext();
        NimStrings strings = new NimStrings();
        strings.status_bar_multi_messages_incoming = appContext.getString(R.string.nim_status_bar_multi_messages_incoming);
        strings.status_bar_image_message = appContext.getString(R.string.nim_status_bar_image_message);
        strings.status_bar_audio_message = appContext.getString(R.string.nim_status_bar_audio_message);
        strings.status_bar_custom_message = appContext.getString(R.string.nim_status_bar_custom_message);
        strings.status_bar_file_message = appContext.getString(R.string.nim_status_bar_file_message);
        strings.status_bar_location_message = appContext.getString(R.string.nim_status_bar_location_message);
        strings.status_bar_notification_message = appContext.getString(R.string.nim_status_bar_notification_message);
        strings.status_bar_ticker_text = appContext.getString(R.string.nim_status_bar_ticker_text);
        strings.status_bar_unsupported_message = appContext.getString(R.string.nim_status_bar_unsupported_message);
        strings.status_bar_video_message = appContext.getString(R.string.nim_status_bar_video_message);
        strings.status_bar_hidden_message_content = appContext.getString(R.string.nim_status_bar_hidden_msg_content);
        NIMClient.updateStrings(strings);
    }

    /**
     * Returning true hides a message. Non-notification messages are always kept. RemoveTeamManager
     * is hidden unless the current account is its first target or its sender. For example, if A
     * removes B as a manager and we are C, it is hidden, but if we are B it is kept.
     */
    private void registerIMMessageFilter() {
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                if (message.getMsgType() == MsgTypeEnum.notification) {
                    String selfAccount = NimUIKit.getAccount();
                    // Assumes every notification-type message carries a NotificationAttachment;
                    // the cast to MemberChangeAttachment below assumes the same for
                    // RemoveTeamManager.
                    NotificationAttachment attachment = (NotificationAttachment) message.getAttachment();
                    NotificationType type = attachment.getType();
                    if (attachment.getType() == NotificationType.RemoveTeamManager) {
                        MemberChangeAttachment memberChangeAttachment = (MemberChangeAttachment)attachment;
                        String fromAccount = message.getFromAccount();

                        // Only the first target is compared, so a removal that lists the current
                        // account second counts as not concerning it.
                        boolean isKick =  memberChangeAttachment.getTargets().get(0).equals(NimUIKit.getAccount());
                        boolean selfOptionRelated =fromAccount.equals(NimUIKit.getAccount());

                        if (!isKick && !selfOptionRelated) {
                            return true;
                        }
                    }

                    // These four team events are hidden no matter who sent them or whom they
                    // target.
                    if (type == NotificationType.LeaveTeam
                            || type == NotificationType.KickMember
                            || type == NotificationType.DismissTeam
                            || type == NotificationType.UpdateTeam) {
                        return true;
                    }
                }
                return false;
            }
        });
    }


    private void registerBroadcastMessages(boolean register) {
        // The callback is empty, so registering only subscribes; the flag controls subscription.
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(new Observer<BroadcastMessage>() {
            @Override
            public void onEvent(BroadcastMessage broadcastMessage) {
            }
        }, register);
    }



    private static class InstanceHolder {
        static NIMInitManager receivers = new NIMInitManager();
    }
}
