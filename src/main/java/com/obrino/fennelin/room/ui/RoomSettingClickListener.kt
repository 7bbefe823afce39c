/*
 * Opens the room settings dialog prefilled with the current room name, or with an empty string
 * when the name is null; on agree, RoomSettingNameCallback passes the new name to the presenter.
 */
package com.obrino.fennelin.room.ui

import android.view.View

import com.obrino.fennelin.dialog.RoomSettingDialog
import com.obrino.fennelin.utils.ClickUtils

internal class RoomSettingClickListener(private val activity: RoomActivity) : View.OnClickListener {
  override fun onClick(v: View) {
    if (ClickUtils.isFastDoubleClick()) {
      return
    }
    val dialog = RoomSettingDialog()
    dialog.data = activity.room.room_name ?: ""
    dialog.agreeCallBack = RoomSettingNameCallback(activity)
    dialog.show(activity.supportFragmentManager, "")
  }
}
