/*
 * Picks one of several like or unlike paths from two facts: whether item.isSelected is set, and
 * whether the circle already has a server id. Each path reloads the circle from
 * CircleRoomRepository and edits its likes list and its isSelected and operating flags. It then
 * saves the circle with addUpdateCircle and, when position is not -1, posts an EventBus event
 * carrying the circle and position. Paths that reach the server call ApiNetManager.cancelLike or
 * addLike. On success they reload the circle through getCircleByIdUsedFixLike and write the final
 * state, clearing the operating flag set before the request.
 */
package com.obrino.fennelin.utils.task

import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennelin.sdk.kernel.task.BasicTask
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.CircleType
import com.obrino.fennelin.database.model.circle.Like
import com.obrino.fennelin.mvp.repository.CircleRoomRepository
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.ui.adapter.circle.extension.getMyLike
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * item is only read, for its friendCircle, isSelected flag and ids; every change is made to the
 * copy that CircleRoomRepository hands back. position is passed unchanged into each EventBus
 * event, and -1 stops the event from being posted while the database write still happens.
 */
class LikeCircleTask(private val item: CircleModel,val position:Int) : BasicTask() {
    companion object {
        /**
         * Passed into the Like constructor in the second position, and in the fourth when the
         * circle has no server id; the other new likes get the circle's server id in that fourth
         * slot.
         */
        const val EMPTY = ""
    }

    // Toggles the current user's like: updates the local circle first, then syncs with the server.
    override fun run() {
        // Read once before branching; its id picks out the user's likes in every branch and is the
        // first key of each lookup by server id.
        val userInfo = KVCacheManager.userInfo
        // Without a friendCircle on item, run returns without touching storage or the network.
        item.friendCircle?.let { friendCircle ->
            when {
                // Example trace: item.isSelected is true and friendCircle.id is empty, so the
                // temp-id lookup runs. Say the reloaded circle now has server id X and the user's
                // like has server id Y. The like is hidden with the unliking status and
                // cancelLike(Y) is sent. On success the like with id Y is removed from the circle
                // reloaded by X.
                item.isSelected -> when {
                    // A circle without a server id can only be found by the creator id and
                    // item._id; createUserId must not be null or the !! throws before any lookup.
                    TextUtils.isEmpty(friendCircle.id) -> {
                        // The callback receives the stored copy; from here on only that copy and
                        // its friendCircle are edited, never item.
                        CircleRoomRepository.queryLocalCircleByTempId(
                            item.createUserId!!,
                            item._id
                        ) { localCircleModel ->
                            localCircleModel.friendCircle?.let { localCircle ->
                                when {
                                    // The stored copy is checked again, because it can already
                                    // hold a server id that item lacked; while it still has none,
                                    // the like is dropped locally and no request is sent.
                                    TextUtils.isEmpty(localCircle.id) -> {
                                        // Removes every like whose userId matches, so any
                                        // duplicates of the user's like go in one pass.
                                        localCircleModel.likes.removeAll {
                                            TextUtils.equals(
                                                it.userId,
                                                userInfo.id
                                            )
                                        }
                                        // Cleared before the event so the posted object already
                                        // shows the unliked state.
                                        localCircleModel.isSelected = false
                                        // In this branch the event is posted before
                                        // addUpdateCircle; it is the same instance that is then
                                        // saved.
                                        if(position!=-1) {
                                            // Subscribers get the changed circle together with its
                                            // list position.
                                            EventBus.getDefault().post(
                                                EventHelper.create(
                                                    305,
                                                    localCircleModel,
                                                    position
                                                )
                                            )
                                        }
                                        // The save is the only step that persists the removal;
                                        // operating is left as it was since no request follows.
                                        CircleRoomRepository.addUpdateCircle(localCircleModel)
                                    }
                                    else -> {
                                        // If getMyLike returns null for the reloaded circle, this
                                        // whole branch does nothing and nothing is saved.
                                        localCircleModel.getMyLike()?.also {
                                            when {
                                                // The circle has a server id but this like does not,
                                                // so it too is dropped locally without calling
                                                // cancelLike.
                                                TextUtils.isEmpty(it.id) -> {
                                                    // Inside removeAll the name it refers to each list
                                                    // element, not to the like from getMyLike, so
                                                    // removal is by userId and catches all of this
                                                    // user's likes.
                                                    localCircleModel.likes.removeAll {
                                                        TextUtils.equals(
                                                            it.userId,
                                                            userInfo.id
                                                        )
                                                    }
                                                    // Only isSelected changes here; operating is not set
                                                    // because no request is pending.
                                                    localCircleModel.isSelected = false
                                                    CircleRoomRepository.addUpdateCircle(
                                                        localCircleModel
                                                    )
                                                    // Here the save comes before the event, the reverse
                                                    // of the branch above; both carry the same object.
                                                    if(position!=-1) {
                                                        EventBus.getDefault().post(
                                                            EventHelper.create(
                                                                305,
                                                                localCircleModel,
                                                                position
                                                            )
                                                        )
                                                    }

                                                }
                                                else -> {
                                                    // The like already has a server id, so it is not
                                                    // deleted yet. It is kept with status 12 and hidden,
                                                    // and isOperating is set until cancelLike answers.
                                                    // forEach is used only to
                                                    // change matching likes in place.
                                                    localCircleModel.likes.forEach { mapLike ->
                                                        if (TextUtils.equals(
                                                                mapLike.id,
                                                                it.id
                                                            )
                                                        ) {
                                                            mapLike.status = CircleType.LIKE_UNLIKING
                                                            mapLike.isShow = false
                                                        }
                                                    }
                                                    // The like stays in the list, hidden, so the stored
                                                    // circle reads as not selected while the request
                                                    // runs.
                                                    localCircleModel.isSelected = false
                                                    localCircleModel.operating = true
                                                    CircleRoomRepository.addUpdateCircle(
                                                        localCircleModel
                                                    )
                                                    // The event shows the hidden like and the operating
                                                    // flag, before the server has answered.
                                                    if(position!=-1) {
                                                        EventBus.getDefault().post(
                                                            EventHelper.create(
                                                                305,
                                                                localCircleModel,
                                                                position
                                                            )
                                                        )
                                                    }

                                                    // The like's server id from getMyLike identifies
                                                    // what to cancel; only a result with
                                                    // isRequestSuccess changes local state.
                                                    ApiNetManager.cancelLike(
                                                        it.id
                                                    ).compose(RxHelper.singleModeThread())
                                                        .subscribe({ approvalResult ->
                                                            if (approvalResult.isRequestSuccess) {
                                                                // The circle is loaded again by its server id
                                                                // instead of reusing localCircleModel, so the result
                                                                // is written to a fresh copy; the third argument is
                                                                // false in every call in this task.
                                                                CircleRoomRepository.getCircleByIdUsedFixLike(
                                                                    userInfo.id,
                                                                    localCircle.id,
                                                                    false
                                                                ) { updateLocalCircle ->
                                                                    if (updateLocalCircle != null) {
                                                                        // Only now is the like removed for good, matched by
                                                                        // the server id captured from getMyLike rather than
                                                                        // by user.
                                                                        updateLocalCircle.likes.removeAll { preLike ->
                                                                            preLike.id == it.id
                                                                        }
                                                                        // Set again on the fresh copy, because it is a
                                                                        // different object from the one changed before the
                                                                        // request.
                                                                        updateLocalCircle.isSelected =
                                                                            false
                                                                        // Clears the pending mark set before cancelLike;
                                                                        // this is the only place on this path where that
                                                                        // happens.
                                                                        updateLocalCircle.operating =
                                                                            false
                                                                        CircleRoomRepository.addUpdateCircle(
                                                                            updateLocalCircle
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }, {
                                                        })
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // With a server id on item, the circle is found by the user id and that
                        // id, with no temp-key step.
                        CircleRoomRepository.queryLocalCircleById(
                            userInfo.id,
                            friendCircle.id
                        ) { localCircleModel ->
                            localCircleModel.getMyLike()?.let {
                                // If getMyLike finds no like for this user, nothing changes and no
                                // event is posted.
                                when {
                                    // The like has no server id, so it is hidden with the unliking
                                    // status but, unlike the temp-id path, kept in the list; no
                                    // request is sent and operating is not touched.
                                    TextUtils.isEmpty(it.id) -> {
                                        // Matches by userId, so every like of this user is hidden,
                                        // not just the one getMyLike returned.
                                        localCircleModel.likes.forEach { preLike ->
                                            if (TextUtils.equals(
                                                    preLike.userId,
                                                    userInfo.id
                                                )
                                            ) {
                                                // Status and visibility are set together so the like
                                                // both reads as unliking and drops out of view.
                                                preLike.status = CircleType.LIKE_UNLIKING
                                                preLike.isShow = false
                                            }
                                        }
                                        // Saved before the event is posted, with the same instance
                                        // in both.
                                        localCircleModel.isSelected = false
                                        CircleRoomRepository.addUpdateCircle(localCircleModel)
                                        if(position!=-1) {
                                            EventBus.getDefault().post(
                                                EventHelper.create(
                                                    305,
                                                    localCircleModel,
                                                    position
                                                )
                                            )
                                        }

                                    }
                                    else -> {
                                        // Here matching is by the like's server id, so only that
                                        // one entry is changed.
                                        localCircleModel.likes.forEach { preLike ->
                                            if (TextUtils.equals(
                                                    preLike.id,
                                                    it.id
                                                )
                                            ) {
                                                preLike.status = CircleType.LIKE_UNLIKING
                                                preLike.isShow = false
                                            }
                                        }
                                        localCircleModel.isSelected = false
                                        // Marks a pending request; it is cleared only in the
                                        // success callback below.
                                        localCircleModel.operating = true
                                        // Persisted before the request so the hidden state
                                        // survives even if no answer arrives.
                                        CircleRoomRepository.addUpdateCircle(localCircleModel)
                                        if(position!=-1) {
                                            EventBus.getDefault().post(
                                                EventHelper.create(
                                                    305,
                                                    localCircleModel,
                                                    position
                                                )
                                            )
                                        }

                                        // This call is subscribed on Schedulers.io(), where the
                                        // temp-id path composes RxHelper.singleModeThread()
                                        // instead.
                                        ApiNetManager.cancelLike(
                                            it.id
                                        ).subscribeOn(
                                            Schedulers.io()
                                        )
                                            .subscribe({ approvalResult ->
                                                if (approvalResult!!.isRequestSuccess) {
                                                    // Reloads by the server id from item, which is known
                                                    // on this path; no second temp-key lookup is needed.
                                                    CircleRoomRepository.getCircleByIdUsedFixLike(
                                                        userInfo.id,
                                                        friendCircle.id,
                                                        false
                                                    ) { updateLocalCircle ->
                                                        if (updateLocalCircle != null) {
                                                            // Removes only the entry whose id equals the
                                                            // cancelled like's server id.
                                                            updateLocalCircle.likes.removeAll { preLike ->
                                                                preLike.id == it.id
                                                            }
                                                            // Reapplied on the reloaded object, which does not
                                                            // share state with the one edited before the
                                                            // request.
                                                            updateLocalCircle.isSelected = false
                                                            // Ends the pending state set before cancelLike.
                                                            updateLocalCircle.operating = false
                                                            CircleRoomRepository.addUpdateCircle(
                                                                updateLocalCircle
                                                            )
                                                        }
                                                    }
                                                }
                                            }, {
                                            })
                                    }
                                }
                            }
                        }
                    }
                }
                else -> when {
                    // Like side: item.isSelected is false, so a like for this user is added or
                    // revived.
                    TextUtils.isEmpty(friendCircle.id) -> {
                        // As in the unlike path, the circle is found by creator id and item._id,
                        // and createUserId must not be null.
                        CircleRoomRepository.queryLocalCircleByTempId(
                            item.createUserId!!,
                            item._id
                        ) { localCircleModel ->
                            localCircleModel.friendCircle?.let { localCircle ->
                                when {
                                    // The stored copy still has no server id, so a local-only like
                                    // is built with EMPTY in place of the circle id and no request
                                    // follows.
                                    TextUtils.isEmpty(localCircle.id) -> {
                                        // The arguments are creation time, EMPTY, the user id,
                                        // EMPTY, the liking status and a final true, the same
                                        // order used for every new like in this task.
                                        val selfLike = Like(
                                            TimeUtils.getNowMills(),
                                            EMPTY,
                                            userInfo.id,
                                            EMPTY,
                                            CircleType.LIKE_LIKING,
                                            true
                                        )
                                        // Appended directly; this branch does not look for an
                                        // earlier like of this user.
                                        localCircleModel.likes.add(selfLike)
                                        // operating is not set here since nothing is sent to the
                                        // server.
                                        localCircleModel.isSelected = true
                                        if(position!=-1) {
                                            EventBus.getDefault().post(
                                                EventHelper.create(
                                                    305,
                                                    localCircleModel,
                                                    position
                                                )
                                            )
                                        }
                                        // Saved after the event, with the same instance as the one
                                        // posted.
                                        CircleRoomRepository.addUpdateCircle(localCircleModel)
                                    }
                                    else -> {
                                        // Network availability decides only whether addLike is
                                        // sent; both outcomes mark the circle selected and
                                        // operating.
                                        val isAvailable = NetworkUtils.isAvailable()
                                        when {
                                            isAvailable -> {
                                                val selfLike =
                                                    when {
                                                        // An existing like of this user is revived instead
                                                        // of a new one being made.
                                                        localCircleModel.getMyLike() != null -> {
                                                            // Every like of this user gets a new time, is shown,
                                                            // takes the liking status and the circle id now
                                                            // known.
                                                            localCircleModel.likes.forEach {
                                                                if (TextUtils.equals(
                                                                        it.userId,
                                                                        userInfo.id
                                                                    )
                                                                ) {
                                                                    it.createTime =
                                                                        TimeUtils.getNowMills()
                                                                    it.isShow = true
                                                                    it.status =
                                                                        CircleType.LIKE_LIKING
                                                                    it.circleId = localCircle.id
                                                                }
                                                            }
                                                            // If no like matches by userId, selfLike is null and
                                                            // the let block below skips the save, the event and
                                                            // the request.
                                                            localCircleModel.likes.firstOrNull { TextUtils.equals(it.userId, userInfo.id) }
                                                        }
                                                        else -> Like(
                                                            TimeUtils.getNowMills(),
                                                            EMPTY,
                                                            userInfo.id,
                                                            localCircle.id,
                                                            CircleType.LIKE_LIKING,
                                                            true
                                                        )
                                                    }
                                                // The event, save and request all run only when
                                                // selfLike is not null.
                                                selfLike?.let { like ->
                                                    if (localCircleModel.likes.none { it === like }) localCircleModel.likes.add(like)
                                                    localCircleModel.isSelected = true
                                                    // Marks a pending request that only the success
                                                    // callback clears.
                                                    localCircleModel.operating = true
                                                    if(position!=-1) {
                                                        EventBus.getDefault().post(
                                                            EventHelper.create(
                                                                305,
                                                                localCircleModel,
                                                                position
                                                            )
                                                        )
                                                    }
                                                    // Persisted before addLike so the liked state is
                                                    // stored while the request runs.
                                                    CircleRoomRepository.addUpdateCircle(
                                                        localCircleModel
                                                    )
                                                    // Sent with the circle's server id from the reloaded
                                                    // copy, not from item, which still has none.
                                                    ApiNetManager.addLike(
                                                        localCircle.id
                                                    ).compose(RxHelper.singleModeThread())
                                                        .subscribe({ approvalResult ->
                                                            if (approvalResult.isRequestSuccess) {
                                                                // Reloaded by that server id so the answer is
                                                                // written to a fresh copy.
                                                                CircleRoomRepository.getCircleByIdUsedFixLike(
                                                                    userInfo.id,
                                                                    localCircle.id,
                                                                    false
                                                                ) { updateLocalCircle ->
                                                                    if (updateLocalCircle != null) {
                                                                        // forEach is used only for its side effects.
                                                                        updateLocalCircle.likes.forEach { preLike ->
                                                                            if (TextUtils.isEmpty(
                                                                                    preLike.id
                                                                                ) && TextUtils.equals(
                                                                                    userInfo.id,
                                                                                    preLike.userId
                                                                                )
                                                                            ) {
                                                                                // approvalResult.data becomes the server id of each
                                                                                // like of this user that still lacks one. For
                                                                                // example, one such like gets that id, LIKE_NONE and
                                                                                // isShow true.
                                                                                preLike.id =
                                                                                    approvalResult.data
                                                                                // Moves the like out of the liking status once the
                                                                                // server has accepted it.
                                                                                preLike.status =
                                                                                    CircleType.LIKE_NONE
                                                                                preLike.isShow =
                                                                                    true
                                                                            }
                                                                        }
                                                                        // Set again on the reloaded copy, which is a
                                                                        // different object from the one saved before.
                                                                        updateLocalCircle.isSelected =
                                                                            true
                                                                        // Ends the pending state set before addLike.
                                                                        updateLocalCircle.operating =
                                                                            false
                                                                        CircleRoomRepository.addUpdateCircle(
                                                                            updateLocalCircle
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }, {
                                                        })
                                                }
                                            }
                                            else -> {
                                                // Offline: the like is stored as liking with
                                                // operating set, and this task sends no request.
                                                when {
                                                    localCircleModel.getMyLike() != null -> {
                                                        // Same revival as the online path: each like of this
                                                        // user is refreshed and given the circle's server
                                                        // id.
                                                        localCircleModel.likes.forEach {
                                                            if (TextUtils.equals(
                                                                    it.userId,
                                                                    userInfo.id
                                                                )
                                                            ) {
                                                                it.createTime =
                                                                    TimeUtils.getNowMills()
                                                                it.isShow = true
                                                                it.status =
                                                                    CircleType.LIKE_LIKING
                                                                it.circleId = localCircle.id
                                                            }
                                                        }
                                                        localCircleModel.isSelected = true
                                                        localCircleModel.operating = true
                                                        // The event and save happen only if a like with this
                                                        // userId is found; == compares the strings by value.
                                                        val needUpdateCircle =
                                                            localCircleModel.likes.firstOrNull { it.userId == userInfo.id }
                                                        // The found like itself is not used; it only gates
                                                        // the event and the save.
                                                        needUpdateCircle?.let {
                                                            if(position!=-1) {
                                                                EventBus.getDefault().post(
                                                                    EventHelper.create(
                                                                        305,
                                                                        localCircleModel,
                                                                        position
                                                                    )
                                                                )
                                                            }
                                                            CircleRoomRepository.addUpdateCircle(
                                                                localCircleModel
                                                            )
                                                        }
                                                    }
                                                    else -> {
                                                        // No like of this user yet, so a new one with the
                                                        // circle's server id is built in the liking state.
                                                        val offlineCreateSelfLike = Like(
                                                            TimeUtils.getNowMills(),
                                                            EMPTY,
                                                            userInfo.id,
                                                            localCircle.id,
                                                            CircleType.LIKE_LIKING,
                                                            true
                                                        )
                                                        // Added without the identity check used online,
                                                        // because this object cannot already be in the list.
                                                        localCircleModel.likes.add(
                                                            offlineCreateSelfLike
                                                        )
                                                        localCircleModel.isSelected = true
                                                        // Set even though no request follows from this
                                                        // branch.
                                                        localCircleModel.operating = true
                                                        if(position!=-1) {
                                                            EventBus.getDefault().post(
                                                                EventHelper.create(
                                                                    305,
                                                                    localCircleModel,
                                                                    position
                                                                )
                                                            )
                                                        }
                                                        // Saved after the event, as in the online branch.
                                                        CircleRoomRepository.addUpdateCircle(
                                                            localCircleModel
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                    else -> {
                        // The circle already has a server id. An earlier like of this user that
                        // still has no server id is reused; otherwise a new like with that circle
                        // id is appended.
                        CircleRoomRepository.queryLocalCircleById(
                            userInfo.id,
                            friendCircle.id
                        ) { localCircleModel ->
                            val selfLike = localCircleModel.likes.firstOrNull { preLike ->
                                TextUtils.isEmpty(preLike.id) && TextUtils.equals(preLike.userId, userInfo.id)
                            }?.apply {
                                // A reused like gets a new time, the liking status and is shown
                                // again; its circleId is left as it was.
                                createTime = TimeUtils.getNowMills()
                                status = CircleType.LIKE_LIKING
                                isShow = true
                            } ?:
                                Like(
                                    TimeUtils.getNowMills(),
                                    EMPTY, userInfo.id,
                                    friendCircle.id,
                                    CircleType.LIKE_LIKING,
                                    true
                                )
                            // Same identity rule as the online temp-id path: a reused like is not
                            // appended again, a new one is.
                            if (localCircleModel.likes.none { it === selfLike }) localCircleModel.likes.add(selfLike)
                            // Both flags are set on the stored copy before the request, so the
                            // liked state shows while it runs.
                            localCircleModel.isSelected = true
                            localCircleModel.operating = true
                            // Posted with the liked state before the server answers.
                            if(position!=-1) {
                                EventBus.getDefault().post(
                                    EventHelper.create(
                                        305,
                                        localCircleModel,
                                        position
                                    )
                                )
                            }
                            // Persisted before addLike, with operating marking the pending
                            // request.
                            CircleRoomRepository.addUpdateCircle(localCircleModel)
                            // Subscribed on Schedulers.io(); only a result with isRequestSuccess
                            // changes local state.
                            ApiNetManager.addLike(
                                friendCircle.id
                            ).subscribeOn(
                                Schedulers.io()
                            )
                                .subscribe({ approvalResult ->
                                    if (approvalResult!!.isRequestSuccess) {
                                        // Reloads by the server id from item to apply the answer
                                        // to a fresh copy.
                                        CircleRoomRepository.getCircleByIdUsedFixLike(
                                            userInfo.id,
                                            friendCircle.id,
                                            false
                                        ) { updateLocalCircle ->
                                            if (updateLocalCircle != null) {
                                                // Every like of this user that still has no server
                                                // id gets approvalResult.data as its id, the
                                                // LIKE_NONE status and is shown.
                                                updateLocalCircle.likes.forEach { preLike ->
                                                    if (TextUtils.isEmpty(preLike.id) && TextUtils.equals(
                                                            userInfo.id,
                                                            preLike.userId
                                                        )
                                                    ) {
                                                        preLike.id = approvalResult.data
                                                        preLike.status = CircleType.LIKE_NONE
                                                        preLike.isShow = true
                                                    }
                                                }
                                                // Kept true on the reloaded copy so it matches the
                                                // like just confirmed.
                                                updateLocalCircle.isSelected = true
                                                // Clears the pending mark; this callback is the only
                                                // place on this path that does.
                                                updateLocalCircle.operating = false
                                                // Final write for this path; nothing further runs
                                                // after it.
                                                CircleRoomRepository.addUpdateCircle(updateLocalCircle)
                                            }
                                        }
                                    }
                                }, {
                                })
                        }
                    }
                }
            }
        }
    }


}
