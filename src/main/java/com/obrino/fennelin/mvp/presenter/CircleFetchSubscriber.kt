/*
 * Produces one page of circle posts for an RxJava Observable using blocking reads, so it has to
 * run off the main thread. With state 0 it emits the cached page first and then, if online and the
 * request succeeds, a merged cloud page. With any other state it tries the network first and emits
 * the cached page only when offline or the request fails. Each cloud item is merged with its
 * cached copy so the target user's like and ON_START comments are kept. The merged page is then
 * saved locally, and the stream completes after its emissions unless a call throws.
 */
package com.obrino.fennelin.mvp.presenter

import android.text.TextUtils

import com.blankj.utilcode.util.NetworkUtils
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.CircleType
import com.obrino.fennelin.mvp.repository.CircleRoomRepository
import com.obrino.fennelin.mvp.repository.LocalCircleRepository
import com.obrino.fennelin.mvp.repository.Reply
import com.obrino.fennelin.mvp.repository.Source
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetConstants
import com.sunfusheng.util.UUIDHelper

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 描        述: 拉列表
 */
internal class CircleFetchSubscriber(private val state: Int, private val targetUserId: String, private val pageNo: Int) :
    ObservableOnSubscribe<Reply<List<CircleModel>>> {

    /**
     * Observable.create routes any exception thrown here to onError instead of onComplete,
     * including one from a blocking load or from the !! on the network result.
     */
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Reply<List<CircleModel>>>) {
        if (state == 0) {
            // Page numbers start at 1, so with a page size of 20, pageNo 3 gives begin 40 and
            // length 20.
            val begin = (pageNo - 1) * NetConstants.DEFAULT_PAGE_SIZE
            val length = NetConstants.DEFAULT_PAGE_SIZE
            val model = LocalCircleRepository.get().load2Observable(targetUserId, begin, length)
                .blockingFirst()
            // The cached page is emitted before any network work, so the view has data even if the
            // request is slow or fails.
            val reply = Reply(model, Source.DB)
            emitter.onNext(reply)
            // When offline, only the cached reply is emitted before completion.
            if (NetworkUtils.isAvailable()) {
                val net = ApiNetManager.getAllCircle(
                    null,
                    pageNo,
                    NetConstants.DEFAULT_PAGE_SIZE
                )
                    .blockingFirst()!!
                // A failed request adds no second emission; the stream just completes after the
                // cached reply.
                if (net.isRequestSuccess) {
                    val data = net.data
                    data.forEach {
                        // blockingGet yields the cached item with the same circle id, or null when
                        // there is none, which selects the run branch below.
                        LocalCircleRepository.get().load2Maybe(targetUserId, it.getCircleId()).blockingGet()?.also { localCircle ->
                            it.likes = localCircle.likes.find { it.userId == targetUserId }?.let { like ->
                                it.likes.filter { it.userId != targetUserId }
                                    .apply {
                                        // Every cloud like except the target user's is reset to
                                        // LIKE_NONE and marked shown, and the cached like of the
                                        // target user is appended, so its local state wins. For
                                        // example, cloud likes [A, U] and cached U' give [A, U'].
                                        forEach { item ->
                                            item.circleId = it.friendCircle!!.id
                                            item.isShow = true
                                            item.status = CircleType.LIKE_NONE
                                        }
                                    }
                                    .plus(like)
                                    .toMutableList()
                            } ?: it.likes.apply {
                                // Without a cached like from the target user, the cloud list is
                                // kept in place and each like is reset the same way.
                                forEach { item ->
                                    item.circleId = it.friendCircle!!.id
                                    item.isShow = true
                                    item.status = CircleType.LIKE_NONE
                                }
                            }
                            // Cloud comments get fresh uniqueIds, and cached ON_START comments are
                            // appended after them. For example, two cloud comments and one cached
                            // ON_START comment give three.
                            localCircle.comments.filter { it.status == CircleType.ON_START }
                                .apply {
                                    it.comments.forEach { comment ->
                                        comment.uniqueId = UUIDHelper.randomId
                                        comment.isShow = true
                                    }
                                    it.comments = it.comments.plus(this).toMutableList()
                                }
                            // Local id, creator and UI flags come from the cached item, not from
                            // the cloud item.
                            it._id = localCircle._id
                            it.createUserId = localCircle.createUserId
                            it.isDeleting = localCircle.isDeleting
                            it.isSelected = localCircle.isSelected
                            it.isSubmitting = localCircle.isSubmitting
                            it.operating = localCircle.operating
                        } ?: run {

                            // With no cached copy, a new random local id is used, and isSelected
                            // is true only if some cloud like belongs to the target user.
                            it._id = UUIDHelper.randomId
                            it.createUserId = targetUserId
                            it.isSelected = it.likes.any { TextUtils.equals(it.userId, targetUserId) }
                            it.operating = false
                            it.likes.forEach { item ->
                                item.circleId = it.friendCircle!!.id
                                item.isShow = true
                                item.status = CircleType.LIKE_NONE
                            }
                            it.comments.forEach { comment ->
                                comment.uniqueId = UUIDHelper.randomId
                                comment.isShow = true
                            }
                        }
                    }
                    // Only page 1 gets the items from getCirclePushing prepended at index 0; a
                    // null result adds nothing.
                    if (pageNo == 1) {
                        CircleRoomRepository.getCirclePushing(targetUserId)
                            ?.let { circlePushings ->
                                data.addAll(0, circlePushings)
                            }
                    }
                    // The merged page is emitted before saving, and the saved list includes any
                    // prepended items.
                    emitter.onNext(Reply<List<CircleModel>>(data, Source.CLOUD))
                    LocalCircleRepository.get().save(data)

                }
            }
            emitter.onComplete()
        } else {
            // net stays null when offline, which sends control to the cached fallback below.
            val net = if (NetworkUtils.isAvailable()) ApiNetManager.getAllCircle(null, pageNo, NetConstants.DEFAULT_PAGE_SIZE).blockingFirst()!! else null
            if (net != null && net.isRequestSuccess) {
                // Uses the response data only when the request succeeds.
                val data = net.data
                // Each item is merged with its cached copy exactly as in the state 0 branch.
                data.forEach {

                    LocalCircleRepository.get().load2Maybe(targetUserId, it.getCircleId()).blockingGet()?.also { localCircle ->
                        it.likes = localCircle.likes.find { it.userId == targetUserId }?.let { like ->
                            it.likes.filter { it.userId != targetUserId }
                                .apply {
                                    forEach { item ->
                                        item.circleId = it.friendCircle!!.id
                                        item.isShow = true
                                        item.status = CircleType.LIKE_NONE
                                    }
                                }
                                .plus(like)
                                .toMutableList()
                        } ?: it.likes.apply {
                            forEach { item ->
                                item.circleId = it.friendCircle!!.id
                                item.isShow = true
                                item.status = CircleType.LIKE_NONE
                            }
                        }
                        localCircle.comments.filter { it.status == CircleType.ON_START }
                            .apply {
                                it.comments.forEach { comment ->
                                    comment.uniqueId = UUIDHelper.randomId
                                    comment.isShow = true
                                }
                                it.comments = it.comments.plus(this).toMutableList()
                            }
                        it._id = localCircle._id
                        it.createUserId = localCircle.createUserId
                        it.isDeleting = localCircle.isDeleting
                        it.isSelected = localCircle.isSelected
                        it.isSubmitting = localCircle.isSubmitting
                        it.operating = localCircle.operating
                    } ?: run {

                        it._id = UUIDHelper.randomId
                        it.createUserId = targetUserId
                        it.isSelected = it.likes.any { TextUtils.equals(it.userId, targetUserId) }
                        it.operating = false
                        it.likes.forEach { item ->
                            item.circleId = it.friendCircle!!.id
                            item.isShow = true
                            item.status = CircleType.LIKE_NONE
                        }
                        it.comments.forEach { comment ->
                            comment.uniqueId = UUIDHelper.randomId
                            comment.isShow = true
                        }
                    }
                }
                // The same page 1 prepend rule applies here.
                if (pageNo == 1) {
                    CircleRoomRepository.getCirclePushing(targetUserId)
                        ?.let { circlePushings ->
                            data.addAll(0, circlePushings)
                        }
                }
                emitter.onNext(Reply<List<CircleModel>>(data, Source.CLOUD))
                LocalCircleRepository.get().save(data)

            } else {
                // When offline or the request fails, only the cached page is emitted.
                val begin = (pageNo - 1) * NetConstants.DEFAULT_PAGE_SIZE
                val length = NetConstants.DEFAULT_PAGE_SIZE
                // Same offset rule as above: begin is (pageNo - 1) times the page size.
                val model = LocalCircleRepository.get().load2Observable(targetUserId, begin, length)
                    .blockingFirst()
                emitter.onNext(Reply(model, Source.DB))
            }
            // This branch emits exactly one reply, from the cloud or the cache, before completing.
            emitter.onComplete()
        }
    }
}
