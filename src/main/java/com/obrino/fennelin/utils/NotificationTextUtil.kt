/*
 * Turns NIM messages into notification text and a push payload. getPushText and getDigestText map
 * each attachment type to a localized placeholder, or to cleaned message text for
 * MessageAttachment. appendPushConfig joins getPayload, which builds the alert and extras for team
 * and P2P sessions, with getDigestText to fill an outgoing message's pushPayload and content.
 */
package com.obrino.fennelin.utils

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.attachment.BusinessCardAttachment
import com.netease.nim.uikit.business.session.attachment.ChatRecordsAttachment
import com.netease.nim.uikit.business.session.attachment.CirclePostShareAttachment
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nim.uikit.business.session.attachment.GroupInvitionAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.session.attachment.P2PAVMessageAttachment
import com.netease.nim.uikit.business.session.attachment.PasterAttachment
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.im.ApnsModel
import com.obrino.fennelin.netmodule.model.im.ApsAlertModel
import com.obrino.fennelin.netmodule.model.im.IMPushExtraModel

/**
 * 获取推送文案
 */
fun MsgAttachment.getPushText(msgContent: String?): String =
    when (this) {
        is CustomFileAttachment -> Utils.getApp().getString(R.string.str_digest_file)
        is ImageAttachment -> Utils.getApp().getString(R.string.str_digest_photo)
        is CustomVideoAttachment -> Utils.getApp().getString(R.string.str_digest_video)
        is MessageAttachment -> this.content.replace("\u2004", "")
        is PasterAttachment -> Utils.getApp().getString(R.string.str_digest_paster)
        is ShareLinkAttachment -> Utils.getApp().getString(R.string.str_digest_link)
        is ChatRecordsAttachment -> Utils.getApp().getString(R.string.str_digest_chat_record)
        is LocationAttachment -> Utils.getApp().getString(R.string.str_digest_location)
        is BusinessCardAttachment -> Utils.getApp().getString(R.string.str_digest_name_card)
        is GroupInvitionAttachment -> Utils.getApp().getString(R.string.str_digest_group_invitation)
        else -> msgContent ?: ""
    }

/**
 * Works like getPushText but on the whole message. It adds call and circle-post cases, truncates
 * custom text, and returns the message content when no branch matches. The first matching type in
 * the when wins.
 */
fun IMMessage.getDigestText(): String =
    when (val attachment: MsgAttachment? = this.attachment) {
        is CustomFileAttachment -> Utils.getApp().getString(R.string.str_digest_file)
        is ImageAttachment -> Utils.getApp().getString(R.string.str_digest_photo)
        is CustomVideoAttachment -> Utils.getApp().getString(R.string.str_digest_video)
        is MessageAttachment -> {
            // Every U+2004 character is removed before the length is measured.
            val text: String = attachment.content.replace("\u2004", "")
            // Text of up to 50 chars is kept whole, while 80 chars of text yields only its first
            // 50.
            if (text.length <= 50) {
                text
            } else {
                text.substring(0, 50)
            }
        }
        is ShareLinkAttachment -> Utils.getApp().getString(R.string.str_digest_link)
        is PasterAttachment -> Utils.getApp().getString(R.string.str_digest_paster)
        is LocationAttachment -> Utils.getApp().getString(R.string.str_digest_location)
        is BusinessCardAttachment -> Utils.getApp().getString(R.string.str_digest_name_card)
        is ChatRecordsAttachment -> Utils.getApp().getString(R.string.str_digest_chat_record)
        is GroupInvitionAttachment -> Utils.getApp().getString(R.string.str_digest_group_invitation)
        is P2PAVMessageAttachment -> {
            // Any callType other than exactly "video", including null, gives the voice-call
            // string.
            when (attachment.callType) {
                "video" -> Utils.getApp().getString(R.string.video_call_trtc)
                else -> Utils.getApp().getString(R.string.voice_call_trtc)
            }
        }
        is CirclePostShareAttachment -> {
            "[College Circle]"
        }
        else -> content
    }

/**
 * 拼接推送配置
 */
fun IMMessage.appendPushConfig() {
    // pushPayload is replaced only when a payload was built. getPayload runs before setContent, so
    // its push text comes from the original content and not from the digest.
    getPayload()?.let {
        pushPayload = it
    }
    val content = getDigestText()
    // The content becomes the digest, so a photo message's content turns into the photo
    // placeholder string.
    setContent(content)
}

/**
 * 拼接推送负载
 */

fun IMMessage?.getPayload(): Map<String, Any>? {
    // A null receiver yields null.
    if (this == null) return null
    val payload: MutableMap<String, Any> = HashMap()
    var extraModel: IMPushExtraModel? = null
    // extras holds the session type value plus, for Team, the team id and name, or for P2P, the
    // sender's account and an empty name. Other session types leave it null.
    if (this.sessionType == SessionTypeEnum.Team) {
        extraModel = IMPushExtraModel(
            sessionType.value,
            sessionId,
            TeamHelper.getTeamName(sessionId)
        )
    } else if (this.sessionType == SessionTypeEnum.P2P) {
        extraModel = IMPushExtraModel(
            sessionType.value,
            fromAccount,
            ""
        )
    }
    var apsAlert: ApsAlertModel? = null
    when (sessionType) {
        // The P2P alert body is the attachment's push text, or empty without an attachment. Its
        // title is nickName from KVCacheManager's cached user info.
        SessionTypeEnum.P2P -> {
            apsAlert = if (attachment == null) {
                ApsAlertModel(
                    "",
                    KVCacheManager.getUserInfo().nickName
                )
            } else {
                ApsAlertModel(
                    attachment!!.getPushText(content),
                    KVCacheManager.getUserInfo().nickName
                )
            }
        }

        SessionTypeEnum.Team -> {
            // The label is the NimUIKit user's nick in this team, or the cached nickName when that
            // nick is null or empty.
            var sessionName: String? = TeamHelper.getTeamNick(sessionId, NimUIKit.userId)
            if (TextUtils.isEmpty(sessionName)) {
                sessionName = KVCacheManager.getUserInfo().nickName
            }
            // The team body is "label: text": label Ann on an image gives "Ann: " plus the photo
            // placeholder, and with no attachment just "Ann: ". The title is the team name.
            apsAlert = if (attachment == null) {
                ApsAlertModel(
                    "$sessionName: ",
                    TeamHelper.getTeamName(sessionId)
                )
            } else {
                ApsAlertModel(
                    "$sessionName: ${attachment!!.getPushText(content)}",
                    TeamHelper.getTeamName(sessionId)
                )
            }
        }
        else -> {
        }
    }
    // Both entries are JSON strings from GsonUtils, not nested maps.
    payload["extras"] = GsonUtils.toJson(extraModel)
    payload["apsField"] = GsonUtils.toJson(ApnsModel("msgReply", apsAlert!!, 1))
    return payload
}
