/*
 * Dialog confirm handler that switches rooms: it force-finishes the current RoomActivity, runs the
 * optional callback, then builds an intent with the join parameters and hands it to
 * RoomActivity.configIntent.
 */
package com.obrino.fennelin.room.ui

import android.content.Context
import android.content.Intent

import com.afollestad.materialdialogs.MaterialDialog

internal class StartRoomDialogAction(
  private val callBack: (() -> Unit)?, private val isHost: Boolean,
  private val roomId: String, private val trtcRoomId: Int,
  private val sig: String, private val privateMapKey: String,
  private val joinByLink: Boolean, private val context: Context
) : Function1<MaterialDialog, Unit> {
  override fun invoke(p1: MaterialDialog) {
    // Called first, before the callback runs and before the new intent is configured.
    RoomActivity.forceFinish()
    callBack?.invoke()
    val intent = Intent().apply {
      putExtra(RoomActivity.IS_HOST, isHost)
      putExtra(RoomActivity.ROOM_ID, roomId)
      putExtra(RoomActivity.TRTC_ROOM_ID, trtcRoomId)
      putExtra(RoomActivity.USER_SIG, sig)
      putExtra(RoomActivity.PRIVATE_MAP_KEY, privateMapKey)
      putExtra("joinByLink", joinByLink)
    }
    RoomActivity.configIntent(intent, context)
  }
}
