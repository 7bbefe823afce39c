/*
 * A chat record entry whose attachment type string decides the adapter view type. getItemType maps
 * each of seven known type strings to its own code and sends anything else to TYPE_UNSUPPORTED. A
 * multi-item list adapter can then pick a row layout for each record.
 */
package com.obrino.fennelin.netmodule.model.im

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChatRecordsContentMap(
    var nickname: String,//用户昵称
    var avatar: String,//用户头像
    var timestamp: String,//发送时间
    var userId: String,//用户id
    var attachment: CustomAttachment,//需要进一步转换的CustomAttachment
    var longMsgId: String//长消息id
) : MultiItemEntity {

    companion object {
        const val TYPE_TEXT = 50001
        const val TYPE_IMAGE = 50002
        const val TYPE_VIDEO = 50003
        const val TYPE_FILE = 50004
        const val TYPE_PASTER = 50005
        const val TYPE_REPLY = 50006
        const val TYPE_LINK = 50007
        const val TYPE_UNSUPPORTED = 50008
    }

    override fun getItemType(): Int {
        // Matching is exact and case-sensitive, so "Image" does not match "image" and yields
        // 50008.
        return when (attachment.type) {
            "text" -> TYPE_TEXT
            "image" -> TYPE_IMAGE
            "video" -> TYPE_VIDEO
            "file" -> TYPE_FILE
            "paster" -> TYPE_PASTER
            "reply" -> TYPE_REPLY
            "link" -> TYPE_LINK
            else -> TYPE_UNSUPPORTED
        }
    }
}
