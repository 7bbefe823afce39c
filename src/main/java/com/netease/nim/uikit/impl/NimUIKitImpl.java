/*
 * Holds the chat kit's process-wide state in static fields behind the NimUIKit facade. This covers
 * the application context, the logged-in account, options, the user, contact and team providers,
 * change observables, session and recent-list customizations, and hooks the app can set. init must
 * run before getContext or the user-info and contact providers are used. login calls the SDK's
 * AuthService and, on success, records the account here and in NimUIKit.userId before forwarding
 * to the caller's callback. Chat screens open with the P2P or team customization set at call time,
 * and message view holders are registered with MsgViewHolderFactory.
 */
package com.netease.nim.uikit.impl;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.IAudioControll;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.api.wrapper.ICheckMsgInQuery;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nim.uikit.impl.provider.DefaultContactProvider;
import com.netease.nim.uikit.impl.provider.DefaultTeamProvider;
import com.netease.nim.uikit.msg.CustomMsgSend;
import com.netease.nim.uikit.support.glide.ILoadImageListener;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/**
 * The chat kit's state behind NimUIKit: the account, options, providers, customizations and the
 * app's hooks (image loading, audio, the send queue).
 */
public class NimUIKitImpl {
    /**
     * Holds the application context set by init, not the caller's activity.
     */
    private static Context context;
    private static String account;
    /**
     * Built once at class load for the IM kit; no setter replaces it here.
     */
    private static UIKitOptions options = UIKitOptions.buildForIMKit();
    /**
     * Set only by init and may be null; HeadImageView.loadBuddyAvatar checks for a null provider
     * before asking it.
     */
    private static IUserInfoProvider<? extends UserInfo> userInfoProvider;
    private static ContactProvider contactProvider;
    private static TeamProvider teamProvider;
    /**
     * Both observables are created once and live for the whole process.
     */
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();
    private static final TeamChangedObservable teamChangedObservable = new TeamChangedObservable();
    private static SessionCustomization commonP2PSessionCustomization;
    private static SessionCustomization commonTeamSessionCustomization;
    private static RecentCustomization recentCustomization;
    private static SessionEventListener sessionListener;
    private static CustomPushContentProvider customPushContentProvider;

    /**
     * When set, HeadImageView.loadUserAvatar hands avatars to this loader instead of loading them
     * with Glide and a circle crop.
     */
    public static ILoadImageListener iImageLoader;
    public static IAudioControll audioController;
    /**
     * Also written by setCustomSendMsgManager.
     */
    public static CustomMsgSend customMsgSend;
    public static ICheckMsgInQuery checkMsgInQuery;
    public static MessageListPanelEx.ISnapMessageCheck snapMessageCheck;
    public static InteractiveChatBinChangeListener interactiveChatBinChangeListener;

    /** Told of the messages a chat screen loaded. */
    public interface InteractiveChatBinChangeListener {
        void onUpdateInteractiveChatBin(Container container, List<IMMessage> messages);
    }

    public static void init(Context context, IUserInfoProvider<? extends UserInfo> userInfoProvider, ContactProvider contactProvider) {
        // context must not be null; the application context is kept so no activity outlives its
        // screen through this field.
        NimUIKitImpl.context = context.getApplicationContext();
        NimUIKitImpl.userInfoProvider = userInfoProvider;
        // A null contact provider is replaced by DefaultContactProvider, and the team provider is
        // reset to a new default on every init.
        NimUIKitImpl.contactProvider = contactProvider == null ? new DefaultContactProvider() : contactProvider;
        NimUIKitImpl.teamProvider = new DefaultTeamProvider();
    }

    public static Context getContext() {
        return context;
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        // The future is returned so the caller can abort the login.
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The account is stored before the caller's onSuccess runs, so that callback can
                // already read getAccount.
                setAccount(param.getAccount());
                // A null callback is allowed; the account is still recorded.
                if (callback != null) callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) callback.onException(exception);
            }
        });
        return future;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
        // Keeps the facade's public userId equal to the account stored here.
        NimUIKit.userId = account;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static IUserInfoProvider<? extends UserInfo> getUserInfoProvider() {
        return userInfoProvider;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static TeamProvider getTeamProvider() {
        // Created lazily so callers get a provider even when init has not run.
        if (teamProvider == null) teamProvider = new DefaultTeamProvider();
        return teamProvider;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return teamChangedObservable;
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor, boolean isSearch) {
        // The current P2P customization is read at call time and is null if none was set.
        Intent intent = P2PMessageActivity.intent(context, account, commonP2PSessionCustomization, anchor, isSearch);
        context.startActivity(intent);
    }

    public static void startTeamSession(Context context, String tid, IMMessage anchor, boolean isSearch) {
        Intent intent = TeamMessageActivity.intent(context, tid, commonTeamSessionCustomization, anchor, isSearch);
        context.startActivity(intent);
    }

    /**
     * Maps an attachment class to the view holder class that draws messages carrying it.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.registerTipMsgViewHolder(viewHolder);
    }

    public static void registerMyTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.registerMyTipMsgViewHolder(viewHolder);
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return commonP2PSessionCustomization;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PSessionCustomization = customization;
    }

    public static SessionCustomization getCommonTeamSessionCustomization() {
        return commonTeamSessionCustomization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        commonTeamSessionCustomization = customization;
    }

    public static RecentCustomization getRecentCustomization() {
        // Default created lazily; setting null brings back a fresh default on the next get.
        if (recentCustomization == null) recentCustomization = new DefaultRecentCustomization();
        return recentCustomization;
    }

    public static void setRecentCustomization(RecentCustomization customization) {
        recentCustomization = customization;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    /**
     * Writes the same public customMsgSend field that callers may also set directly.
     */
    public static void setCustomSendMsgManager(CustomMsgSend send) {
        customMsgSend = send;
    }
}
