/*
 * Sends the circle-service calls behind a topic's post list: loading a page of posts, liking and
 * unliking, marking content as not interesting, and reporting a post. Each method wraps one
 * asynchronous gRPC stub call in an RxJava Observable, so every server response flows through
 * onNext into a subscriber that calls back into the view. The channel for each call comes from
 * ChannelUtil.getSSLChannel and is shut down when the call ends. Every method casts its Context to
 * LifecycleOwner, so callers must pass an Android component that implements it.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpcerror.CircleError
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.TopicListContract
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.track.MixTrack
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import fennelin.api.circle.v1.CancelLikeRequest
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.GetTopicPostsRequest
import fennelin.api.circle.v1.GetTopicPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostRequest
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.common.paging.v1.PagingRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The view is handed to BasePresenterImpl, and each callback reaches it as the nullable view, so
 * results that arrive after the view is gone are dropped.
 */
class TopicListPresenter(view: TopicListContract.View) :
    BasePresenterImpl<TopicListContract.View>(view), TopicListContract.Presenter {
    /**
     * The paging request carries both pageToken and nextToken as given, so the caller chooses
     * which page is fetched.
     */
    override fun getTopicPosts(
        mContext: Context,
        topicId: String,
        pageSize: Int,
        pageToken: String,
        nextToken: String
    ) {
        // The gRPC call starts only when the Observable is subscribed, which happens at the end of
        // this same chain.
        Observable.create(ObservableOnSubscribe<GetTopicPostsResponse> {
            // A channel is obtained for this call, and the stub observer below closes it on error
            // or completion.
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            val request = PagingRequest.newBuilder()
                .setPageSize(pageSize)
                .setNextPageToken(nextToken)
                .setPageToken(pageToken)
                .build()
            val getTopicPostsRequest = GetTopicPostsRequest.newBuilder()
                .setTopicId(topicId)
                .setPagingRequest(request)
                .build()
            // Uses the asynchronous stub, so the reply arrives on the StreamObserver callbacks
            // rather than as a return value.
            stub.getTopicPosts(getTopicPostsRequest, object : StreamObserver<GetTopicPostsResponse?> {
                // Null responses are skipped, so the subscriber only ever sees non-null messages.
                override fun onNext(value: GetTopicPostsResponse?) {
                    value?.let { response ->
                        it.onNext(response)
                    }
                }

                // The error is forwarded to the subscriber before the channel is closed, so the
                // failure reaches the view even though the connection is torn down.
                override fun onError(t: Throwable?) {
                    t?.let { e ->
                        it.onError(e)
                    }
                    // The isShutdown check means shutdown is only requested on a channel that is
                    // still open.
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                // Completion is not forwarded to the emitter; it only releases the channel.
                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        })
            .compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                // A response can arrive through onNext and still carry an error field, so
                // server-side errors are sorted out here, apart from transport failures.
                if (it.hasError()) {
                    // Only the first error detail is converted by CircleError.dealError.
                    view?.getTopicPostsError(CircleError.dealError(it.error.getDetails(0)))
                } else {
                    view?.getTopicPostsSuccess(it)
                }
            }, Consumer { view?.getTopicPostsError(ErrorBean(-1, it.message)) })
    }

    /**
     * The loading popup is shown by the caller, and this method dismisses it on both success and
     * failure.
     */
    override fun createNewLikeRequest(
        mContext: Context,
        likeType: LikeTypeEnum,
        tagId: String,
        loading: LoadingPopupView
    ) {
        // Tracking happens before the request is sent, so a post like is uploaded as a
        // "circle_liked" event even if the like call fails. Likes of other types are not tracked.
        if (likeType == LikeTypeEnum.LIKE_TYPE_ENUM_POST) {
            val jsonObject = JSONObject()
            jsonObject.put("circle_post_id", tagId)
            MixTrack.getInstance().eventUpload("circle_liked", jsonObject)
        }

        // Built the same way as getTopicPosts: the call starts when the Observable is subscribed,
        // and the channel is closed on error or completion.
        Observable.create(ObservableOnSubscribe<CreateNewLikeResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            val request = CreateNewLikeRequest.newBuilder()
                .setType(likeType)
                .setTargetId(tagId)
                .setPage(CreateNewLikeRequest.Page.PAGE_TOPIC)
                .build()
            // The request is tagged with PAGE_TOPIC as the page the like came from.
            stub.createNewLike(request, object : StreamObserver<CreateNewLikeResponse?> {
                override fun onNext(value: CreateNewLikeResponse?) {
                    value?.let { response ->
                        it.onNext(response)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let { e ->
                        it.onError(e)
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
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                // The two events built by EventHelper.create go to the default EventBus before the
                // view is told, so other subscribers hear of the change as well.
                EventBus.getDefault().post(EventHelper.create(548))
                EventBus.getDefault().post(EventHelper.create(547))
                // The popup is dismissed before the view callback runs, so the callback sees it
                // already closed.
                loading.dismiss()
                view?.createNewLikeRequestSuccess(it)
            }, Consumer {
                loading.dismiss()
                view?.createNewLikeRequestError(ErrorBean(-1, it.message))
            })
    }

    /**
     * Mirrors createNewLikeRequest, but sends no tracking event and no page tag with the request.
     */
    override fun cancelLike(
        mContext: Context,
        likeType: LikeTypeEnum,
        tagId: String,
        loading: LoadingPopupView
    ) {
        // Built the same way as the other calls: the channel is closed on error or completion, and
        // null responses are dropped.
        Observable.create(ObservableOnSubscribe<CancelLikeResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            val request = CancelLikeRequest.newBuilder()
                .setType(likeType)
                .setTargetId(tagId)
                .build()
            stub.cancelLike(request, object : StreamObserver<CancelLikeResponse?> {
                override fun onNext(value: CancelLikeResponse?) {
                    value?.let { response ->
                        it.onNext(response)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let { e ->
                        it.onError(e)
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
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                // On success it posts the same two EventBus events as a new like, so listeners get
                // the same notice for liking and unliking.
                EventBus.getDefault().post(EventHelper.create(548))
                EventBus.getDefault().post(EventHelper.create(547))
                loading.dismiss()
                view?.cancelLikeSuccess(it)
            }, Consumer {
                // On failure this handler only dismisses the popup and makes no view callback.
                loading.dismiss()
            })
    }

    /**
     * No loading popup is taken here. The response goes straight to the view, and the error
     * handler does nothing.
     */
    override fun reportNotInterested(
        mContext: Context,
        type: ReportNotInterestedRequest.TypeEnum,
        targetId: String
    ) {
        // Built the same way as the other calls, with the target id and type copied into the
        // request as given.
        Observable.create(ObservableOnSubscribe<ReportNotInterestedResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            val request = ReportNotInterestedRequest.newBuilder()
                .setTargetId(targetId)
                .setType(type)
                .build()
            stub.reportNotInterested(request, object : StreamObserver<ReportNotInterestedResponse?> {
                override fun onNext(value: ReportNotInterestedResponse?) {
                    value?.let { response ->
                        it.onNext(response)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let { e ->
                        it.onError(e)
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
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                view?.reportNotInterestedSuccess(it)
            }, Consumer { })
    }

    /**
     * The reason ids, target id, user note and type are all passed into one ReportPostRequest.
     */
    override fun reportPost(
        mContext: Context,
        type: ReportPostRequest.TypeEnum,
        targetId: String,
        reason: List<String>,
        userNote: String
    ) {
        Observable.create(ObservableOnSubscribe<ReportPostResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            // Every entry in reason is appended as a reason id, so an empty list sends a report
            // with no reason ids.
            val request = ReportPostRequest.newBuilder()
                .addAllReasonIds(reason)
                .setTargetId(targetId)
                .setUserNote(userNote)
                .setType(type)
                .build()
            // Closes the channel on error or completion, as in the other calls.
            stub.reportPost(request, object : StreamObserver<ReportPostResponse?> {
                override fun onNext(value: ReportPostResponse?) {
                    value?.let { response ->
                        it.onNext(response)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let { e ->
                        it.onError(e)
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
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe(Consumer {
                // The response is passed to the view unchecked, and failures go to the empty
                // handler below without reaching the view.
                view?.reportPostSuccess(it)
            }, Consumer { })
    }
}
