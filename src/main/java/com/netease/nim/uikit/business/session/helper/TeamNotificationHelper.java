/*
 * Turns team events into the English lines the chat shows. buildNotification picks a sentence by
 * notification type and fills it with member display names, where the current account reads as
 * "You" and several targets are joined as "A, B and C". The handle* methods build text from an
 * operator id and nickname instead of member lookups. buildInviteMemberNotification returns styled
 * text in which each name carries its own clickable span.
 */
package com.netease.nim.uikit.business.session.helper;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The texts of team events (members invited, removed, left; admins; name and notice changes).
 */
public class TeamNotificationHelper {
    /**
     * Parsed once at class load; the color of the tappable names in invite notices.
     */
    private static final int NAME_COLOR = Color.parseColor("#1E88E5");

    private static String who(String tid, String account) {
        // Compared with NimUIKit.getAccount(); any other account, null included, is looked up as a
        // team member display name.
        if (account != null && account.equals(NimUIKit.getAccount())) return "You";
        return TeamHelper.getTeamMemberDisplayName(tid, account);
    }

    private static String whoNick(String operator, String operatorNick) {
        // Compared with NimUIKit.userId; a missing nickname becomes an empty string, and the
        // callers' trim() then drops the leading space it leaves.
        if (operator != null && operator.equals(NimUIKit.userId)) return "You";
        return TextUtils.isEmpty(operatorNick) ? "" : operatorNick;
    }

    private static String names(String tid, List<String> accounts) {
        StringBuilder sb = new StringBuilder();
        if (accounts != null) {
            for (int i = 0; i < accounts.size(); i++) {
                // Separators go before every name but the first: [a, b, c] gives "A, B and C", [a,
                // b] gives "A and B", and a null or empty list gives "".
                if (i > 0) sb.append(i == accounts.size() - 1 ? " and " : ", ");
                sb.append(who(tid, accounts.get(i)));
            }
        }
        return sb.toString();
    }

    /** The text of attachment's event in team tid, caused by fromAccount. */
    public static String buildNotification(String tid, String fromAccount, NotificationAttachment attachment) {
        String from = who(tid, fromAccount);
        // Only member-change attachments carry targets; otherwise names() receives null and yields
        // an empty string.
        List<String> targets = attachment instanceof MemberChangeAttachment ? ((MemberChangeAttachment) attachment).getTargets() : null;
        // attachment must not be null; types without a case get the generic "[Group notice]" text.
        switch (attachment.getType()) {
            case InviteMember:
                return from + " invited " + names(tid, targets) + " to the group";
            case KickMember:
                return from + " removed " + names(tid, targets) + " from the group";
            case LeaveTeam:
                return from + " left the group";
            case DismissTeam:
                return "The group was dissolved";
            case UpdateTeam:
                return from + " updated the group";
            case PassTeamApply:
            case AcceptInvite:
                return names(tid, targets) + " joined the group";
            case TransferOwner:
                return names(tid, targets) + " is now the group owner";
            case AddTeamManager:
                return names(tid, targets) + " became a group admin";
            case RemoveTeamManager:
                return names(tid, targets) + " is no longer a group admin";
            case MuteTeamMember:
                return from + " changed who may speak";
            default:
                return "[Group notice]";
        }
    }

    public static void getTeamNotificationText(String tid, String fromAccount, NotificationAttachment attachment, Consumer<CharSequence> result) {
        try {
            // Runs synchronously; Consumer.accept declares Exception, so any failure from building
            // or delivering the text is rethrown unchecked as IllegalStateException.
            result.accept(buildNotification(tid, fromAccount, attachment));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void getTeamNotificationText(IMMessage message, String tid, Consumer<CharSequence> result) {
        // A message whose attachment is not a NotificationAttachment throws ClassCastException at
        // this cast.
        getTeamNotificationText(tid, message.getFromAccount(), (NotificationAttachment) message.getAttachment(), result);
    }

    public static String handleGroupNameUpdate(String operator, String operatorNick, String newGroupName) {
        return (whoNick(operator, operatorNick) + " changed the group name to \"" + newGroupName + "\"").trim();
    }

    public static String handleGroupNoticeUpdated(String operator, String operatorNick) {
        return (whoNick(operator, operatorNick) + " updated the group notice").trim();
    }

    public static String handleGroupAdminMessageOnly(String operator, String operatorNick, Boolean adminMessageOnly) {
        String subject = whoNick(operator, operatorNick);
        // The verb agrees with the subject: "You" and an empty nickname take "have", a name takes
        // "has"; with no nickname the trimmed text starts with "have".
        String verb = "You".equals(subject) || subject.isEmpty() ? " have" : " has";
        // A null flag counts as disabled, since only Boolean.TRUE selects the enabled text.
        return (subject + verb + (Boolean.TRUE.equals(adminMessageOnly)
                ? " enabled Broadcast Mode. Non-admins are not allowed to send messages."
                : " disabled Broadcast Mode.")).trim();
    }

    /**
     * A new group's tip on the invited who are not mutual friends: "The invitation to Name, Name and
     * Name were not sent", each name tappable (opens the member).
     */
    public static CharSequence buildInviteMemberNotification(List<String> ids, String tid, String selfId) {
        SpannableStringBuilder sb = new SpannableStringBuilder("The invitation to ");
        for (int i = 0; i < ids.size(); i++) {
            // Same separator rule as names(); selfId, not the logged-in account, decides who reads
            // as "You".
            if (i > 0) sb.append(i == ids.size() - 1 ? " and " : ", ");
            String id = ids.get(i);
            String name = id.equals(selfId) ? "You" : TeamHelper.getTeamMemberDisplayName(tid, id);
            int start = sb.length();
            sb.append(name);
            // EXCLUSIVE_EXCLUSIVE keeps the separators and ending appended afterwards outside each
            // name's span.
            sb.setSpan(new NameClickableSpan(id, tid, NAME_COLOR), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // One id takes "was", any other count "were"; an empty list gives just the lead-in and the
        // plural ending.
        return sb.append(ids.size() == 1 ? " was not sent" : " were not sent");
    }
}
