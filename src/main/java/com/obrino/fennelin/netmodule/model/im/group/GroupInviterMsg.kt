package com.obrino.fennelin.netmodule.model.im.group

/**
 * 群邀请消息
 */
data class GroupInviterMsg(
    val created_time: String = "",
    val group_id: String = "",
    val id: String = "",
    val source: String = "",
    val status: String = "",
    val user_id: String = "",
    var link: String = ""
)
