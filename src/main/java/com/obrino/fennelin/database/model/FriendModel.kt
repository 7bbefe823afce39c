/*
 * Immutable record of one friend entry; as a data class, its equals, hashCode and copy cover all
 * eleven fields.
 */
package com.obrino.fennelin.database.model

data class FriendModel(val id: String,val userId: String, val friendId: String,
                       val remarks: String,val status: String,
                       val addTime:Long,val isOnTop: Boolean,
                       val isNotDisturbing: Boolean,val blockSourceFriendCircle: Boolean,
                       val blockTargetFriendCircle: Boolean,val source: Int)
