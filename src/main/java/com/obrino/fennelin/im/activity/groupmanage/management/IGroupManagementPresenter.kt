/*
 * Lists the group-management screen's calls, which dissolve a group, load its detail or public
 * info, and change settings. updateSwitchStatus defaults every flag to null, so callers pass only
 * the flags they change.
 */
package com.obrino.fennelin.im.activity.groupmanage.management

interface IGroupManagementPresenter {
    fun dismissGroup(teamId: String)
    fun getGroupDetail(id:String)
    fun getGroupInfo(link:String)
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
