package com.obrino.fennelin.netmodule.model.contact

import com.obrino.fennelin.database.model.FriendRequestResultModel

/**
 * 好友请求wrap
 *
 */
data class FriendRequestWrapModel(
    var requestModel: FriendRequestResultModel,
    var msgList: List<RequestMessageModel>
)
