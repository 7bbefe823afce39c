package com.obrino.fennelin.ui.fragment.circle

import fennelin.api.circle.v1.NotificationComment
import fennelin.api.circle.v1.NotificationFollower
import fennelin.api.circle.v1.NotificationLike

/**
 * One row of LikesListActivity's notification list. Only the bean of the list's own type is
 * given; a missing bean reads as its message's default instance, so the end-of-list row (all beans
 * missing, [isEnd] set) has an empty post id / user id and shows the list_end label. [ifNull]
 * marks the single row of an empty list.
 */
class CircleNotificationEntity(
    likes: NotificationLike?,
    comment: NotificationComment?,
    follower: NotificationFollower?,
    val isEnd: Boolean,
    val lastReadTime: Long,
    val ifNull: Boolean
) {
    val likesBean: NotificationLike = likes ?: NotificationLike.getDefaultInstance()
    val commentBean: NotificationComment = comment ?: NotificationComment.getDefaultInstance()
    val followerBean: NotificationFollower = follower ?: NotificationFollower.getDefaultInstance()
}
