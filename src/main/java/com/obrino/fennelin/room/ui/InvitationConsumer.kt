/*
 * Receives the inviter's user info and shows a dialog offering to join as a speaker, naming the
 * inviter; its buttons decline or accept, and both dismiss it and reset the activity's
 * showInvitation flag.
 */
package com.obrino.fennelin.room.ui

import com.afollestad.materialdialogs.MaterialDialog
import com.netease.nimlib.sdk.uinfo.model.UserInfo

import io.reactivex.functions.Consumer

internal class InvitationConsumer(private val activity: RoomActivity) : Consumer<UserInfo> {
  override fun accept(t: UserInfo) {
    if (!activity.isDestroyed) {
      val dialog = MaterialDialog(activity)
      dialog.message(null, "${t.name} invited you to join as a speaker")
      dialog.negativeButton(
        null, "Maybe later?",
        InvitationDismissAction(
          dialog, activity,
          t
        )
      )
      dialog.positiveButton(
        null, "Sure",
        InvitationAcceptAction(
          dialog,
          activity, t
        )
      )
      dialog.show()
    }
    // Set to true even when the activity is destroyed and no dialog appears; only the dialog's
    // buttons set it back.
    activity.showInvitation = true
  }
}
