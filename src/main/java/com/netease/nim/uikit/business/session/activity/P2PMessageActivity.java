/*
 * Runs a one-to-one chat screen on BaseMessageActivity by supplying the P2P session type, the
 * shared P2P customization and a title built from the other account's display name. The static
 * intent builder packs the account, anchor message and search flag into extras. A user-info
 * observer keeps the title current. It is registered in onCreate and unregistered in onDestroy, so
 * it only updates titleView while the screen exists.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A one-to-one chat.
 */
public class P2PMessageActivity extends BaseMessageActivity {

    /** The other side's name, once a profile not yet known (no friend) has been fetched. */
    private final UserInfoObserver userInfoObserver = accounts -> {
        // The callback receives a batch of changed accounts, so the title is rebuilt only when
        // this chat's account is among them; the name is looked up again rather than read from the
        // event.
        if (accounts.contains(sessionId)) titleView.setText(getTitleText());
    };

    public static Intent intent(Context context, String account, SessionCustomization customization, IMMessage anchor, boolean isSearch) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        intent.putExtra(EXTRA_SEARCH, isSearch);
        // Starting an activity from a non-Activity context, such as a Service or the Application,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument true registers the observer, and false in onDestroy removes it.
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before the base teardown, so the shared observable stops calling
        // back into this activity.
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        super.onDestroy();
    }

    /** The name of the person chatted with. */
    public String getChatUserName() {
        return UserInfoHelper.getUserDisplayName(sessionId);
    }

    @Override
    protected SessionCustomization getCustomization() {
        return NimUIKitImpl.getCommonP2PSessionCustomization();
    }

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    protected String getTitleText() {
        return getChatUserName();
    }

    @Override
    protected void onOptionButtonClick(SessionCustomization.OptionsButton button, View view) {
        // The chatted account, sessionId, is passed where a group chat passes the team.
        button.onClick(this, view, sessionId, view.getId());
    }
}
