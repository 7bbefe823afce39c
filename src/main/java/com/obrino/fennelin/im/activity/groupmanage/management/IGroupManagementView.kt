/*
 * Callbacks a group management screen exposes to its logic: it hands out a lifecycle owner and
 * context, and is told the outcome of join-mode, admin-only, dismiss, group-setting and switch
 * updates, or shown fetched group details.
 */
package com.obrino.fennelin.im.activity.groupmanage.management

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import fennelin.api.chat.v1.GetGroupChatDetailResponse

interface IGroupManagementView {

    fun provideLifecycleOwner(): LifecycleOwner

    fun provideContext(): Context

    fun changeJoinModeResult(status: Boolean)

    fun updateAdminOnlyMode(notice: Boolean?)

    fun showValidationUI()

    fun onDismissGroupSuccess()

    fun onDismissGroupFailure()

    fun updateGroupSettingFailure(message: String)

    /** An update failed; each switch setting passed as non-null was not saved. */
    fun updateSwitchFailure(join_approval: Boolean?, school_email_validation: Boolean?)

    fun showSwitchStatus(data: GetGroupChatDetailResponse)

}
