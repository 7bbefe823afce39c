/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Map;

/** A member of a team: role, nick in the team, join time. */
public class TeamMemberImpl implements TeamMember {
    private final String tid;
    private final String account;
    public TeamMemberType type = TeamMemberType.Normal;
    public String teamNick = "";
    public boolean inTeam = true;
    public boolean mute;
    public long joinTime = System.currentTimeMillis();
    public String invitor;
    public Map<String, Object> extension;

    public TeamMemberImpl(String tid, String account) {
        this.tid = tid;
        this.account = account;
    }

    @Override public String getTid() { return tid; }

    @Override public String getAccount() { return account; }

    @Override public TeamMemberType getType() { return type; }

    @Override public String getTeamNick() { return teamNick; }

    @Override public boolean isInTeam() { return inTeam; }

    @Override public Map<String, Object> getExtension() { return extension; }

    @Override public boolean isMute() { return mute; }

    @Override public long getJoinTime() { return joinTime; }

    @Override public String getInvitorAccid() { return invitor; }
}
