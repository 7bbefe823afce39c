/*
 * Immutable record of six strings; every field is required, with no defaults.
 */
package com.obrino.fennelin.netmodule.model.im

data class GroupJoinedInfoModel(
        val id: String,
        val invitedBy: String,
        val inviterId: String,
        val nickname: String,
        val profilePic: String,
        val userId: String
)
