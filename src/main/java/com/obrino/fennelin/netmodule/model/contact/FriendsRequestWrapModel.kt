/*
 * Pairs a lastTime value with a list of friend request results.
 */
package com.obrino.fennelin.netmodule.model.contact

import com.obrino.fennelin.database.model.FriendRequestResultModel

data class FriendsRequestWrapModel(
    val lastTime: Long,
    /**
     * friends
     * 申请添加好友的请求列表
     *
     */
    val friends: List<FriendRequestResultModel>
)
