/*
 * Pairs a phone and connection type with an optional user, friend details and a friend count
 * defaulting to zero.
 */
package com.obrino.fennelin.netmodule.model.contact.upload

import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.netmodule.model.contact.FriendInfoModel

data class NewMatchResultModel(
    var phone: String,
    var connectionType: String,
    var user: ContactUserModel?,
    var friend: FriendInfoModel,
    var friendCount: Int = 0
)
