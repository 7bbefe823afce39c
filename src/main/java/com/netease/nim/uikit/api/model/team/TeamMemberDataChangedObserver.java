package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Told when team members are updated or removed.
 */
public abstract class TeamMemberDataChangedObserver {
    public abstract void onUpdateTeamMember(List<TeamMember> members);

    public abstract void onRemoveTeamMember(List<TeamMember> members);
}
