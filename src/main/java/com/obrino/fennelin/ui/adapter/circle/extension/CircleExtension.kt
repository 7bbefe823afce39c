/*
 * Answers questions about circle posts and comments for the user cached by KVCacheManager: whether
 * a post is theirs, liked or viewable, and which like or comment is theirs. Each helper reads the
 * cached user again on every call.
 */
package com.obrino.fennelin.ui.adapter.circle.extension

import android.text.TextUtils

import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.database.attachFriendById
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.Comment

fun getUserInfo() = KVCacheManager.getUserInfo()

fun CircleModel.isLiked() = this.likes.any { it.userId == getUserInfo().id }

fun CircleModel.isShow() =
    this.likes.any { it.userId == getUserInfo().id && it.isShow }

/**
 * Scans likes twice, once to test and once to fetch, and calls getUserInfo for each element it
 * checks.
 */
fun CircleModel.getMyLikeId() = if (this.likes.any { it.userId == getUserInfo().id }) {
    this.likes.first { it.userId == getUserInfo().id }.id
} else {
    null
}

fun CircleModel.getMyLike() = if (this.likes.any { it.userId == getUserInfo().id }) {
    this.likes.first { it.userId == getUserInfo().id }
} else {
    null
}

fun Comment.canDelete() = TextUtils.equals(this.fromUserId, KVCacheManager.getUserInfo().id)

/**
 * Copies this comment unchanged except for expand, which comes from the argument only when both
 * comments share a uniqueId.
 */
fun Comment.mapExpand(comment: Comment) = Comment(
    id,
    content,
    fromUserId,
    toUserId,
    creatorName,
    replyName,
    parentCommentId,
    uniqueId,
    type,
    status,
    isShow,
    if (comment.uniqueId == uniqueId) comment.expand else expand
)

fun CircleModel.isMyCircle() = getUserInfo().id == this.friendCircle?.userId

fun CircleModel.isMyCircle(userId: String?) = this.friendCircle?.userId == userId

fun CircleModel.isViewCircle(userId: String?) = run {
    val circle = this.friendCircle
    val isMyCircle = isMyCircle(userId)
    val isSameId = circle?.userId == userId
    // For another user's post, a locked circle makes the result not viewable without doing a
    // friend lookup.
    val isLocking = isSameId || circle?.locking!!
    // Unlocked circles of other users are visible when the friendship is mutual
    val isRevers = if (isLocking.not()) {
        // Waits on the friend lookup, and uses false when the lookup yields nothing or
        // attachFriendById returns null.
        attachFriendById(circle!!.userId)?.map { it.revers }?.blockingGet(false) ?: false
    } else {
        false
    }
    isMyCircle || isRevers
}

/**
 * Rebuilds every model as a new instance with isShow() in the fifth constructor slot, which is
 * whether the current user has a like marked as shown.
 */
fun List<CircleModel>.mapSelected() = map {
    CircleModel(
        it._id,
        it.friendCircle,
        it.comments,
        it.likes,
        it.isShow(),
        it.isSubmitting,
        it.isDeleting,
        it.createUserId,
        it.pushId,
        it.operating
    )
}

// 过滤可以查看的朋友圈
fun List<CircleModel>.filterViewCircle(userId: String?) = filter {
    it.isViewCircle(userId)
}
