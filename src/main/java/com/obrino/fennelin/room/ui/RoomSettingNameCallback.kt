package com.obrino.fennelin.room.ui

internal class RoomSettingNameCallback constructor(
  private val activity: RoomActivity
) : Function1<String, Unit> {
  /**
   * p1 is the string the settings dialog returns on agree.
   */
  override fun invoke(p1: String) {
    activity.mPresenter.updateRoom(
      activity.roomId,
      p1
    )
  }
}
