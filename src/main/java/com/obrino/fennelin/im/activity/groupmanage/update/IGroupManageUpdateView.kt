/*
 * Defines the screen callbacks a presenter uses to report each operation's result: a candidate
 * list, added admin rows, a completed ownership transfer or a typed failure.
 */
package com.obrino.fennelin.im.activity.groupmanage.update

import com.obrino.fennelin.im.activity.groupmanage.admin.GroupManagerItemModel

interface IGroupManageUpdateView {

    fun fetchGroupListSuccess(items: List<GroupManagerUpdateItemModel>)

    fun fetchGroupListFailure(message: String)

    fun onAddGroupManagersSuccess(items: List<GroupManagerItemModel>)

    fun onAddGroupManagersFailure(error: GroupManageUpdateErrors)

    fun onTransferOwnerSuccess()

    fun onTransferOwnerFailure(error: GroupManageUpdateErrors.MessageError)

}
