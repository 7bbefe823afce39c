package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * Team names and the names members go by in a team (team nick, else their own name).
 */
public class TeamHelper {

    /** The team's name, or its id when the team is unknown. */
    public static String getTeamName(String teamId) {
        Team team = NimUIKit.getTeamProvider().getTeamById(teamId);
        return team == null || TextUtils.isEmpty(team.getName()) ? teamId : team.getName();
    }

    /** The nick account set in the team, or null. */
    public static String getTeamNick(String tid, String account) {
        TeamMember member = NimUIKit.getTeamProvider().getTeamMember(tid, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return null;
    }

    /** The team nick, else the alias the user gave the account, else its name. */
    public static String getTeamMemberDisplayName(String tid, String account) {
        String nick = getTeamNick(tid, account);
        if (!TextUtils.isEmpty(nick)) return nick;
        return UserInfoHelper.getUserDisplayName(account);
    }

    /** "You" for the own account (texts such as "You recalled a message"), else the display name. */
    public static String getTeamMemberDisplayNameYou(String tid, String account) {
        if (account != null && account.equals(NimUIKit.getAccount())) {
            return "You";
        }
        return getTeamMemberDisplayName(tid, account);
    }

    /** The team nick or the user's own name (no alias). */
    public static String getDisplayNameWithoutMe(String tid, String account) {
        String nick = getTeamNick(tid, account);
        if (!TextUtils.isEmpty(nick)) return nick;
        return UserInfoHelper.getUserName(account);
    }
}
