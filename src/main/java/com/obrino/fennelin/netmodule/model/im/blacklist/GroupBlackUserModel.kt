/*
 * Holds one group-blacklist entry: group id, user id and creation time.
 */
package com.obrino.fennelin.netmodule.model.im.blacklist

data class GroupBlackUserModel(
    var group_id:String,
    var user_id:String,
    var create_time:Long
)
