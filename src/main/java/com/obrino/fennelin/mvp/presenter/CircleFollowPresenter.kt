/*
 * Runs the circle feed's gRPC calls (tag and post listings, likes, cancelled likes and reports),
 * each on a fresh SSL channel wrapped in an RxJava Observable, and routes the results to the
 * contract view or to a caller's callback. Every method follows the same path: it builds a
 * protobuf request, calls the async CircleServiceGrpc stub, forwards the StreamObserver's onNext
 * and onError into the Observable's emitter, and shuts the channel down when the stream ends or
 * fails. The Observable then goes through RxHelper.singleModeThread() and is bound to the caller's
 * lifecycle before subscribing. The only shared state is the disposable that lets a new
 * explore-posts request cancel the previous one.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.CircleError
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.CircleFollowContract
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.circle.explore.ExploreTracer

import com.blankj.utilcode.util.LogUtils

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import fennelin.api.circle.v1.CancelLikeRequest
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.GetExplorePostsRequest
import fennelin.api.circle.v1.GetExplorePostsResponse
import fennelin.api.circle.v1.GetExploreTagsRequest
import fennelin.api.circle.v1.GetExploreTagsResponse
import fennelin.api.circle.v1.GetFollowPostsRequest
import fennelin.api.circle.v1.GetFollowPostsResponse
import fennelin.api.circle.v1.GetPostsRequest
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostRequest
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.circle.v1.Tag
import fennelin.api.common.paging.v1.PagingRequest

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Holds no per-call state beyond the explore subscription. Each method opens and closes its own
 * channel, so calls of different kinds, and repeated calls of any kind except getExplorePosts, can
 * overlap and deliver in the order their responses arrive.
 */
class CircleFollowPresenter(view: CircleFollowContract.View) :
    BasePresenterImpl<CircleFollowContract.View>(view), CircleFollowContract.Presenter {
    /**
     * Subscription of the latest getExplorePosts call. Only that method reads or writes it,
     * disposing the old subscription before storing the new one, so an earlier page still in
     * flight cannot reach the view after a newer request has started.
     */
    private var disposable: Disposable? = null

    /**
     * Loads the explore tags and reports them through callBack: the tag list on success, or null
     * on any failure, so callers must treat null as an error rather than as an empty list. The
     * context must be a LifecycleOwner, otherwise the cast below throws before anything is
     * subscribed.
     */
    fun fetchTags(context: Context, callBack: (List<Tag>?) -> Unit) {
        // The body runs only when subscribe is called below, so the channel is created and the
        // call is made at subscription time, not when the Observable is built.
        Observable.create<GetExploreTagsResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            // Sends the default, empty request, so no client value narrows the returned tag set.
            stub.getExploreTags(GetExploreTagsRequest.getDefaultInstance(), object : StreamObserver<GetExploreTagsResponse> {
                override fun onNext(value: GetExploreTagsResponse?) {
                    if (value != null) {
                        it.onNext(value)
                    } else {
                        // A null message is turned into an error so that the failure branch runs
                        // and the callback receives null.
                        it.onError(Throwable("error"))
                    }
                }

                override fun onError(t: Throwable?) {
                    // The real cause is replaced by a generic Throwable, so the failure consumer
                    // cannot tell one kind of error from another; in every case it hands null to
                    // callBack.
                    it.onError(Throwable("error"))
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }
            })
        }!!
            .compose(RxHelper.singleModeThread())!!
            .`as`(bindToLifecycle(context as LifecycleOwner))
            .subscribe(Consumer {
                callBack.invoke(it.tagsList)
            }, Consumer {
                callBack.invoke(null)
            })

    }

    /**
     * Fetches one page of explore posts, optionally limited to a single tag, and reports it to the
     * view. pageSize, pageToken and nextToken pass into the paging request unchanged.
     */
    override fun getExplorePosts(mContext: Context, pageSize: Int, pageToken: String, nextToken: String, id: String?) {
        // cancel previous request
        disposable?.dispose()

        // This stored subscription is what the next call disposes. On the first call disposable is
        // null and the dispose above does nothing.
        disposable = Observable.create<GetExplorePostsResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request = PagingRequest.newBuilder()
                .setPageSize(pageSize)
                .setNextPageToken(nextToken)
                .setPageToken(pageToken)
                .build()
            val builder = GetExplorePostsRequest.newBuilder().setPagingRequest(request)
            // tagId is set only for a non-empty id; both null and "" leave the field untouched.
            if (!id.isNullOrEmpty()) {
                builder.tagId = id
            }
            val postsRequest = builder
                .build()
            stub.getExplorePosts(
                postsRequest,
                object : StreamObserver<GetExplorePostsResponse> {
                    override fun onNext(value: GetExplorePostsResponse?) {
                        value ?: return
                        // Records each response's page token with ExploreTracer before emitting
                        // it, including responses that later go down the error branch because
                        // hasError is true.
                        ExploreTracer.updateRecommendationId(value.pagingResponse.pageToken)
                        it.onNext(value)
                    }

                    override fun onError(t: Throwable?) {
                        // A null throwable is dropped, so the emitter gets no error in that case,
                        // but the channel is still shut down.
                        t?.let { th -> it.onError(th) }
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                    override fun onCompleted() {
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                }
            )
        }!!
            .compose(RxHelper.singleModeThread())!!
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer {
                // An in-band error is mapped by CircleError.dealError from its first detail. Such
                // a response must carry at least one detail, because getDetails(0) on an empty
                // list throws.
                if (it.hasError()) {
                    view?.getExplorePostsError(
                        CircleError.dealError(
                            it.error.getDetails(
                                0
                            )
                        )
                    )
                } else {
                    view?.getExplorePostsSuccess(it)
                }
            }, Consumer {
                // Comparing with false hides the error in two cases: when the message mentions a
                // missing circle account, and when the message is null (null == false is false).
                // For example, "UNAVAILABLE: io exception" gives contains = false and is shown,
                // while a null message shows nothing.
                if (it.message?.contains("circle account not found") == false) {
                    view?.showError(it.message)
                }
            })
    }

    /**
     * Fetches one page of posts from followed accounts. Unlike the explore call, an earlier
     * request is not cancelled, so quick repeated calls can each reach getFollowPostsSuccess in
     * whatever order their responses arrive.
     */
    override fun getFollowPosts(mContext: Context, pageSize: Int, pageToken: String, nextToken: String) {
        Observable.create<GetFollowPostsResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request = PagingRequest.newBuilder()
                .setPageSize(pageSize)
                .setNextPageToken(nextToken)
                .setPageToken(pageToken)
                .build()
            val postsRequest = GetFollowPostsRequest.newBuilder()
                .setPagingRequest(request)
                .build()
            stub.getFollowPosts(
                postsRequest,
                object : StreamObserver<GetFollowPostsResponse> {
                    override fun onNext(value: GetFollowPostsResponse?) {
                        value?.let { v -> it.onNext(v) }
                    }

                    override fun onError(t: Throwable?) {
                        t?.let { th -> it.onError(th) }
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                    override fun onCompleted() {
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                }
            )
        }!!
            .compose(RxHelper.singleModeThread())!!
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer {
                // Same in-band error handling as the explore feed: the first error detail goes
                // through CircleError.dealError to getFollowPostsError.
                if (it.hasError()) {
                    view?.getFollowPostsError(
                        CircleError.dealError(
                            it.error.getDetails(
                                0
                            )
                        )
                    )
                } else {
                    view?.getFollowPostsSuccess(it)
                }
            }, Consumer {
                // Both the early return and the fall-through do nothing, so no transport failure
                // of any kind reaches the view from this call. The view hears only about responses
                // that actually arrived.
                if (it.message?.contains("circle account not found") == true || it.message?.contains("PERMISSION_DENIED") == true) {
                    return@Consumer
                }
                //在这个接口地方 直接屏蔽错误信息
            })
    }

    /**
     * Likes a target of the given type and, on success, tells the view and posts two EventBus
     * events. The caller is expected to have shown loading already; it is dismissed on both
     * success and failure, so the popup does not stay open after the call finishes.
     */
    override fun createNewLikeRequest(
        mContext: Context,
        likeType: LikeTypeEnum,
        tagId: String,
        loading: LoadingPopupView,
        recommendationId: String?,
        page: CreateNewLikeRequest.Page?
    ) {
        // Only post likes are tracked, and the event is uploaded before the request is sent, so it
        // is recorded even when the like later fails. tagId is sent as circle_post_id here.
        if (likeType == LikeTypeEnum.LIKE_TYPE_ENUM_POST) {
            val `object` = JSONObject()
            `object`.put("circle_post_id", tagId)
            MixTrack.instance.eventUpload("circle_liked", `object`)
        }
        Observable.create<CreateNewLikeResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val builder = CreateNewLikeRequest
                .newBuilder()
                .setType(likeType)
                .setTargetId(tagId)

            // recommendationId and page are optional: a null or empty id and a null page leave
            // their fields unset, and each value that is set is also logged.
            if (!recommendationId.isNullOrEmpty()) {
                builder.recommendationId = recommendationId
                LogUtils.e("CreateNewLikeRequest -> recommendationId = [$recommendationId]")
            }
            if (page != null) {
                builder.page = page
                LogUtils.e("CreateNewLikeRequest -> page = [${page.name}]")
            }
            stub.createNewLike(builder.build(), object : StreamObserver<CreateNewLikeResponse> {
                override fun onNext(value: CreateNewLikeResponse?) {
                    value?.let { v -> it.onNext(v) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { th -> it.onError(th) }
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
        }!!
            .compose(RxHelper.singleModeThread())!!
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer {
                // Events 548 and then 547 are posted before the loading popup is dismissed and
                // before the view's callback, in that order, on every successful response.
                EventBus.getDefault().post(EventHelper.create(548))
                EventBus.getDefault().post(EventHelper.create(547))
                loading.dismiss()
                view?.createNewLikeRequestSuccess(it)
            }, Consumer {
                // A failure only closes the popup; the error itself is neither logged nor shown.
                loading.dismiss()
            })
    }

    /**
     * Removes a like. It mirrors createNewLikeRequest without the tracking event, recommendation
     * id or page, and posts the same two events and dismisses loading in the same way on both
     * outcomes.
     */
    override fun cancelLike(mContext: Context, likeType: LikeTypeEnum, tagId: String, loading: LoadingPopupView) {
        Observable.create<CancelLikeResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request = CancelLikeRequest.newBuilder()
                .setType(likeType)
                .setTargetId(tagId)
                .build()
            stub.cancelLike(request, object : StreamObserver<CancelLikeResponse> {
                override fun onNext(value: CancelLikeResponse?) {
                    value?.let { v -> it.onNext(v) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { th -> it.onError(th) }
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
        }!!
            .compose(RxHelper.singleModeThread())!!
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer {
                EventBus.getDefault().post(EventHelper.create(548))
                EventBus.getDefault().post(EventHelper.create(547))
                loading.dismiss()
                view?.cancelLikeSuccess(it)
            }, Consumer {
                loading.dismiss()
            })
    }

    /**
     * Loads one page of a given circle user's posts, filtered by type. The paging fields are
     * passed through exactly as in the other feed requests.
     */
    override fun getPosts(
        mContext: Context,
        type: GetPostsRequest.TypeEnum,
        circleUserId: String,
        pageSize: Int,
        pageToken: String,
        nextToken: String
    ) {
        Observable.create<GetPostsResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request = PagingRequest.newBuilder()
                .setPageSize(pageSize)
                .setNextPageToken(nextToken)
                .setPageToken(pageToken)
                .build()
            val postsRequest = GetPostsRequest.newBuilder()
                .setCircleUserId(circleUserId)
                .setType(type)
                .setPagingRequest(request)
                .build()
            stub.getPosts(
                postsRequest,
                object : StreamObserver<GetPostsResponse> {
                    override fun onNext(value: GetPostsResponse?) {
                        value?.let { v -> it.onNext(v) }
                    }

                    override fun onError(t: Throwable?) {
                        t?.let { th -> it.onError(th) }
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                    override fun onCompleted() {
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }
                }
            )
        }!!
            .compose(RxHelper.singleModeThread())!!
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer {
                // A failed call is logged and reaches the view with code -1. A response with an
                // error needs at least one detail, as in the explore request.
                if (it.hasError()) {
                    view?.getPostsError(CircleError.dealError(it.error.getDetails(0)))
                } else {
                    view?.getPostsSuccess(it)
                }
            }, Consumer {
                LogUtils.e("getPosts -> ${it.message}")
                view?.getPostsError(ErrorBean(-1, it.message))
            })
    }

    /**
     * Tells the server the user is not interested in a target. Success goes to the view; failure
     * is only logged, so the view gets no signal that the report did not go through.
     */
    override fun reportNotInterested(
        mContext: Context,
        type: ReportNotInterestedRequest.TypeEnum,
        targetId: String
    ) {
        Observable.create<ReportNotInterestedResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request = ReportNotInterestedRequest.newBuilder()
                .setTargetId(targetId)
                .setType(type)
                .build()
            stub.reportNotInterested(request, object : StreamObserver<ReportNotInterestedResponse> {
                override fun onNext(value: ReportNotInterestedResponse?) {
                    value?.let { v -> it.onNext(v) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { th -> it.onError(th) }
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
        }!!
            .compose(RxHelper.singleModeThread())!!
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer {
                view?.reportNotInterestedSuccess(it)
            }, Consumer {
                LogUtils.e("reportNotInterested -> ${it.message}")
            })
    }

    /**
     * Files a report on a target with the chosen reason ids and a free-text note. An empty reason
     * list adds no ids. Failures reach the view through showError with the throwable's message,
     * which may be null.
     */
    override fun reportPost(
        mContext: Context,
        type: ReportPostRequest.TypeEnum,
        targetId: String,
        reason: List<String>,
        userNote: String
    ) {
        Observable.create<ReportPostResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request = ReportPostRequest.newBuilder()
                .addAllReasonIds(reason)
                .setTargetId(targetId)
                .setUserNote(userNote)
                .setType(type)
                .build()
            stub.reportPost(request, object : StreamObserver<ReportPostResponse> {
                override fun onNext(value: ReportPostResponse?) {
                    value?.let { v -> it.onNext(v) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { th -> it.onError(th) }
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
        }!!
            .compose(RxHelper.singleModeThread())!!
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer {
                view?.reportPostSuccess(it)
            }, Consumer {
                view?.showError(it.message)
            })
    }

    /**
     * Loads the same follow-feed page as getFollowPosts but hands every response to callback
     * instead of the view. A null callback still makes the call and then drops the result, and
     * failures are only logged.
     */
    override fun getFollowPostsCallBack(
        mContext: Context,
        pageSize: Int,
        pageToken: String,
        nextToken: String,
        callback: ((GetFollowPostsResponse) -> Unit)?
    ) {
        Observable.create<GetFollowPostsResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request = PagingRequest.newBuilder()
                .setPageSize(pageSize)
                .setNextPageToken(nextToken)
                .setPageToken(pageToken)
                .build()
            val postsRequest = GetFollowPostsRequest.newBuilder()
                .setPagingRequest(request)
                .build()
            stub.getFollowPosts(
                postsRequest,
                object : StreamObserver<GetFollowPostsResponse> {
                    override fun onNext(value: GetFollowPostsResponse?) {
                        value?.let { v -> it.onNext(v) }
                    }

                    override fun onError(t: Throwable?) {
                        t?.let { th -> it.onError(th) }
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                    override fun onCompleted() {
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                }
            )
        }!!
            .compose(RxHelper.singleModeThread())!!
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer {
                // There is no hasError check here, so the callback receives responses carrying an
                // in-band error and must inspect them itself.
                callback?.invoke(it)
            }, Consumer {
                LogUtils.e("getFollowPostsCallBack -> ${it.message}")
            })
    }

}
