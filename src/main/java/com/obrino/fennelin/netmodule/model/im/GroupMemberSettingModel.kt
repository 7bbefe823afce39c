/*
 * Immutable record pairing a group id and user id with a nickname.
 */
package com.obrino.fennelin.netmodule.model.im

data class GroupMemberSettingModel(
    val groupId: String,
    val userId: String,
    val nickname: String
)
