/*
 * Contract for loading a group's admins and removing one admin from a group.
 */
package com.obrino.fennelin.im.activity.groupmanage.admin

import androidx.fragment.app.FragmentActivity

interface IGroupManage1AdminPresenter {
    fun fetchGroupManagers(teamId: String,activity: FragmentActivity)

    fun removeGroupManager(teamId: String, userId: String, activity: FragmentActivity)
}
