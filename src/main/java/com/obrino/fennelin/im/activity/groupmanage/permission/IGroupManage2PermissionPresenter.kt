/*
 * Contract for saving group settings from the permission screen.
 */
package com.obrino.fennelin.im.activity.groupmanage.permission

interface IGroupManage2PermissionPresenter {

    /**
     * Every setting defaults to null, so callers name only the settings they change.
     */
    fun updateSwitchStatus(
        id: String,
        join_approval: Boolean? = null,
        admin_message_only: Boolean? = null,
        school_email_validation: Boolean? = null,
        member_can_at_all: Boolean? = null,
        member_can_update_group_name: Boolean? = null,
        member_can_update_group_notice: Boolean? = null,
    )
}
