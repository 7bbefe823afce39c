/*
 * Builds the recall text, naming the recalling account or speaking in the first person when that
 * account is the one logged in.
 */
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The text shown for a recalled message.
 */
public class MessageRevokeTip {
    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        // A null revokeAccount falls back to the sender. For example, null with sender "a" names
        // "a".
        String account = revokeAccount == null ? item.getFromAccount() : revokeAccount;
        if (account != null && account.equals(NimUIKit.getAccount())) {
            return "You recalled a message";
        }
        // In a team session the session id is the team id, so the name is the member's display
        // name in that team.
        String name = item.getSessionType() == SessionTypeEnum.Team
                ? TeamHelper.getTeamMemberDisplayName(item.getSessionId(), account)
                : UserInfoHelper.getUserDisplayName(account);
        return name + " recalled a message";
    }
}
