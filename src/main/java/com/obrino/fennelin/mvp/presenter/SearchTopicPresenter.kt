/*
 * Presents topic data for a search screen by making three gRPC calls on the circle service:
 * recommended topics, topic search by name, and creating a new topic. Each method follows the same
 * path. It wraps an asynchronous stub call in an RxJava Observable, applies
 * RxHelper.singleModeThread, ties the subscription to the lifecycle of the passed context, and
 * then hands the result or error message to the view. The loading popup is dismissed in both the
 * success and error consumers. No state is shared between calls.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.CircleError
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.SearchTopicContract
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.CreateNewTopicRequest
import fennelin.api.circle.v1.CreateNewTopicResponse
import fennelin.api.circle.v1.GetRecommendedTopicsRequest
import fennelin.api.circle.v1.GetRecommendedTopicsResponse
import fennelin.api.circle.v1.SearchTopicRequest
import fennelin.api.circle.v1.SearchTopicResponse

/**
 * Keeps no fields of its own, so each request is independent and calls may overlap.
 */
class SearchTopicPresenter(view: SearchTopicContract.View) : BasePresenterImpl<SearchTopicContract.View>(view), SearchTopicContract.Presenter {

    /**
     * The context must be a LifecycleOwner, because the cast below throws otherwise. The loading
     * popup is optional here and is both shown and dismissed by this method.
     */
    override fun getRecommendedTopics(mContext: Context, loading: LoadingPopupView?) {
        loading?.show()
        Observable.create(ObservableOnSubscribe<GetRecommendedTopicsResponse> { emitter ->
            val channel: ManagedChannel = ChannelUtil.getSSLChannel()
            val stub: CircleServiceGrpc.CircleServiceStub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request: GetRecommendedTopicsRequest = GetRecommendedTopicsRequest.newBuilder().build()
            // The asynchronous stub delivers results on a gRPC thread, and the emitter bridges
            // them into the Rx chain.
            stub.getRecommendedTopics(request, object : StreamObserver<GetRecommendedTopicsResponse> {
                override fun onNext(response: GetRecommendedTopicsResponse?) {
                    // A null response is dropped, so the view receives nothing for it.
                    response?.let {

                        emitter.onNext(it)
                    }
                }

                // The error is forwarded before the channel is closed, so the subscriber sees the
                // failure. A null throwable is not forwarded, but the channel is still shut down.
                override fun onError(t: Throwable?) {
                    t?.let {

                        emitter.onError(t)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                // Only closes the channel and emits nothing further. Any response has already
                // reached the subscriber through onNext.
                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
                .compose(RxHelper.singleModeThread<GetRecommendedTopicsResponse>())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<GetRecommendedTopicsResponse> {
                    // Dismisses the popup before updating the view, so it is hidden even if the
                    // view callback throws.
                    override fun accept(response: GetRecommendedTopicsResponse) {
                        loading?.dismiss()
                        view?.getRecommendedTopicsSuccess(response)
                    }
                }, object : Consumer<Throwable> {
                    // The message passed to showError may be null for exceptions without one.
                    override fun accept(e: Throwable) {
                        loading?.dismiss()
                        view?.showError(e.message)
                    }
                })
    }

    /**
     * Unlike getRecommendedTopics, the popup is required and is never shown here. The caller must
     * show it, because both consumers dismiss it.
     */
    override fun searchTopic(mContext: Context, topicName: String, loading: LoadingPopupView) {
        Observable.create(ObservableOnSubscribe<SearchTopicResponse> { emitter ->
            val channel: ManagedChannel = ChannelUtil.getSSLChannel()
            val stub: CircleServiceGrpc.CircleServiceStub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request: SearchTopicRequest = SearchTopicRequest.newBuilder()
                    .setTopicName(topicName)
                    .build()
            stub.searchTopic(request, object : StreamObserver<SearchTopicResponse> {
                override fun onNext(response: SearchTopicResponse?) {
                    response?.let {

                        emitter.onNext(it)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let {

                        emitter.onError(t)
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
                .compose(RxHelper.singleModeThread<SearchTopicResponse>())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<SearchTopicResponse> {
                    override fun accept(response: SearchTopicResponse) {
                        loading.dismiss()
                        // The server can report failure inside a normal response instead of
                        // through onError. Only the first detail entry is converted by
                        // CircleError.dealError, so an error is expected to carry at least one
                        // detail.
                        if (response.hasError()) {
                            view?.searchTopicError(CircleError.dealError(response.error.getDetails(0)))
                        } else {
                            view?.searchTopicSuccess(response)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        loading.dismiss()
                        view?.showError(e.message)
                    }
                })
    }

    /**
     * Same flow as searchTopic, but the response is passed to the view without checking hasError.
     */
    override fun createNewTopic(mContext: Context, topicName: String, loading: LoadingPopupView) {
        Observable.create(ObservableOnSubscribe<CreateNewTopicResponse> { emitter ->
            val channel: ManagedChannel = ChannelUtil.getSSLChannel()
            val stub: CircleServiceGrpc.CircleServiceStub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request: CreateNewTopicRequest = CreateNewTopicRequest.newBuilder()
                    .setTopicName(topicName)
                    .build()
            stub.createNewTopic(request, object : StreamObserver<CreateNewTopicResponse> {
                override fun onNext(response: CreateNewTopicResponse?) {
                    response?.let {

                        emitter.onNext(it)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let {

                        emitter.onError(t)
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
                .compose(RxHelper.singleModeThread<CreateNewTopicResponse>())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe(object : Consumer<CreateNewTopicResponse> {
                    override fun accept(response: CreateNewTopicResponse) {
                        loading.dismiss()
                        view?.createNewTopicSuccess(response)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        loading.dismiss()
                        view?.showError(e.message)
                    }
                })
    }
}
