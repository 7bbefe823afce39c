/*
 * Each call returns a new, empty String-to-FriendsModel HashMap rather than a shared instance.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.database.model.FriendsModel

internal object UserInfoMapInit : () -> HashMap<String, FriendsModel> {

    override fun invoke() = HashMap<String, FriendsModel>()
}
