/*
 * Presents the chat kit as static calls over NimUIKitImpl. Almost every method forwards to the
 * NimUIKitImpl method of the same name, while the last three setters assign NimUIKitImpl's static
 * fields directly. init hands NimUIKitImpl the user-info and contact providers, and the getters
 * return whatever NimUIKitImpl holds. The public userId field is independent of getAccount and
 * setAccount, which both go through NimUIKitImpl, so setting one does not change the other.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.support.glide.ILoadImageListener;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * The chat kit's entry points: set-up, login, the logged-in account, the providers of users and
 * teams, and opening chats.
 */
public class NimUIKit {
    /** The logged-in account. */
    public static String userId;

    /** Set when the app starts again from the splash screen. */
    public static boolean REBOOT_ENTER = false;

    /** Team setting: only admins may speak. */
    public static final String ADMIN_ONLY = "admin_only";

    /**
     * The wildcard accepts a provider of any UserInfo subtype, which getUserInfoProvider later
     * casts to NimUserInfo.
     */
    public static void init(Context context, IUserInfoProvider<? extends UserInfo> userInfoProvider, ContactProvider contactProvider) {
        NimUIKitImpl.init(context, userInfoProvider, contactProvider);
    }

    /**
     * Returns NimUIKitImpl's AbortableFuture, so the caller can abort a pending login; the outcome
     * is reported to callback.
     */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        return NimUIKitImpl.login(loginInfo, callback);
    }

    /**
     * Reads through NimUIKitImpl, not from the userId field.
     */
    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    /**
     * Writes through NimUIKitImpl and leaves userId as it was.
     */
    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    /**
     * Passes null as the anchor message; the overload below passes the caller's.
     */
    public static void startP2PSession(Context context, String account, boolean isSearch) {
        NimUIKitImpl.startP2PSession(context, account, null, isSearch);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor, boolean isSearch) {
        NimUIKitImpl.startP2PSession(context, account, anchor, isSearch);
    }

    /**
     * Same as the one-to-one pair: null anchor here, the caller's anchor in the overload below.
     */
    public static void startTeamSession(Context context, String tid, boolean isSearch) {
        NimUIKitImpl.startTeamSession(context, tid, null, isSearch);
    }

    public static void startTeamSession(Context context, String tid, IMMessage anchor, boolean isSearch) {
        NimUIKitImpl.startTeamSession(context, tid, anchor, isSearch);
    }

    /** The app registers a NimUserInfo provider (UserInfoProvider), so callers get NimUserInfo. */
    @SuppressWarnings("unchecked")
    public static IUserInfoProvider<NimUserInfo> getUserInfoProvider() {
        // The cast is unchecked because of type erasure. A provider registered with a different
        // UserInfo type would not fail here, but only where an element is used as NimUserInfo.
        return (IUserInfoProvider<NimUserInfo>) NimUIKitImpl.getUserInfoProvider();
    }

    public static UserInfoObservable getUserInfoObservable() {
        return NimUIKitImpl.getUserInfoObservable();
    }

    public static ContactProvider getContactProvider() {
        return NimUIKitImpl.getContactProvider();
    }

    public static TeamProvider getTeamProvider() {
        return NimUIKitImpl.getTeamProvider();
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return NimUIKitImpl.getTeamChangedObservable();
    }

    /**
     * Forwarded unchanged; NimUIKitImpl keeps the pairing of attachment class and view holder
     * class.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerMsgItemViewHolder(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerTipMsgViewHolder(viewHolder);
    }

    public static void registerMyTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerMyTipMsgViewHolder(viewHolder);
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.setCommonP2PSessionCustomization(customization);
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.setCommonTeamSessionCustomization(customization);
    }

    public static void setRecentCustomization(RecentCustomization customization) {
        NimUIKitImpl.setRecentCustomization(customization);
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.setSessionListener(listener);
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        NimUIKitImpl.setCustomPushContentProvider(provider);
    }

    /**
     * These three setters assign static fields of NimUIKitImpl instead of calling it, so each call
     * replaces the value set before.
     */
    public static void setLoadImageListener(ILoadImageListener listener) {
        NimUIKitImpl.iImageLoader = listener;
    }

    public static void setMessageAudioController(IAudioControll controller) {
        NimUIKitImpl.audioController = controller;
    }

    public static void setSanpMsgHander(MessageListPanelEx.ISnapMessageCheck handler) {
        NimUIKitImpl.snapMessageCheck = handler;
    }
}
