/*
 * One admin row: display name, team nickname and account id.
 */
package com.obrino.fennelin.im.activity.groupmanage.admin

data class GroupManagerItemModel(
        val username: String,
        val nickname: String,
        val account: String
)
