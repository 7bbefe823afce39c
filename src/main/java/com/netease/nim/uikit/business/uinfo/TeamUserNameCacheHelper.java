/*
 * Passes team member changes on to the user info observers, so names shown for those accounts are
 * redrawn. init registers one static observer, once. Updates and removals both reduce the members
 * to their account ids and pass them to notifyUserInfoChanged.
 */
package com.netease.nim.uikit.business.uinfo;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the names shown for team members current: when members change (new team nicks), the
 * profile observers are told, so chat rows redraw the names.
 */
public class TeamUserNameCacheHelper {
    private static boolean initialized;

    private static final TeamMemberDataChangedObserver observer = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            notifyNames(members);
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
            notifyNames(members);
        }
    };

    private static void notifyNames(List<TeamMember> members) {
        // A null or empty batch returns before notifying, so observers never get an empty account
        // list.
        if (members == null || members.isEmpty()) return;
        List<String> accounts = new ArrayList<>();
        for (TeamMember m : members) accounts.add(m.getAccount());
        NimUIKit.getUserInfoObservable().notifyUserInfoChanged(accounts);
    }

    /**
     * The flag, checked under the class lock, keeps repeated or concurrent calls from registering
     * the observer twice.
     */
    public static synchronized void init(Context context) {
        if (initialized) return;
        initialized = true;
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(observer, true);
    }
}
