package com.obrino.fennelin.room.model

/**
 * A fresh instance is an unmuted, non-speaking member with role 3.
 */
class MemberInRoom {

    //user_id	用户ID
    //role	房间内角色
    //latest_updated_time	最后一次信息更新的时间
    //handsUp	举手
    //speaking	在说话
    //mute	禁麦

    var user_id: String = ""
    var role = 3

    var latest_updated_time: Long = 0
    var handsUp: Boolean = false
    var speaking: Boolean = false
    var mute: Boolean = false

    var seq_num: Long = 0

}
