/*
 * Returns a newly constructed default RoomInfo on each call.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.room.model.RoomInfo

internal object RoomInfoProvider : Function0<RoomInfo> {
  override fun invoke(): RoomInfo {
    return RoomInfo()
  }
}
