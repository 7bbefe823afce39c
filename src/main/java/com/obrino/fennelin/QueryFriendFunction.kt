/*
 * Processes a friend-list reply for its side effects and returns the same model object. Only a
 * successful reply with friends is touched. Each entry gets friendsId from its user id and is
 * normalised. Entries with a nickname are registered in ContactManager and batch-saved through
 * actionDao. One nameless entry is written back separately. GetFriendInfoFunction reuses this for
 * single friends.
 */
package com.obrino.fennelin

import com.netease.nim.uikit.cache.contact.ContactManager
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import io.reactivex.functions.Function

object QueryFriendFunction :
    Function<BaseModel<FriendListModel>, BaseModel<FriendListModel>> {
    override fun apply(model: BaseModel<FriendListModel>): BaseModel<FriendListModel> {
        if (model.isRequestSuccess && model.data.friends.isNotEmpty()) {
            val list = java.util.ArrayList<FriendsModel>()
            var friendIntoNeedFix: FriendsModel? = null
            model.data.friends.forEach {
                it.friendsId = it.user.id
                // The friend!! check throws if an entry has no friend object; a friend with an
                // empty id is replaced by null.
                if (it.friend!!.id.isNullOrEmpty()) {
                    it.friend = null
                }

                // This check runs before the "Unname" default below, so nameless entries are kept
                // out of ContactManager and the batch list.
                if (!it.user.nickname.isNullOrEmpty()) {
                    ContactManager.addFriend(it)
                    list.add(it)
                }
                if (it.user.userId.isNullOrBlank()) {
                    it.user.userId = ""
                }
                if (it.user.nickname.isNullOrBlank()) {
                    it.user.nickname = "Unname"
                    // Overwritten on each match: with several nameless entries, only the last one
                    // reaches updateFriendInto.
                    friendIntoNeedFix = it
                }
            }
            // If getInstance() or actionDao is null, the safe calls skip both writes without
            // error.
            AppDatabase.getInstance()?.actionDao?.addFriendsList(list)
            if (friendIntoNeedFix != null) {
                AppDatabase.getInstance()?.actionDao?.updateFriendInto(friendIntoNeedFix!!)
            }
        }
        return model
    }
}
