/*
 * Holds two chat-screen rules behind one shared instance. shouldMuteCurrentUserInAdminOnlyMode
 * checks the cached team and the user's own member record to decide whether sending must be
 * blocked in a team whose mute mode is on. onRevokeMessage builds a tip in the recalled message's
 * session and stores the recaller in the tip's local extension. When the current user recalled
 * their own text or reply message, it also stores a JSON re-edit record there, then saves the tip
 * to the device.
 */
package com.netease.nim.uikit.business.session.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.attachment.MessageAttachment;
import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment;
import com.netease.nim.uikit.loop.ReeditRecallModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.HashMap;
import java.util.Map;

/**
 * Message rules of the chat screens: who may speak in broadcast (admin-only) mode, and the tip
 * left in place of a recalled message.
 */
public class MessageHelper {
    /**
     * Created eagerly when the class loads; the class keeps no fields of its own, so the one
     * instance is shared by every caller.
     */
    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    /**
     * True when sessionId is a team in broadcast mode (key: NimUIKit.ADMIN_ONLY) and the user is
     * a plain member there.
     */
    public boolean shouldMuteCurrentUserInAdminOnlyMode(String sessionId, SessionTypeEnum sessionType, String key) {
        // A null id, any non-team session or a key other than ADMIN_ONLY means no muting, before
        // any team lookup is made.
        if (sessionId == null || sessionType != SessionTypeEnum.Team || !NimUIKit.ADMIN_ONLY.equals(key)) return false;
        Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        // A team the provider does not return, or one with no mute mode or with mute mode Cancel,
        // lets everyone speak.
        if (team == null || team.getMuteMode() == null || team.getMuteMode() == TeamAllMuteModeEnum.Cancel) return false;
        TeamMember me = NimUIKit.getTeamProvider().getTeamMember(sessionId, NimUIKit.getAccount());
        // A user with no member record is muted like a plain member; any member type other than
        // Normal may speak.
        return me == null || me.getType() == TeamMemberType.Normal;
    }

    /**
     * Leaves a tip where item was, recalled by revokeAccount. The own text or reply messages keep
     * what re-edit needs ("reedit1").
     */
    public void onRevokeMessage(IMMessage item, String revokeAccount) {
        if (item == null) return;
        IMMessage tip = MessageBuilder.createTipMessage(item.getSessionId(), item.getSessionType());
        tip.setContent(" recalled a message");
        Map<String, Object> extension = new HashMap<>();
        extension.put("revokeAccount", revokeAccount);
        MsgAttachment attachment = item.getAttachment();
        // Re-edit data is kept only when the recaller is the current account and the attachment is
        // a MessageAttachment; recalls by anyone else get just revokeAccount.
        if (revokeAccount != null && revokeAccount.equals(NimUIKit.getAccount()) && attachment instanceof MessageAttachment) {
            // A reply keeps its whole attachment as JSON so the quote can be rebuilt; plain text
            // keeps only its content, with null for the reply data.
            boolean reply = attachment instanceof ReplyMessageAttachment;
            ReeditRecallModel model = new ReeditRecallModel(
                    ((MessageAttachment) attachment).getContent(),
                    reply ? ReeditRecallModel.CONSTANT_REEDIT_REPLY : ReeditRecallModel.CONSTANT_REEDIT_TEXT,
                    reply ? GsonUtils.toJson(attachment) : null,
                    null,
                    System.currentTimeMillis(),
                    item.getUuid());
            extension.put("reedit1", GsonUtils.toJson(model));
        }
        tip.setLocalExtension(extension);
        // Marked success so the tip never shows as sending, and kept out of the unread count
        // below.
        tip.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        tip.setConfig(config);
        // Saved with the recalled message's time rather than the current time, so the tip sorts
        // where that message was.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, item.getTime());
    }
}
