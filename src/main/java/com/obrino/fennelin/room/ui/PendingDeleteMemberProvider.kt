/*
 * Creates a new empty list of member details each time it is invoked.
 */
package com.obrino.fennelin.room.ui

import java.util.ArrayList

import fennelin.api.room.v1.RoomMemberDetail

internal object PendingDeleteMemberProvider : Function0<ArrayList<RoomMemberDetail>> {
  override fun invoke(): ArrayList<RoomMemberDetail> {
    return arrayListOf()
  }
}
