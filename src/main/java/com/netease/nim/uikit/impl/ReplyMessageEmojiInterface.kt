package com.netease.nim.uikit.impl

import com.netease.nimlib.sdk.msg.model.HandleQuickCommentOption

/**
 * 消息回应修改接口
 */
interface ReplyMessageEmojiInterface {
    //添加回应
    fun addReplyMessageEmoji(option: HandleQuickCommentOption)

    //删除回应
    fun removeReplyMessageEmoji(option: HandleQuickCommentOption)
}
