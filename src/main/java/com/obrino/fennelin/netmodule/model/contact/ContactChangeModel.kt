/*
 * Pairs a friends record with a type string describing the change.
 */
package com.obrino.fennelin.netmodule.model.contact

import com.obrino.fennelin.database.model.FriendsModel

data class ContactChangeModel(
    var friends: FriendsModel,
    var type: String
)
