/*
 * Serves the IM engine's profile and notifier questions from the chat kit. Profiles come from
 * NimUIKit's registered provider. Notifier names come from TeamHelper for team sessions and from
 * UserInfoHelper otherwise. No notifier avatar is given.
 */
package com.netease.nim.uikit.api.wrapper;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Gives the IM engine the profiles and notification names that the chat kit knows.
 */
public class NimUserInfoProvider implements UserInfoProvider {
    private final Context context;

    public NimUserInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public UserInfo getUserInfo(String account) {
        // Null while no provider is registered. The provider is fetched twice, once for the check
        // and once for the call.
        return NimUIKit.getUserInfoProvider() == null ? null : NimUIKit.getUserInfoProvider().getUserInfo(account);
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        // For a team, sessionId is the team id, so the name shown is the sender's name within that
        // team.
        if (sessionType == SessionTypeEnum.Team) {
            return TeamHelper.getTeamMemberDisplayName(sessionId, account);
        }
        return UserInfoHelper.getUserDisplayName(account);
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
        // Always null; no notification avatar is supplied from here.
        return null;
    }
}
