package com.obrino.fennelin.netmodule.model.im.group

import fennelin.api.chat.v1.JoinGroupChatRequestInfo

/**
 * 加群申请用户信息
 */
data class GroupApplyUserInfoModel(
    val created_time: String,
    val exist_risk: Boolean,
    val group_id: String,
    val msg: String,
    val source: String,
    val type: JoinGroupChatRequestInfo.TypeEnum,
    val user_id: String
)
