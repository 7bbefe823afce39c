/*
 * Declares the contract between a friends and user-search view and its presenter: Presenter lists
 * the requests the view can trigger, keyed by target or friend id, by keyword and page, or by
 * friendTime and page, and View lists the callbacks that hand back parsed netmodule and database
 * models.
 */
package com.obrino.fennelin.discover.presenter

import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.netmodule.model.contact.UpdateFriendModel

interface ContactContract {

    interface Presenter : BasePresenter<View> {
        fun sendFriendRequest(targetId: String, request: SendFriendRequestModel)

        /**
         * accept is typed as a String, so how its value is read is left to the implementing
         * presenter.
         */
        fun replyFriendRequest(targetId: String, accept: String)

        fun deleteFriendRequest(friendId: String)

        fun searchUser(keyWords: String, page: Int)

        fun getFriendsList(friendTime: Long, page: Int)

        fun getFriendInfo(targetId: String)

        fun deleteFriend(targetId: String)

        fun updateFriendsInfo(targetId: String, updateFriendModel: UpdateFriendModel)

        fun acceptFriendRequest(targetId: String)
    }

    /**
     * Unlike CampusLoungeContract.View, this View declares no failure callback of its own.
     */
    interface View : BaseMvpView {
        fun handleSearchResult(searchResults: List<SearchUserResultModel>)

        fun handleRequestList(requestList: FriendsRequestWrapModel)

        fun handleFriendList(friendList: FriendListModel)

        fun handleFriendInfo(friendsModel: FriendsModel)

        fun replyFriendSuccess()

        fun deleteFriendSuccess()

    }
}
