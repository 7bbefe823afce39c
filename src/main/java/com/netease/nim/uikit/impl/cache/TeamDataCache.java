/*
 * Passes each team and member query straight to the local IM engine through NimCore. The class
 * holds no state beyond its singleton instance, so every answer reflects whatever the engine
 * currently stores.
 */
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.local.NimCore;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * The teams and members the chat screens know, kept by the IM engine.
 */
public class TeamDataCache {
    private static final TeamDataCache INSTANCE = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    public Team getTeamById(String teamId) {
        return NimCore.get().queryTeamBlock(teamId);
    }

    public List<Team> getAllTeams() {
        return NimCore.get().queryTeamListBlock();
    }

    public TeamMember getTeamMember(String teamId, String account) {
        return NimCore.get().queryTeamMemberBlock(teamId, account);
    }

    public List<TeamMember> getTeamMemberList(String teamId) {
        return NimCore.get().queryMemberListBlock(teamId);
    }
}
