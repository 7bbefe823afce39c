/*
 * Defines the actions the member picker screen asks for: listing candidates for a LaunchParam,
 * adding admins and transferring ownership.
 */
package com.obrino.fennelin.im.activity.groupmanage.update

import androidx.fragment.app.FragmentActivity

interface IGroupManageUpdatePresenter {

    fun fetchGroupListByLaunchParam(teamId: String, param: LaunchParam)

    fun addGroupManagers(teamId: String, userIds: List<String>, activity: FragmentActivity)

    fun transferGroupOwner(teamId: String, targetId: String, activity: FragmentActivity)

}
