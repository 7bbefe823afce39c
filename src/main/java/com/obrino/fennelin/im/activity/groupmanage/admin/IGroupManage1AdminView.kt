/*
 * Callbacks the presenter invokes with loaded admin rows, removal outcomes, or failures wrapped as
 * message errors.
 */
package com.obrino.fennelin.im.activity.groupmanage.admin

interface IGroupManage1AdminView {
    fun onFetchGroupManagersSuccess(teamMembers: List<GroupManagerItemModel>)

    fun onFetchGroupManagersFailure(error: GroupManageAdminErrors.MessageError)

    fun onRemoveGroupManagerSuccess(userId: String)

    fun onRemoveGroupManagerFailure(error: GroupManageAdminErrors.MessageError)
}
