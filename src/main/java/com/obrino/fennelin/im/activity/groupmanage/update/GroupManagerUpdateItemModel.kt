/*
 * Holds one selectable member row: account, display name and check flags.
 */
package com.obrino.fennelin.im.activity.groupmanage.update

data class GroupManagerUpdateItemModel(
        val account: String,
        val username: String,
        val isChecked: Boolean,
        val canChecked: Boolean)
