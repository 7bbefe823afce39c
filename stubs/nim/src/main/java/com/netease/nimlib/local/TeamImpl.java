/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

/** A team as the engine keeps it; its notification setting is the one muteTeam stored. */
public class TeamImpl implements Team {
    private final String id;
    public String name;
    public String icon;
    public String announcement;
    public String introduce;
    public String creator;
    public int memberCount;
    public int memberLimit = 500;
    public long createTime;
    public boolean myTeam = true;
    public String extension = "";
    public String extServer;
    public TeamAllMuteModeEnum muteMode = TeamAllMuteModeEnum.Cancel;

    public TeamImpl(String id) {
        this.id = id;
    }

    @Override public String getId() { return id; }

    @Override public String getName() { return name; }

    @Override public String getIcon() { return icon; }

    /**
     * Always returns Advanced in this stub, whereas a team in the NetEase SDK reports its own
     * type, Normal or Advanced.
     */
    @Override public TeamTypeEnum getType() { return TeamTypeEnum.Advanced; }

    @Override public String getAnnouncement() { return announcement; }

    @Override public String getIntroduce() { return introduce; }

    @Override public String getCreator() { return creator; }

    @Override public int getMemberCount() { return memberCount; }

    @Override public int getMemberLimit() { return memberLimit; }

    @Override public long getCreateTime() { return createTime; }

    @Override public boolean isMyTeam() { return myTeam; }

    @Override public TeamMessageNotifyTypeEnum getMessageNotifyType() { return NimCore.get().teamNotifyType(id); }

    @Override public String getExtension() { return extension; }

    @Override public void setExtension(String extension) { this.extension = extension; }

    @Override public String getExtServer() { return extServer; }

    @Override public boolean isAllMute() { return muteMode != TeamAllMuteModeEnum.Cancel; }

    @Override public TeamAllMuteModeEnum getMuteMode() { return muteMode; }
}
