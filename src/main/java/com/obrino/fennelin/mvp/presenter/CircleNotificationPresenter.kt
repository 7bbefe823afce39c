package com.obrino.fennelin.mvp.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.CircleNotificationContract
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetNotificationCommentsRequest
import fennelin.api.circle.v1.GetNotificationCommentsResponse
import fennelin.api.circle.v1.GetNotificationFollowersRequest
import fennelin.api.circle.v1.GetNotificationFollowersResponse
import fennelin.api.circle.v1.GetNotificationLikesRequest
import fennelin.api.circle.v1.GetNotificationLikesResponse
import fennelin.api.circle.v1.GetUnreadNotificationCountsRequest
import fennelin.api.circle.v1.GetUnreadNotificationCountsResponse
import fennelin.api.common.paging.v1.PagingRequest

class CircleNotificationPresenter(view: CircleNotificationContract.View) :
    BasePresenterImpl<CircleNotificationContract.View>(view), CircleNotificationContract.Presenter {

    override fun getNotificationLikes(
        mContext: Context,
        pageToken: String,
        nextToken: String,
        pageSize: Int,
        loading: LoadingPopupView
    ) {
        loading.show()
        Observable.create(ObservableOnSubscribe<GetNotificationLikesResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)

            val pagingRequest =
                PagingRequest.newBuilder().setNextPageToken(nextToken).setPageSize(pageSize)
                    .setPageToken(pageToken).build()
            val request =
                GetNotificationLikesRequest.newBuilder().setPagingRequest(pagingRequest).build()

            stub.getNotificationLikes(
                request,
                object : StreamObserver<GetNotificationLikesResponse> {
                    override fun onNext(value: GetNotificationLikesResponse?) {
                        if (value != null)
                            emitter.onNext(value)
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null)
                            emitter.onError(t)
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

        }).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer<GetNotificationLikesResponse> { response ->
                loading.dismiss()
                if (!response.hasError()) {
                    view?.getNotificationLikesSuccess(response)
                }
            }, Consumer { e -> loading.dismiss() })
    }

    override fun getNotificationComments(
        mContext: Context,
        pageToken: String,
        nextToken: String,
        pageSize: Int,
        loading: LoadingPopupView
    ) {
        loading.show()
        Observable.create(ObservableOnSubscribe<GetNotificationCommentsResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)

            val pagingRequest =
                PagingRequest.newBuilder().setNextPageToken(nextToken).setPageSize(pageSize)
                    .setPageToken(pageToken).build()
            val request =
                GetNotificationCommentsRequest.newBuilder().setPagingRequest(pagingRequest).build()

            stub.getNotificationComments(
                request,
                object : StreamObserver<GetNotificationCommentsResponse> {
                    override fun onNext(value: GetNotificationCommentsResponse?) {
                        if (value != null)
                            emitter.onNext(value)
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null)
                            emitter.onError(t)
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

        }).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer<GetNotificationCommentsResponse> { response ->
                loading.dismiss()
                if (!response.hasError()) {
                    view?.getNotificationCommentsSuccess(response)
                }
            }, Consumer { e -> loading.dismiss() })
    }

    override fun getNotificationFollowers(
        mContext: Context,
        pageToken: String,
        nextToken: String,
        pageSize: Int,
        loading: LoadingPopupView
    ) {
        loading.show()
        Observable.create(ObservableOnSubscribe<GetNotificationFollowersResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)

            val pagingRequest =
                PagingRequest.newBuilder().setNextPageToken(nextToken).setPageSize(pageSize)
                    .setPageToken(pageToken).build()
            val request =
                GetNotificationFollowersRequest.newBuilder().setPagingRequest(pagingRequest).build()

            stub.getNotificationFollowers(
                request,
                object : StreamObserver<GetNotificationFollowersResponse> {
                    override fun onNext(value: GetNotificationFollowersResponse?) {
                        if (value != null)
                            emitter.onNext(value)
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null)
                            emitter.onError(t)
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

        }).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer<GetNotificationFollowersResponse> { response ->
                loading.dismiss()
                if (!response.hasError()) {
                    view?.getNotificationFollowersSuccess(response)
                }
            }, Consumer { e -> loading.dismiss() })
    }

    override fun getUnreadNotificationCounts(mContext: Context) {
        Observable.create(ObservableOnSubscribe<GetUnreadNotificationCountsResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)

            val request = GetUnreadNotificationCountsRequest.newBuilder().build()

            stub.getUnreadNotificationCounts(
                request,
                object : StreamObserver<GetUnreadNotificationCountsResponse> {
                    override fun onNext(value: GetUnreadNotificationCountsResponse?) {
                        if (value != null)
                            emitter.onNext(value)
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null)
                            emitter.onError(t)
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

        }).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer<GetUnreadNotificationCountsResponse> { response ->
                view?.getUnreadNotificationCountsSuccess(response)
            }, Consumer { e ->
            })
    }
}
