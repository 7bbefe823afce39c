/*
 * Connects the circle service's follower list, following list, follow and unfollow calls to the
 * screen's view. Each method builds a request, opens a new channel from ChannelUtil, makes an
 * asynchronous stub call, and wraps the StreamObserver callbacks in an RxJava Observable so that
 * responses reach one subscriber. That Observable is passed through RxHelper.singleModeThread and
 * bindToLifecycle using the given Context, which must be a LifecycleOwner. Results and errors are
 * then routed to the matching view callbacks. No state is shared between calls, because each call
 * opens and shuts down its own channel.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpcerror.CircleError
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.FollowingContract
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.track.MixTrack

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.FollowRequest
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GetFollowersRequest
import fennelin.api.circle.v1.GetFollowersResponse
import fennelin.api.circle.v1.GetFollowingsRequest
import fennelin.api.circle.v1.GetFollowingsResponse
import fennelin.api.circle.v1.UnFollowRequest
import fennelin.api.circle.v1.UnFollowResponse
import fennelin.api.common.paging.v1.PagingRequest

import org.json.JSONObject

/**
 * Presenter for the follow screens; it keeps no fields of its own and reaches the screen only
 * through the nullable view from BasePresenterImpl, so callbacks are dropped if view is null.
 */
class FollowingPresenter(view:FollowingContract.View): BasePresenterImpl<FollowingContract.View>(view),FollowingContract.Presenter{
    /**
     * Fetches one page of users following circleUserId; the caller passes both tokens, and a
     * pageSize of 20 is forwarded as 20 without any clamping here.
     */
    override fun getFollowers(
        mContext: Context,
        circleUserId: String,
        pageSize: Int,
        pageToken: String,
        nextToken: String
    ) {
        // The request is built and sent only when the chain below subscribes, so building it has
        // no effect until subscribe runs.
        Observable.create(ObservableOnSubscribe<GetFollowersResponse> {
            // A new channel is opened for every call and shut down by the observer below, so no
            // connection outlives a request.
            var channel = ChannelUtil.getSSLChannel()
            var stub = CircleServiceGrpc.newStub(channel)
            // Both the current and the next page token go into the same PagingRequest unchanged;
            // the server decides which one applies.
            var pagingRequest = PagingRequest.newBuilder()
                .setPageSize(pageSize)
                .setNextPageToken(nextToken)
                .setPageToken(pageToken)
                .build()
            var getFollowersRequest = GetFollowersRequest.newBuilder()
                .setPagingRequest(pagingRequest)
                .setCircleUserId(circleUserId)
                .build()
            // The asynchronous stub answers through this observer, and its callbacks forward into
            // the Rx emitter captured as it.
            stub.getFollowers(getFollowersRequest,object : StreamObserver<GetFollowersResponse> {
                override fun onNext(value: GetFollowersResponse?) {
                    // A null response is skipped, so the subscriber sees only real responses.
                    if (value != null) {
                        it.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    // A null throwable is not forwarded, but the channel is still shut down below.
                    if (t != null) {
                        it.onError(t)
                    }
                    // The isShutdown check avoids a second shutdown if the channel is already
                    // closed.
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                // Completion only releases the channel; the emitter receives nothing here.
                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle<GetFollowersResponse>(mContext as LifecycleOwner))
            .subscribe(Consumer {
                // A response can carry a service-level error even though the transport succeeded,
                // so it is checked before it is treated as data.
                if (it.hasError()) {
                    //错误信息
                    val error = it.error.getDetails(0)
                    // Only the first error detail is passed to CircleError.dealError, and its
                    // result goes to the view's list error callback.
                    view?.getFollowersError(CircleError.dealError(error))
                }else{
                    //获取查询数据
                    view?.getFollowersSuccess(it)
                }
            },Consumer {e->
                view?.showError(e.message)
            })
    }

    /**
     * Works like getFollowers but lists the users that circleUserId follows, with the same paging
     * inputs and channel handling.
     */
    override fun getFollowings(
        mContext: Context,
        circleUserId: String,
        pageSize: Int,
        pageToken: String,
        nextToken: String
    ) {
        Observable.create(ObservableOnSubscribe<GetFollowingsResponse> {
            var channel = ChannelUtil.getSSLChannel()
            var stub = CircleServiceGrpc.newStub(channel)
            var pagingRequest = PagingRequest.newBuilder()
                .setPageSize(pageSize)
                .setNextPageToken(nextToken)
                .setPageToken(pageToken)
                .build()
            var getFollowingsRequest = GetFollowingsRequest.newBuilder()
                .setPagingRequest(pagingRequest)
                .setCircleUserId(circleUserId)
                .build()
            // Forwards non-null responses and non-null errors to the emitter and closes the
            // channel on error or completion, in the same way as the followers call.
            stub.getFollowings(getFollowingsRequest,object : StreamObserver<GetFollowingsResponse> {
                override fun onNext(value: GetFollowingsResponse?) {
                    if (value != null) {
                        it.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    if (t != null) {
                        it.onError(t)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle<GetFollowingsResponse>(mContext as LifecycleOwner))
            .subscribe(Consumer {
                // For example, a response with hasError true goes to getFollowingsError, and any
                // other response goes to getFollowingsSuccess.
                if (it.hasError()) {
                    //错误信息
                    val error = it.error.getDetails(0)
                    view?.getFollowingsError(CircleError.dealError(error))
                }else{
                    //获取查询数据
                    view?.getFollowingsSuccess(it)
                }
            },Consumer {e->
                view?.showError(e.message)
            })
    }

    /**
     * Follows circleUserId; the loading popup parameter is not touched in this method.
     */
    override fun follow(mContext: Context, circleUserId: String, loading: LoadingPopupView) {
        // The tracking event is built and uploaded before the request is made, so it is recorded
        // whether or not the follow succeeds.
        var numberJson=JSONObject()
        numberJson.put("circle_user_id",circleUserId)
        MixTrack.getInstance().eventUpload("circle_followed",numberJson)
        Observable.create(ObservableOnSubscribe<FollowResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            val followRequest = FollowRequest.newBuilder()
                .setCircleUserId(circleUserId)
                .build()
            // Channel setup and teardown match the listing calls; only the request and response
            // types differ.
            stub.follow(followRequest,object : StreamObserver<FollowResponse> {
                override fun onNext(value: FollowResponse?) {
                    if (value != null) {
                        it.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    if (t != null) {
                        it.onError(t)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle<FollowResponse>(mContext as LifecycleOwner))
            .subscribe(Consumer {
                // Unlike the listing calls, the response is passed straight to followSuccess
                // without checking hasError.
                view?.followSuccess(it)
            },Consumer{e->
                view?.showError(e.message)
            })
    }

    /**
     * Unfollows circleUserId; unlike follow, it uploads no tracking event.
     */
    override fun unFollow(mContext: Context, circleUserId: String, loading: LoadingPopupView) {
        Observable.create(ObservableOnSubscribe<UnFollowResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            val unFollowRequest = UnFollowRequest.newBuilder()
                .setCircleUserId(circleUserId)
                .build()
            // Uses the same observer pattern as follow, so a null response is dropped and the
            // channel is closed on error or completion.
            stub.unFollow(unFollowRequest,object : StreamObserver<UnFollowResponse> {
                override fun onNext(value: UnFollowResponse?) {
                    if (value != null) {
                        it.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    if (t != null) {
                        it.onError(t)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle<UnFollowResponse>(mContext as LifecycleOwner))
            .subscribe(Consumer {
                // The response goes to unFollowSuccess without checking hasError, in the same way
                // as follow.
                view?.unFollowSuccess(it)
            },Consumer{e->
                view?.showError(e.message)
            })
    }
}
