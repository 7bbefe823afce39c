/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    TeamTypeEnum getType();

    String getAnnouncement();

    String getIntroduce();

    String getCreator();

    int getMemberCount();

    int getMemberLimit();

    long getCreateTime();

    boolean isMyTeam();

    TeamMessageNotifyTypeEnum getMessageNotifyType();

    String getExtension();

    void setExtension(String extension);

    String getExtServer();

    boolean isAllMute();

    TeamAllMuteModeEnum getMuteMode();
}
