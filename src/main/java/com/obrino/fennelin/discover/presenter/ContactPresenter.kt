/*
 * Turns a view's contact actions (search, friend requests, friend list, friend details, delete,
 * update) into network calls and hands each result back through the view. Search goes through a
 * request stub with a loading callback. Every other call is an Rx chain from ApiNetManager that is
 * switched by RxHelper.singleModeThread, bound to the presenter's lifecycle and subscribed with
 * LoadingNetObserver or NetObserver. Results reach the view through view?, so a view that is gone
 * by then gets nothing. Two calls also touch local state: delete removes the friend from DBHelper,
 * and update edits the remarks on the friend held by ContactManager.
 */
package com.obrino.fennelin.discover.presenter

import com.blankj.utilcode.util.LogUtils
import com.netease.nim.uikit.cache.contact.ContactManager
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.toPicSmall
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.netmodule.model.contact.UpdateFriendModel
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultLoadingCallBack
import fennelin.api.user.v1.SearchUserProfilesRequest
import fennelin.api.user.v1.SearchUserProfilesResponse

/**
 * The view goes to BasePresenterImpl. Every callback below reads view again when the result
 * arrives, not when the request is made.
 */
class ContactPresenter(view: ContactContract.View) : BasePresenterImpl<ContactContract.View>(view), ContactContract.Presenter {

    /*搜索好友*/
    override fun searchUser(keyWords: String, pageNo: Int) {
        // Only the keyword goes into the request. The callback is built from the view's context
        // and lifecycle owner, read with !! at the moment of the call.
        UserRequest.getStub().searchUserProfiles(
            SearchUserProfilesRequest.newBuilder().setKeyword(keyWords).build(),
            object :
                OnResultLoadingCallBack<SearchUserProfilesResponse>(view!!.obtainContext()!!, view!!.lifecycleOwner) {
                override fun onResult(value: SearchUserProfilesResponse?) {
                    if (value != null) {
                        // Each profile becomes a SearchUserResultModel. Both id and userId take
                        // the profile's userId, the picture's fileId goes through toPicSmall, and
                        // every field the profile doesn't carry is filled with an empty string or
                        // false.
                        val list = value.profilesList.map {
                            SearchUserResultModel(
                                user = ContactUserModel(
                                    id = it.userId,
                                    userId = it.userId,
                                    nickname = it.nickname,
                                    email = "",
                                    profilePic = it.picture.fileId.toPicSmall,
                                    userBio = it.bio,
                                    imTokenId = "",
                                    ifEmailConfirm = false,
                                    socialMedia = "",
                                    schoolId = "",
                                    schoolName = "",
                                    schoolShortName = "",
                                    gender = when (it.gender.number) {
                                        // Gender is chosen by its enum number: 1 gives "Male", 2
                                        // gives "Female", and anything else, such as 0 or 3, gives
                                        // "Other".
                                        1 -> "Male"
                                        2 -> "Female"
                                        else -> "Other"
                                    }
                                ),
                                friend = ""
                            )
                        }
                        // A response with no profiles still arrives here as an empty list, not as
                        // an error.
                        view?.handleSearchResult(list)
                    } else {
                        // A null response is reported through showError with an empty message.
                        view?.showError("")
                    }
                }

                override fun onError(error: ErrorBean) {
                    // Network or server failures pass the ErrorBean's message to the view
                    // unchanged.
                    view?.showError(error.errorMessage)
                }
            })
    }

    /*申请添加好友*/
    override fun sendFriendRequest(targetId: String, model: SendFriendRequestModel) {
        // The observer here is built with showSuccess = false, as in getFriendsList and
        // replyFriendRequest. The delete, accept and update calls pass true.
        ApiNetManager.sendFriendRequest(targetId, model).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle())
            .subscribe(LoadingNetObserver(
                context = view?.obtainContext(),
                showLoading = true,
                showSuccess = false,
                onResult = { view?.showMessage(it) },
                onFailure = { view?.showError(it) }
            )
            )
    }

    /*获取好友列表*/
    override fun getFriendsList(lastUpdateTime: Long, pageNo: Int) {
        // lastUpdateTime and pageNo are passed to the API as given. The decoded result goes
        // straight to handleFriendList.
        ApiNetManager.getFriendsList(lastUpdateTime, pageNo).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle())
            .subscribe(
                LoadingNetObserver(
                    context = view?.obtainContext(),
                    showLoading = true,
                    showSuccess = false,
                    onResult = { view?.handleFriendList(it) },
                    onFailure = { view?.showError(it) }
                )
            )
    }

    /*删除好友*/
    override fun deleteFriend(userId: String) {
        // The local delete sits inside map, upstream of the observer. It runs only when the server
        // reports success, and it finishes before deleteFriendSuccess can be called.
        ApiNetManager.deleteFriend(userId).map {
            if (it.isRequestSuccess)
                DBHelper.deleteFriend(userId)
            // The response is returned unchanged, so a failed request still reaches the observer's
            // failure path.
            return@map it
        }.compose(RxHelper.singleModeThread()).`as`(bindToLifecycle())
            .subscribe(LoadingNetObserver(
                context = view?.obtainContext(),
                showLoading = true,
                showSuccess = true,
                onResult = { view?.deleteFriendSuccess() },
                onFailure = { view?.showError(it) }
            ))
    }

    /*删除申请好友记录*/
    override fun deleteFriendRequest(requestId: String) {
        // On success the server's message is shown. The view is not told which request was
        // removed.
        ApiNetManager.deleteFriendRequest(requestId).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle())
            .subscribe(LoadingNetObserver(
                context = view?.obtainContext(),
                showLoading = true,
                showSuccess = true,
                onResult = { view?.showMessage(it) },
                onFailure = { view?.showError(it) }
            ))
    }

    /*同意好友请求*/
    override fun acceptFriendRequest(requestId: String) {
        // Handled the same way as deleteFriendRequest. Acceptance only produces a message here,
        // and no list is refreshed.
        ApiNetManager.acceptFriendRequest(requestId).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle())
            .subscribe(LoadingNetObserver(
                context = view?.obtainContext(),
                showLoading = true,
                showSuccess = true,
                onResult = { view?.showMessage(it) },
                onFailure = { view?.showError(it) }
            ))
    }

    /*获取好友信息*/
    override fun getFriendInfo(targetId: String) {
        // This call uses NetObserver, not LoadingNetObserver, so no loading indicator is shown.
        // friendsId is filled from user.id before the view receives the model.
        ApiNetManager.getFriendInfo(targetId).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle())
            .subscribe(
                NetObserver(
                    onSuccess = {
                        it.friendsId = it.user.id
                        LogUtils.i(it)
                        view?.handleFriendInfo(it)
                    },
                    onFailure = { view?.showError(it) }
                )
            )
    }

    /*回复好友请求*/
    override fun replyFriendRequest(targetId: String, content: String) {
        // On success the view is called with no argument, so the server's message isn't shown.
        ApiNetManager.replyFriendRequest(targetId, content).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle())
            .subscribe(LoadingNetObserver(
                context = view?.obtainContext(),
                showLoading = true,
                showSuccess = false,
                onResult = { view?.replyFriendSuccess() },
                onFailure = { view?.showError(it) }
            ))
    }

    /*更新好友信息*/
    override fun updateFriendsInfo(targetId: String, model: UpdateFriendModel) {
        // The cache is changed only after the server confirms the update, so a failed request
        // leaves the local remarks as they were.
        ApiNetManager.updateFriendProfile(targetId, model).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle())
            .subscribe(LoadingNetObserver(
                context = view?.obtainContext(),
                showLoading = true,
                showSuccess = true,
                onResult = {
                    val friend = ContactManager.getFriend(targetId)
                    if (friend?.friend != null) { //备注
                        // Only remarks are copied into the friend object from ContactManager. If
                        // there is no such friend, or its friend field is null, nothing is
                        // changed, but the success message is still shown.
                        friend.friend?.remarks = model.remarks
                    }
                    view?.showMessage(it)
                },
                onFailure = { view?.showError(it) }
            ))
    }



}
