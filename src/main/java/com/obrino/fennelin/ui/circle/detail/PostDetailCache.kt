/*
 * An in-memory cache for circle post details, follow status and portrait URLs, keyed by post id or
 * user id. insertPost and insertFollowStatus each open a new SSL gRPC channel and issue one call.
 * They wrap its stream callbacks in an Observable and store the response when it arrives. Both
 * return before the data is stored, so a getter called straight after can still return null. The
 * update and portrait methods write the maps directly, with no network call.
 */
package com.obrino.fennelin.ui.circle.detail

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import fennelin.api.circle.v1.AccountFollowStatusRequest
import fennelin.api.circle.v1.AccountFollowStatusResponse
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetPostDetailRequest
import fennelin.api.circle.v1.GetPostDetailResponse
import fennelin.api.circle.v1.PostDetail

object PostDetailCache {
    /**
     * Holds post ids that insertPost checks together with loaded. removeCache clears an id from
     * both.
     */
    private val postIds = hashSetOf<String>()
    /**
     * Post id to fetched detail. It is public, so callers can read it directly as well as through
     * getPostDetail.
     */
    val loaded = hashMapOf<String, PostDetail>()
    private val followStatus = hashMapOf<String, AccountFollowStatusResponse>()
    private val portrait = hashMapOf<String, String>()


    /**
     * Drops a post from both post structures. Its follow status and portrait entries stay. An
     * unknown id changes nothing.
     */
    fun removeCache(id: String) {
        if (loaded.containsKey(id)) {
            loaded.remove(id)
        }
        if (postIds.contains(id)) {
            postIds.remove(id)
        }
    }

    fun insertPost(id: String) {
        // Skips the fetch only when the id is in both postIds and loaded.
        if (postIds.contains(id) && loaded.containsKey(id)) {
            return
        }
        // The request runs asynchronously. The method returns at once, and loaded is filled later
        // in the subscribe callback.
        Observable.create<GetPostDetailResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request = GetPostDetailRequest.newBuilder()
                .setPostId(id)
                .build()
            stub.getPostDetail(request, object : StreamObserver<GetPostDetailResponse> {
                override fun onNext(value: GetPostDetailResponse?) {
                    value?.let(it::onNext)
                }

                override fun onError(t: Throwable?) {
                    // Passes the error on to the Observable, which the empty error handler below
                    // absorbs. Then it closes the channel, since each call owns its own channel.
                    t?.let(it::onError)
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
        }.compose(RxHelper.singleModeThread())
            .subscribe({
                // A response without a post leaves any earlier entry for the id in place.
                if (it.hasPost()) {
                    val post = it.post
                    loaded[id] = post
                }
            }, {
                // A failed fetch leaves the cache as it was.
            })
    }

    fun insertFollowStatus(userId: String) {
        // Once a status is stored, whether fetched or set through updateFollowStatus, no further
        // request is made for that user.
        if (followStatus.containsKey(userId) && followStatus[userId] != null) {
            return
        }
        Observable.create<AccountFollowStatusResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request = AccountFollowStatusRequest.newBuilder()
                .setCircleUserId(userId)
                .build()
            stub.accountFollowStatus(request, object : StreamObserver<AccountFollowStatusResponse> {
                override fun onNext(value: AccountFollowStatusResponse?) {
                    value?.let(it::onNext)
                }

                override fun onError(t: Throwable?) {
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

            })
        }.compose(RxHelper.singleModeThread())
            .subscribe {
                // Each emitted response overwrites the stored status for the user.
                followStatus[userId] = it
            }
    }

    fun insertPortrait(userId: String, url: String) {
        portrait[userId] = url
    }

    fun getPortrait(userId: String): String? {
        return portrait[userId]
    }

    fun getFollowStatus(userId: String): AccountFollowStatusResponse? {
        return followStatus[userId]
    }

    /**
     * Records a local follow change. Later insertFollowStatus calls for this user then return
     * early and keep this value.
     */
    fun updateFollowStatus(userId: String, status: AccountFollowStatusResponse) {
        followStatus[userId] = status
    }

    fun getPostDetail(id: String): PostDetail? {
        return loaded[id]
    }

    fun updatePost(id: String, post: PostDetail) {
        loaded[id] = post
    }
}
