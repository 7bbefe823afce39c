/*
 * Wraps one FriendRequestResultModel in an immutable data class.
 */
package com.obrino.fennelin.netmodule.model.contact

import com.obrino.fennelin.database.model.FriendRequestResultModel

data class SingleFriendRequestWrapModel(val request:FriendRequestResultModel) {
}
