/*
 * Holds a list of friends records together with a lastTime value.
 */
package com.obrino.fennelin.netmodule.model.contact

import com.obrino.fennelin.database.model.FriendsModel

data class FriendListModel(
    val lastTime: Long,
    val friends: List<FriendsModel>
)
