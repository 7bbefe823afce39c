/*
 * Wraps a friends record; type defaults to "from_search" when omitted.
 */
package com.obrino.fennelin.netmodule.model.contact

import com.obrino.fennelin.database.model.FriendsModel

data class FriendWrapModel(
    var type: String? = "from_search",
    var model: FriendsModel
)
