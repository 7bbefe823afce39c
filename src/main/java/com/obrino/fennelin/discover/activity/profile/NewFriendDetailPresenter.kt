/*
 * Presenter for the new-friend detail screen: it loads friend data, performs friend and group
 * actions, and pushes every result to a view that may already be null. Friend data is read from
 * the local database first and then refreshed from the server. Friend actions go through
 * ApiNetManager Rx chains, and loading-aware actions use LoadingNetObserver. The gRPC calls are
 * wrapped in Observable.create, open their own SSL channel and shut it down when the server
 * finishes or fails. Every Rx chain is bound to the view lifecycle, while the group kick relies on
 * the view's lifecycleOwner instead. Recommended groups need two requests in a row: the first
 * resolves a school id from a group, and the second uses it.
 */
package com.obrino.fennelin.discover.activity.profile

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.netease.nim.uikit.cache.contact.ContactManager
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.queryFriendById
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.contact.UpdateFriendModel
import com.obrino.fennelin.netmodule.model.im.blacklist.KickMemberModel
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest
import fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.GetGroupChatDetailRequest
import fennelin.api.chat.v1.GetGroupChatDetailResponse
import fennelin.api.chat.v1.RemoveUsersFromGroupChatRequest
import fennelin.api.chat.v1.RemoveUsersFromGroupChatResponse
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsRequest
import fennelin.api.circle.v1.GetRecentPostUpdatedUserFromUserIDsResponse
import fennelin.api.circle.v1.GetUserCircleRequest
import fennelin.api.circle.v1.GetUserCircleResponse

/**
 * Holds no state of its own, so each call here starts an independent request and only the view
 * ties the results together.
 */
class NewFriendDetailPresenter(view: NewFriendDetailContract.View) :
    BasePresenterImpl<NewFriendDetailContract.View>(view),
    NewFriendDetailContract.Presenter {

    /**
     * Fetches the friend from the server and copies user.id into friendsId before handing it over.
     * The true flag tells the view the data came from the network, as opposed to the false used
     * for database rows.
     */
    override fun getFriendById(targetId: String) {
        ApiNetManager.getFriendInfo(targetId)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(NetObserver({ it: FriendsModel ->
                it.friendsId = it.user.id
                view?.handleFriendInfo(it, true)
            }, { it: String ->
                view?.showError(it)
            }))
    }

    /**
     * The view's context must be a LifecycleOwner, because the database query is scoped to it and
     * the callback runs only through that owner.
     */
    override fun fetchDataFromLocalDB(targetId: String) {
        queryFriendById(view?.obtainContext() as LifecycleOwner, targetId)
        {
            // A stored friend row wins. Without one, the NIM user cache can still fill in basic
            // fields, and if both miss nothing is shown until the server answers.
            if (it != null) {
                view?.handleFriendInfo(it, false)
            } else {
                val userInfo = NimUserInfoCache.getInstance().getUserInfo(targetId)
                if (userInfo != null) {
                    view?.bindSimpleData(userInfo)
                }
            }
            // Runs for found and missing rows alike, so cached data appears first and is then
            // replaced by fresh server data.
            getFriendById(targetId)
        }
    }

    /**
     * Removes the friend on the server and, only after a successful reply, from the local database
     * too.
     */
    override fun deleteFriend(targetId: String) {
        val observer = LoadingNetObserver(view?.obtainContext(), true, true, { _: String ->
            view?.deleteFriendSuccess()
        }, { it: String ->
            view?.showError(it)
        })
        ApiNetManager.deleteFriend(targetId)
            .map {
                // A failed or rejected request leaves the local row in place, so the database
                // never drops a friend the server still keeps.
                if (it.isRequestSuccess) {
                    DBHelper.deleteFriend(targetId)
                }
                // Passes the model on unchanged so the loading observer can decide between its
                // success and error callbacks.
                it
            }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * Sends the reply text for a friend request, and the view is told only that the reply went
     * through, with no payload.
     */
    override fun replyFriendRequest(targetId: String, content: String) {
        val observer = LoadingNetObserver(view?.obtainContext(), true, true, { _: String ->
            view?.onReplyFriendRequestResult()
        }, { it: String ->
            view?.showError(it)
        })
        ApiNetManager.replyFriendRequest(targetId, content)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(observer)
    }

    override fun updateAlias(friendId: String, alias: String, type: String) {
        // Only the alias goes into the update body; the server result itself is not used beyond
        // reaching the success callback.
        ApiNetManager.updateFriendProfile(friendId, UpdateFriendModel(alias))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(LoadingNetObserver(view?.obtainContext(), true, true, { _: String ->
                // The cached contact takes the new remark, then the friend is read again so the
                // screen shows it.
                ContactManager.getFriend(friendId)?.friend?.remarks = alias
                getFriendById(friendId)
            }, { it: String ->
                view?.showError(it)
            }))
    }

    /**
     * Removes members from a group over gRPC through the ChatRequest stub, optionally adding them
     * to the blacklist in the same request.
     */
    override fun kickGroupMembers(model: KickMemberModel) {
        val request = RemoveUsersFromGroupChatRequest.newBuilder()
            .setGroupId(model.id)
            .addAllMemberIds(model.members)
            .setAddToBlacklist(model.addToBlackList)
            .build()

        // The callback takes the view's lifecycleOwner, which may be null if the view is already
        // gone.
        ChatRequest.getStub().removeUsersFromGroupChat(request, object :OnResultCallBack<RemoveUsersFromGroupChatResponse>(view?.lifecycleOwner){
            override fun onSuccess(response: RemoveUsersFromGroupChatResponse?) {
                // A null response ends the call silently, so the view gets neither success nor
                // error.
                response ?:return
                // An error carried inside a normal response goes through the same onError path as
                // a transport failure, so the user sees one kind of message.
                if(response.hasError()){
                    onError(response.error)
                }else{
                    view?.kickMemberSuccess()
                }
            }

            override fun onError(error: ErrorBean) {
                view?.showError(error.errorMessage)
            }
        })
    }

    //添加好友
    override fun acceptFriendRequest(requestId: String) {
        // The success value is a string from the server that is shown directly as a message.
        val lin = LoadingNetObserver<String>(
            view?.obtainContext(),
            true,
            true,
            { it: String ->
                view?.showMessage(it)
            },
            { it: String ->
                view?.showError(it)
            }
        )
        ApiNetManager.acceptFriendRequest(requestId)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(lin)
    }

    //获取圈子信息
    override fun getCircleBrief(targetId: String) {
        // Bridges the asynchronous gRPC stub into an Observable so the threading and lifecycle
        // binding match the REST calls.
        Observable.create<GetUserCircleResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.getUserCircle(
                GetUserCircleRequest.newBuilder().setLoopUserId(targetId).build(),
                object : StreamObserver<GetUserCircleResponse> {
                    override fun onNext(response: GetUserCircleResponse?) {
                        response?.let { res ->
                            it.onNext(res)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        // A null throwable is not forwarded, so in that case the subscriber gets
                        // no error while the channel is still shut down.
                        t?.let { error ->
                            it.onError(error)
                        }
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        // Each request opens a fresh channel, so shutting it down here keeps
                        // channels from piling up across calls.
                        channel.shutdown()
                    }
                })
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({
                view?.bindCircleData(it)
            }, {
                view?.showError(it.message)
            })
    }

    //先由群id查出学校id，再按学校查推荐群
    override fun getRecommendGroup(groupId: String) {
        // The public entry only starts the first step, and the second step runs from inside its
        // success handler.
        requestSchoolIdByGroupId(groupId)
    }

    private fun requestSchoolIdByGroupId(groupId: String) {
        Observable.create<GetGroupChatDetailResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = ChatServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.getGroupChatDetail(
                GetGroupChatDetailRequest.newBuilder().setGroupId(groupId).build(),
                object : StreamObserver<GetGroupChatDetailResponse> {
                    override fun onNext(response: GetGroupChatDetailResponse?) {
                        response?.let { res ->
                            it.onNext(res)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        // Only the message is kept, with "error" as the text when the gRPC
                        // throwable has none.
                        it.onError(Throwable(t?.message ?: "error"))
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }
                })
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({
                // The second request is sent only for an error-free detail with a non-empty school
                // id. In every other successful case nothing reaches the view.
                if (!it.hasError()) {
                    if (!TextUtils.isEmpty(it.schoolId)) {
                        // The school id is read again through its getter, which returns the same
                        // field just checked for emptiness.
                        val schoolId = it.getSchoolId()
                        requestRecommendGroupBySchoolId(schoolId)
                    }
                }
            }, {
                view?.showError(it.message)
            })
    }

    /**
     * Asks the campus service for the discoverable group chats of a school.
     */
    private fun requestRecommendGroupBySchoolId(schoolId: String) {
        Observable.create<GetDiscoverSchoolGroupChatsResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CampusServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.getDiscoverSchoolGroupChats(
                GetDiscoverSchoolGroupChatsRequest.newBuilder()
                    .setSchoolId(schoolId)
                    .build(),
                object : StreamObserver<GetDiscoverSchoolGroupChatsResponse> {
                    override fun onNext(response: GetDiscoverSchoolGroupChatsResponse?) {
                        response?.let { res ->
                            it.onNext(res)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        // Same message wrapping as the first step, so both failures reach
                        // showError in the same form.
                        it.onError(Throwable(t?.message ?: "error"))
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }
                })
        }.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({
                if (!it.hasError()) {
                    // An error-free but empty list does not call the view, so the screen keeps
                    // whatever it showed before.
                    if (it.infosList.isNotEmpty()) {
                        view?.let { v ->
                            v.getRecommendGroupSuccess(it.getInfosList())
                        }
                    }
                }
            }, {
                view?.showError(it.message)
            })
    }

    /**
     * Asks the circle service when the given user last updated a post; failures are not passed to
     * the subscriber, so they never reach the view.
     */
    override fun requestUserRecentCirclePost(userId: String) {
        Observable.create<GetRecentPostUpdatedUserFromUserIDsResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.getRecentPostUpdatedUserFromUserIDs(
                GetRecentPostUpdatedUserFromUserIDsRequest.newBuilder().addUserIds(
                    userId
                ).build(),
                object : StreamObserver<GetRecentPostUpdatedUserFromUserIDsResponse> {
                    override fun onNext(response: GetRecentPostUpdatedUserFromUserIDsResponse?) {
                        response?.let { res ->
                            it.onNext(res)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }
                })
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({
                val map = it.postUpdatedMap
                if (map != null && !map.isEmpty()) {
                    // A value counts as recent when it is later than now minus two days, or
                    // 172,800,000 ms. With now = 1,000,000,000,000, the limit is 999,827,200,000,
                    // so a value of 999,900,000,000 passes and sets the marker. The view is called
                    // once for each entry that passes.
                    map.entries.forEach { entry ->
                        if (entry.value != null && entry.value > System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 2)) {
                            view?.setUserRecentCirclePost()
                        }
                    }
                }
            })
    }

}
