/*
 * Runs three gRPC calls to the circle service for one lifecycle owner: paged loading of posts for
 * a place, and adding or removing a like. Each call opens a new SSL channel and wraps the stream
 * observer in an Observable. That Observable is composed with RxHelper.singleModeThread and bound
 * to lifecycleOwner. The observer's error or completion callback shuts the channel down. The
 * paging fields carry state from one getPostFromLocation call to the next, so one presenter serves
 * one list, while the like calls only post EventBus events on success and ignore errors.
 */
package com.obrino.fennelin.ui

import androidx.lifecycle.LifecycleOwner
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.track.MixTrack
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import fennelin.api.circle.v1.CancelLikeRequest
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.GetPostsFromLocationRequest
import fennelin.api.circle.v1.GetPostsFromLocationResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.PostInfo
import fennelin.api.common.paging.v1.PagingRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class LocationPresenter(var lifecycleOwner: LifecycleOwner) {
    /**
     * loading blocks a second request while one is in flight. canLoadMore turns false once a
     * response has an empty nextPageToken, and nothing in this class sets it back to true.
     */
    private var loading = false
    private var canLoadMore = true
    /**
     * Both tokens start empty, so the first request asks for the first page. Each successful
     * response replaces both with its own paging values.
     */
    private var pageToken = ""
    private var nextPageToken = ""
    fun getPostFromLocation(
        id: String,
        onSuccess: (List<PostInfo>) -> Unit,
        onError: (String) -> Unit
    ) {
        // After the last page, or while a load is running, the call returns without invoking
        // onSuccess or onError.
        if (!canLoadMore)
            return
        if (loading)
            return
        loading = true
        Observable.create<GetPostsFromLocationResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc
                .newStub(channel)
            GRPCUtils.withCallOptions(stub)
            // Asks for 30 posts per page and echoes back both tokens from the previous response.
            stub.getPostsFromLocation(
                    GetPostsFromLocationRequest
                        .newBuilder()
                        .setPlaceId(id)
                        .setPagingRequest(
                            PagingRequest.newBuilder()
                                .setPageSize(30)
                                .setPageToken(pageToken)
                                .setNextPageToken(nextPageToken)
                                .build()
                        )
                        .build(),
                    object : StreamObserver<GetPostsFromLocationResponse> {
                        override fun onNext(value: GetPostsFromLocationResponse?) {
                            if (value != null)
                                emitter.onNext(value)
                        }

                        override fun onError(t: Throwable?) {
                            // The gRPC throwable is replaced by a new one carrying only its
                            // message, or "system error" when t or its message is null. onError
                            // then receives that text.
                            emitter.onError(Throwable(t?.message ?: "system error"))
                            channel.shutdown()
                        }

                        override fun onCompleted() {
                            channel.shutdown()
                        }

                    }
                )
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe({ response ->
                loading = false
                // Example: if the third page comes back with an empty nextPageToken, canLoadMore
                // becomes false, and a fourth call stops at the first check.
                pageToken = response.pagingResponse.pageToken
                nextPageToken = response.pagingResponse.nextPageToken
                if (nextPageToken.isEmpty())
                    canLoadMore = false
                onSuccess(response.postsList)
            }, { e ->
                loading = false
                onError(e.message ?: "system error")
            })
    }

    /**
     * Removes a like of likeType from targetId. The outcome is reported only through EventBus,
     * never to the caller.
     */
    fun cancelLike(likeType: LikeTypeEnum, targetId: String) {
        Observable.create<CancelLikeResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.cancelLike(
                CancelLikeRequest.newBuilder().setType(likeType).setTargetId(targetId).build(),
                object : StreamObserver<CancelLikeResponse> {
                    override fun onNext(value: CancelLikeResponse?) {
                        if (value != null) emitter.onNext(value)
                    }

                    override fun onError(t: Throwable?) {
                        // Unlike getPostFromLocation, the throwable is passed on unchanged, and a
                        // null t emits no error.
                        if (t != null) emitter.onError(t)
                        if (channel.isShutdown.not()) channel.shutdown()
                    }

                    override fun onCompleted() {
                        if (channel.isShutdown.not()) channel.shutdown()
                    }

                }
            )
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe({
                // Each emitted response posts a like event and then a post-change event. The empty
                // error lambda drops failures.
                EventBus.getDefault()
                    .post(EventHelper.create(EventHelper.EVENT_ME_CIRCLE_POST_LIKE))
                EventBus.getDefault().post(
                    EventHelper.create(
                        EventHelper.EVENT_ME_CIRCLE_POST_CHANGE
                    )
                )
            }, { })
    }

    /**
     * For post likes only, the circle_liked event is recorded before the request is sent, so it is
     * logged even if the call later fails.
     */
    fun createNewLikeRequest(likeType: LikeTypeEnum, tagId: String) {
        if (likeType == LikeTypeEnum.LIKE_TYPE_ENUM_POST) {
            val props = JSONObject()
            props.put("circle_post_id", tagId)
            MixTrack.getInstance().eventUpload("circle_liked", props)
        }
        // Same flow as cancelLike, with tagId sent as the target id.
        Observable.create<CreateNewLikeResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.createNewLike(
                CreateNewLikeRequest.newBuilder().setType(likeType).setTargetId(tagId).build(),
                object : StreamObserver<CreateNewLikeResponse> {
                    override fun onNext(value: CreateNewLikeResponse?) {
                        if (value != null) emitter.onNext(value)
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null) emitter.onError(t)
                        if (channel.isShutdown.not()) channel.shutdown()
                    }

                    override fun onCompleted() {
                        if (channel.isShutdown.not()) channel.shutdown()
                    }

                }
            )
        }.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe({
                EventBus.getDefault()
                    .post(EventHelper.create(EventHelper.EVENT_ME_CIRCLE_POST_LIKE))
                EventBus.getDefault().post(
                    EventHelper.create(
                        EventHelper.EVENT_ME_CIRCLE_POST_CHANGE
                    )
                )
            }, { })
    }
}
