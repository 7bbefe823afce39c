package com.obrino.fennelin.room.ui

internal class RoomSettingNameCallback constructor(
  private val activity: RoomActivity
) : Function1<String, Unit> {
  /**
   * name is the string the settings dialog returns on agree.
   */
  override fun invoke(name: String) {
    activity.mPresenter.updateRoom(
      activity.roomId,
      name
    )
  }
}
