/*
 * Negative-button handler for a speaker invitation: it dismisses the dialog held at construction
 * and clears showInvitation, without calling the presenter.
 */
package com.obrino.fennelin.room.ui

import com.afollestad.materialdialogs.MaterialDialog
import com.netease.nimlib.sdk.uinfo.model.UserInfo

internal class InvitationDismissAction constructor(
  private val dialog: MaterialDialog, private val activity: RoomActivity, private val info: UserInfo
) : Function1<MaterialDialog, Unit> {
  override fun invoke(p1: MaterialDialog) {
    dialog.dismiss()
    activity.showInvitation = false
  }
}
