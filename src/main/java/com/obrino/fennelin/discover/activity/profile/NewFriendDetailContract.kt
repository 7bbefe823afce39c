/*
 * Defines the MVP contract for the friend detail screen. The Presenter sends requests about
 * friends, group members, recommended groups and circle posts, keyed by string ids, and the View
 * receives each outcome through its own callback instead of a return value.
 */
package com.obrino.fennelin.discover.activity.profile

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.im.blacklist.KickMemberModel
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.circle.v1.GetUserCircleResponse

interface NewFriendDetailContract {

  /**
   * The View callbacks pass results only as plain values or models, such as NimUserInfo,
   * FriendsModel, the circle response or a group list.
   */
  interface View : BaseMvpView {

    fun onReplyFriendRequestResult()

    fun deleteFriendSuccess()
    fun kickMemberSuccess()

    fun bindSimpleData(userInfo: NimUserInfo)

    fun handleFriendInfo(it: FriendsModel, fromServer: Boolean)

    fun setUserRecentCirclePost()

    fun bindCircleData(resp: GetUserCircleResponse)

    fun getRecommendGroupSuccess(list: List<CampusGroupChatInfo>)
  }

  /**
   * Every Presenter method returns Unit, so callers learn of a success only through the View
   * callbacks.
   */
  interface Presenter : BasePresenter<View> {
    fun replyFriendRequest(targetId: String, content: String)
    fun getFriendById(targetId: String)
    fun fetchDataFromLocalDB(targetId: String)
    fun requestUserRecentCirclePost(userId: String)
    fun getCircleBrief(targetId: String)
    fun kickGroupMembers(model: KickMemberModel)
    fun deleteFriend(targetId: String)
    fun getRecommendGroup(groupId: String)
    fun acceptFriendRequest(requestId: String)

    /**
     * Sets the alias of a friend; type is "1" for a first alias and "2" when one is replaced.
     */
    fun updateAlias(friendId: String, alias: String, type: String)
  }
}
