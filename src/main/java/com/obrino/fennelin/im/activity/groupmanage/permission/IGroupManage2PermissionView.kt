package com.obrino.fennelin.im.activity.groupmanage.permission

/**
 * Permission screen view contract.
 */
interface IGroupManage2PermissionView {

    /** An update failed; each setting passed as non-null was not saved. */
    fun updateSwitchFailure(
        member_can_at_all: Boolean?,
        member_can_update_group_name: Boolean?,
        member_can_update_group_notice: Boolean?,
    )
}
