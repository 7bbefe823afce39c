/*
 * Builds the preview text shown for a recent conversation. getDefaultDigest answers at once for
 * most message types: text gives its content, media types give localized placeholders, and a tip
 * is read back from storage so that a recall notice can carry the revoker's name. It returns null
 * for notifications. getDefaultDigestAsyn covers that case by asking TeamNotificationHelper for
 * the team notification text and passing it on through the given Consumer.
 */
package com.netease.nim.uikit.impl.customization

import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.netease.nim.uikit.api.model.recent.RecentCustomization
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import io.reactivex.functions.Consumer

open class DefaultRecentCustomization : RecentCustomization() {

    override fun getDefaultDigest(recent: RecentContact): CharSequence? {
        when (recent.msgType) {
            MsgTypeEnum.text -> {
                return recent.content
            }
            MsgTypeEnum.image -> {
                return Utils.getApp().getString(com.netease.nim.uikit.R.string.str_digest_photo)
            }
            MsgTypeEnum.video -> {
                return Utils.getApp().getString(com.netease.nim.uikit.R.string.str_digest_video)
            }
            MsgTypeEnum.audio -> {
                return Utils.getApp().getString(com.netease.nim.uikit.R.string.str_digest_voice)
            }
            MsgTypeEnum.location -> {
                return Utils.getApp().getString(com.netease.nim.uikit.R.string.str_digest_location)
            }
            MsgTypeEnum.file -> {
                return Utils.getApp().getString(com.netease.nim.uikit.R.string.str_digest_file)
            }
            MsgTypeEnum.tip -> {
                // The tip message is looked up by its uuid with a blocking query on the calling
                // thread. If nothing is found, the digest stays "[Unsupported Message]".
                val msgs: MutableList<String> = ArrayList()
                msgs.add(recent.recentMessageId)
                var msg = "[Unsupported Message]"
                val msgList =
                    NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(msgs)
                if (msgList != null && msgList.size > 0) {
                    val tipMsg = msgList[0]
                    msg = tipMsg.content
                    // Recall tips have content that starts with " recalled", with a leading space.
                    // The revoker's team display name is put in front, so "Alice" and " recalled a
                    // message" give "Alice recalled a message". Without a revokeAccount entry, or
                    // with an empty display name, the content is returned unchanged.
                    if (msg != null && msg.startsWith(" recalled") && tipMsg.localExtension != null) {  //如果是撤回消息
                        if (tipMsg.localExtension.containsKey("revokeAccount")) {
                            val name: String =
                                tipMsg.localExtension.get("revokeAccount") as String
                            val displayName = TeamHelper.getTeamMemberDisplayNameYou(
                                recent.contactId,
                                name
                            )
                            if (!TextUtils.isEmpty(displayName)) {
                                msg = displayName + msg
                            }
                        }
                    }
                }

                return msg
            }
            MsgTypeEnum.notification -> {
                // notification digests are produced by getDefaultDigestAsyn
                return null
            }
            MsgTypeEnum.robot -> {
                return "[Bot]"
            }
            else -> {
                return "[Unsupported Message]"
            }
        }
    }

    /**
     * Only notification messages reach the Consumer. For every other type the method returns
     * without ever calling result, so callers must not wait on it for those types.
     */
    override fun getDefaultDigestAsyn(recent: RecentContact, result: Consumer<CharSequence>) {
        when (recent.msgType) {
            MsgTypeEnum.notification -> {
                val attachment = recent.attachment
                // For a member-change notification whose extension has an "inviter" key, the
                // inviter value, turned into a string, is used as the acting account in place of
                // fromAccount. Every other notification, including a member change without that
                // key, uses fromAccount.
                if (attachment is MemberChangeAttachment) {
                    val map = attachment.extension
                    if (map != null && map.containsKey("inviter")) {
                        TeamNotificationHelper.getTeamNotificationText(
                            recent.contactId,
                            map["inviter"].toString(),
                            recent.attachment as NotificationAttachment,
                            Consumer{
                                result.accept(it)
                            }
                        )
                    } else {
                        TeamNotificationHelper.getTeamNotificationText(
                            recent.contactId,
                            recent.fromAccount,
                            recent.attachment as NotificationAttachment,
                            Consumer{
                                result.accept(it)
                            }
                        )
                    }
                } else {
                    TeamNotificationHelper.getTeamNotificationText(
                        recent.contactId,
                        recent.fromAccount,
                        recent.attachment as NotificationAttachment,
                        Consumer{
                            result.accept(it)
                        }
                    )
                }
            }
            else -> {
            }
        }
    }
}
