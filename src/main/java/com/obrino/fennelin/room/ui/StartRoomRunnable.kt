/*
 * Builds the same join-room intent as StartRoomDialogAction and passes it to
 * RoomActivity.configIntent, but neither force-finishes the current room nor runs a callback.
 */
package com.obrino.fennelin.room.ui

import android.content.Context
import android.content.Intent

internal class StartRoomRunnable(
  private val isHost: Boolean, private val roomId: String, private val trtcRoomId: Int,
  private val sig: String, private val privateMapKey: String, private val joinByLink: Boolean,
  private val context: Context
) : Runnable {
  override fun run() {
    val intent = Intent().apply {
      putExtra(RoomActivity.IS_HOST, isHost)
      putExtra(RoomActivity.ROOM_ID, roomId)
      putExtra(RoomActivity.TRTC_ROOM_ID, trtcRoomId)
      putExtra(RoomActivity.USER_SIG, sig)
      putExtra(RoomActivity.PRIVATE_MAP_KEY, privateMapKey)
      // Unlike the other extras, which take their keys from RoomActivity constants, this one uses
      // a literal key.
      putExtra("joinByLink", joinByLink)
    }
    RoomActivity.configIntent(intent, context)
  }
}
