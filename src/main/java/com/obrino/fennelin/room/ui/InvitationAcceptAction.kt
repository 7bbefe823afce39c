/*
 * Positive-button handler for a speaker invitation: it asks the presenter to accept the invite for
 * the activity's room, dismisses the dialog held at construction, and clears showInvitation.
 */
package com.obrino.fennelin.room.ui

import com.afollestad.materialdialogs.MaterialDialog
import com.netease.nimlib.sdk.uinfo.model.UserInfo

internal class InvitationAcceptAction constructor(
  private val dialog: MaterialDialog, private val activity: RoomActivity, private val info: UserInfo
) : Function1<MaterialDialog, Unit> {
  override fun invoke(p1: MaterialDialog) {
    activity.mPresenter.acceptSpeakerInvite(activity.roomId)
    dialog.dismiss()
    activity.showInvitation = false
  }
}
