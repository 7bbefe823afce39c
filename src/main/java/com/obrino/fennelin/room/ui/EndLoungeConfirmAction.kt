/*
 * Confirm handler for ending a lounge: it posts a room-list create-or-delete event carrying the
 * activity's room id on the default EventBus, then finishes the room activity.
 */
package com.obrino.fennelin.room.ui

import com.afollestad.materialdialogs.MaterialDialog
import com.netease.nim.uikit.loop.EventHelper

import org.greenrobot.eventbus.EventBus

internal class EndLoungeConfirmAction constructor(
  private val activity: RoomActivity
) : Function1<MaterialDialog, Unit> {
  override fun invoke(p1: MaterialDialog) {
    EventBus.getDefault().post(EventHelper.create(EventHelper.ROOM_LIST_CREATE_OR_DELETE, activity.roomId))
    activity.finish()
  }
}
