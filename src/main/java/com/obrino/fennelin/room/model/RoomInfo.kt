/*
 * Holds one room's id, name, type number, timestamps and member count as mutable fields.
 */
package com.obrino.fennelin.room.model

import fennelin.api.room.v1.RoomType

class RoomInfo {

    var room_id: String? = null
    var type = RoomType.ROOM_TYPE_PUBLIC.number
    var room_name: String? = null
    var created_time: Long = 0
    var latest_updated_time: Long = 0
    var member_count: Long = 0


}
