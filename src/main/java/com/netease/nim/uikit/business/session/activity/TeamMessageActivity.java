/*
 * Runs a group chat screen on BaseMessageActivity. Here sessionId is the team id, and the title is
 * the team name. Because the team may not be cached yet, onCreate asks the team provider to fetch
 * it and sets the title again when the fetch succeeds. Option buttons receive the team object
 * through onGroupClick rather than a plain account.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A group chat.
 */
public class TeamMessageActivity extends BaseMessageActivity {

    public static Intent intent(Context context, String tid, SessionCustomization customization, IMMessage anchor, boolean isSearch) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, tid);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        intent.putExtra(EXTRA_SEARCH, isSearch);
        // The same launch rule as the one-to-one chat: a non-Activity context needs a new task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A team not yet in the cache gets its name from the backend: the title follows once it is read.
        NimUIKit.getTeamProvider().fetchTeamById(sessionId, (success, team, code) -> {
            // If the fetch fails or returns no team, the title is left as it was.
            if (success && team != null) titleView.setText(TeamHelper.getTeamName(sessionId));
        });
    }

    @Override
    protected SessionCustomization getCustomization() {
        return NimUIKitImpl.getCommonTeamSessionCustomization();
    }

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.Team;
    }

    @Override
    protected String getTitleText() {
        return TeamHelper.getTeamName(sessionId);
    }

    @Override
    protected void onOptionButtonClick(SessionCustomization.OptionsButton button, View view) {
        // The team is looked up from the provider at click time, so the button gets the current
        // cached team.
        button.onGroupClick(this, view, NimUIKit.getTeamProvider().getTeamById(sessionId), view.getId());
    }
}
