/*
 * Handles the leave button. When the current user is the room's only moderator, it shows a confirm
 * dialog whose End lounge button finishes the room; in every other case it finishes the activity
 * directly.
 */
package com.obrino.fennelin.room.ui

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.obrino.fennelin.utils.ClickUtils
import fennelin.api.room.v1.Role

internal class LeaveRoomClickListener(private val activity: RoomActivity) : View.OnClickListener {
  override fun onClick(v: View) {
    if (ClickUtils.isFastDoubleClick()) {
      return
    }
    // Counts members whose role equals the moderator role number; with two moderators the count is
    // 2, so the user leaves without a prompt.
    val moderatorSize = if (activity.memberMap.isEmpty()) 0 else activity.memberMap.filter {
      it.value.role == Role.ROLE_MODERATOR.number
    }.count()
    // A current user missing from memberMap gets -1 in place of a role.
    val isCurrentUserIsModerator =
      (activity.memberMap[activity.currentUserId]?.role ?: -1) == Role.ROLE_MODERATOR.number
    // Leaving as the only moderator asks for confirmation first
    if (moderatorSize == 1 && isCurrentUserIsModerator) {
      if (activity.isDestroyed) {
        return
      }
      val dialog = MaterialDialog(activity)
      dialog.message(null, "Are you sure you want to leave your lounge? Your current lounge will end unless you set another moderator!")
      dialog.negativeButton(null, "Cancel", EndLoungeCancelAction)
      dialog.positiveButton(null, "End lounge", EndLoungeConfirmAction(activity))
      dialog.show()
    } else {
      activity.finish()
    }
  }
}
