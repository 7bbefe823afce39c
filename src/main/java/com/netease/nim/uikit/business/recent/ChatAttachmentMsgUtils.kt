/*
 * Builds the short preview text shown for a recent conversation. getDigestOfAttachment maps an
 * attachment to a localized label by testing its runtime type. getDigestOfTipMsg loads the
 * conversation's latest message by uuid and takes its text from the message extensions. Both
 * return null when they find nothing to show.
 */
package com.netease.nim.uikit.business.recent

import android.content.Context
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.attachment.AudioMessageAttachment
import com.netease.nim.uikit.business.session.attachment.BusinessCardAttachment
import com.netease.nim.uikit.business.session.attachment.ChatRecordsAttachment
import com.netease.nim.uikit.business.session.attachment.CirclePostShareAttachment
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nim.uikit.business.session.attachment.GroupInvitionAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.InvitationAttachment
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nim.uikit.business.session.attachment.MeetingMessageAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.session.attachment.P2PAVMessageAttachment
import com.netease.nim.uikit.business.session.attachment.PasterAttachment
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

object ChatAttachmentMsgUtils {

    /**
     * Returns null for a null attachment and for any type not tested below.
     */
    fun getDigestOfAttachment(mContext: Context, recentContact: RecentContact?, attachment: MsgAttachment?): String? {
        // A burn-after-reading attachment always gets one generic label. It is checked before the
        // type chain, so the type-specific labels below are never used for it.
        if (attachment is CustomAttachment) {
            //阅后即焚
            if (attachment.isSnapMsg) {
                return mContext.getString(R.string.str_private_message)
            }
        }

        // The checks run in order and the first matching type wins. Only MessageAttachment
        // supplies its own text; every other branch uses a string resource or a fixed string.
        if (attachment is MessageAttachment) {
            return (attachment as MessageAttachment?)!!.getContent()
        } else if (attachment is ImageAttachment) {
            return mContext.getString(R.string.str_digest_photo)
        } else if (attachment is BusinessCardAttachment) {
            return mContext.getString(R.string.str_digest_name_card)
        } else if (attachment is AudioMessageAttachment) {
            return mContext.getString(R.string.str_digest_voice)
        } else if (attachment is CustomVideoAttachment) {
            return mContext.getString(R.string.str_digest_video)
        } else if (attachment is PasterAttachment) {
            return mContext.getString(R.string.str_digest_paster)
        } else if (attachment is InvitationAttachment) {
            return mContext.getString(R.string.str_digest_loop_link)
        } else if (attachment is CustomFileAttachment) {
            return mContext.getString(R.string.str_digest_file)
        } else if (attachment is ShareLinkAttachment) {
            return mContext.getString(R.string.str_digest_link)
        } else if (attachment is ChatRecordsAttachment) {
            return mContext.getString(R.string.str_digest_chat_record)
        } else if (attachment is LocationAttachment) {
            return mContext.getString(R.string.str_digest_location)
        } else if (attachment is GroupInvitionAttachment) {
            return mContext.getString(R.string.str_digest_group_invitation)
        } else if (attachment is P2PAVMessageAttachment) {
            // Only a callType of exactly "video" gives the video label. Any other value, including
            // null, gives the voice label.
            return if (attachment.callType == "video") mContext.getString(R.string.video_call_trtc) else mContext.getString(
                R.string.voice_call_trtc
            )
        } else if (attachment is MeetingMessageAttachment) {
            return mContext.getString(R.string.str_digest_av_meeting)
        } else if (attachment is CirclePostShareAttachment) {
            return "[College Circle]"
        }

        return null
    }

    fun getDigestOfTipMsg(recent: RecentContact?): String? {
        // recent must not be null, because the !! throws NullPointerException otherwise.
        val uuid = recent!!.recentMessageId
        val uuids: MutableList<String> = ArrayList(1)
        uuids.add(uuid)
        val msgs =
            NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(uuids)
        if (msgs != null && !msgs.isEmpty()) {
            val msg = msgs[0]
            val MESSAGE = msg.remoteExtension
            // A non-empty remote extension always wins. Its content entry is returned even when
            // that entry is missing, which gives null, and the local extension is then not read.
            if (MESSAGE != null && !MESSAGE.isEmpty()) {
                // The as String? cast throws ClassCastException if content holds a value that is
                // not a string.
                return MESSAGE["content"] as String?
            } else {
                val LOCAL = msg.localExtension
                // The local extension is used only when it has a tipType key. A local map
                // {tipType, content: "Joined"} returns "Joined", while a map with content but no
                // tipType returns null.
                if (LOCAL != null && LOCAL.containsKey("tipType")) {
                    return LOCAL["content"] as String?
                }
            }
        }
        return null
    }
}
