/*
 * Applies a pending comment add or delete to a circle post and keeps the locally stored copy of
 * the post in step with the server. The task reloads the post from CircleRoomRepository, and all
 * the work happens in the repository callback. The post is found by its temporary local id when
 * the passed snapshot has no server id, and by server id otherwise. Each branch edits the reloaded
 * post's comment list, tracks in-flight state through operating and per-comment status and type,
 * posts event 306 when position is not -1, and saves with addUpdateCircle. When both the post and
 * the comment are known to the server, ApiNetManager is called on the io scheduler, and a
 * successful response writes the final state back to the store.
 */
package com.obrino.fennelin.utils.task

import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.fennelin.sdk.kernel.task.BasicTask
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.CircleType
import com.obrino.fennelin.database.model.circle.Comment
import com.obrino.fennelin.mvp.repository.CircleRoomRepository
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.circle.CommentContent
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Carries the post snapshot, the comment to add or delete, and the post's list position. A
 * position of -1 means no UI event is posted, but the stored record is still updated. The branch
 * taken depends on comment.type, so only DELETE_COMMENT and ADD_COMMENT do anything, and any other
 * value makes run a no-op.
 */
class CommentCircleTask(private val item: CircleModel, val comment: Comment, val position: Int) :
    BasicTask() {

    /**
     * Does nothing when the snapshot has no friendCircle. The outer friendCircle.id picks the
     * lookup, but the inner branches re-check the id on the freshly loaded copy, since the post
     * may have been synced after the snapshot was taken.
     */
    override fun run() {
        // The current user's id is used only in the lookups by server id; lookups by temporary id
        // use item.createUserId instead.
        val userInfo = KVCacheManager.userInfo
        val friendCircle = item.friendCircle
        if (friendCircle != null) {
            when (comment.type) {
                // delete a comment
                CircleType.DELETE_COMMENT -> {
                    // An empty server id means the snapshot predates the post reaching the server,
                    // so the stored record is found by creator and temporary _id.
                    if (TextUtils.isEmpty(friendCircle.id)) {
                        CircleRoomRepository.queryLocalCircleByTempId(
                            item.createUserId!!,
                            item._id
                        ) {
                            // Shadows the outer friendCircle with the reloaded copy, so later id
                            // checks and requests use the stored state rather than the task's
                            // snapshot.
                            val friendCircle = it.friendCircle

                            if (friendCircle != null) {
                                // Still no server id, so the post exists only locally: no request
                                // is needed and the comment is simply dropped from the list.
                                if (TextUtils.isEmpty(friendCircle.id)) {
                                    //未使用是评论需要在本地删除
                                    it.comments.removeAll { o -> o.uniqueId == comment.uniqueId }

                                    // Example: a delete on an unsynced post at list position 3
                                    // posts event 306 with the updated post and 3, then saves;
                                    // with position -1 only the save happens.
                                    if (position != -1) {
                                        EventBus.getDefault().post(
                                            EventHelper.create(
                                                306,
                                                it,
                                                position
                                            )
                                        )
                                    }

                                    CircleRoomRepository.addUpdateCircle(it)
                                } else {
                                    // The post has been synced since the snapshot. The comment is
                                    // looked up by uniqueId, which exists before any server id
                                    // does, and if no entry matches nothing is changed or saved.
                                    val find = it.comments.find { o -> o.uniqueId == comment.uniqueId }

                                    if (find != null) {
                                        // An empty id on the stored entry means no add request has
                                        // written a server id back to it, so removing it locally
                                        // is enough.
                                        if (TextUtils.isEmpty(find.id)) {
                                            //说明评论删除，本地未同步到评论，直接删除掉 任务中的评论
                                            it.comments.removeAll { o -> o.uniqueId == find.uniqueId }

                                            if (position != -1) {
                                                EventBus.getDefault().post(
                                                    EventHelper.create(
                                                        306,
                                                        it,
                                                        position
                                                    )
                                                )
                                            }

                                            CircleRoomRepository.addUpdateCircle(it)
                                        } else {
                                            //该评论在本地已存在，那么就走接口删除评论
                                            it.comments.map { o ->
                                                if (o.id == find.id) {
                                                    // Marks every entry sharing this server id as a
                                                    // pending, hidden delete so the list can hide it at
                                                    // once. The entry stays stored until the server
                                                    // confirms.
                                                    o.status = CircleType.ON_START
                                                    o.isShow = false
                                                    o.type = CircleType.DELETE_COMMENT
                                                }
                                            }

                                            if (position != -1) {
                                                EventBus.getDefault().post(
                                                    EventHelper.create(
                                                        306,
                                                        it,
                                                        position
                                                    )
                                                )
                                            }

                                            // operating flags the post as having a request in
                                            // flight. It is set before the save so the stored
                                            // record shows it, and it is cleared only in the
                                            // success callback.
                                            it.operating = true
                                            CircleRoomRepository.addUpdateCircle(it)

                                            // Runs on the io scheduler. Only a response with
                                            // isRequestSuccess removes the entry and clears
                                            // operating, and that final save posts no event.
                                            ApiNetManager
                                                .deleteComment(find.id)
                                                .subscribeOn(Schedulers.io())
                                                .subscribe({cModel->
                                                    if (cModel!!.isRequestSuccess) {
                                                        it.comments.removeAll { o -> o.uniqueId == find.uniqueId }
                                                        it.operating = false
                                                        CircleRoomRepository.addUpdateCircle(it)
                                                    }
                                                },{})
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Looks the post up by server id under the current user's id. The rest
                        // mirrors the synced-post branch above, except that the entry to mark is
                        // matched by uniqueId rather than by server id.
                        CircleRoomRepository.queryLocalCircleById(userInfo.id, friendCircle.id) {
                            val find = it.comments.find { o -> o.uniqueId == comment.uniqueId }

                            if (find != null) {
                                if (TextUtils.isEmpty(find.id)) {
                                    //说明评论删除，本地未同步到评论，直接删除掉 任务中的评论
                                    it.comments.removeAll { o -> o.uniqueId == find.uniqueId }

                                    if (position != -1) {
                                        EventBus.getDefault().post(
                                            EventHelper.create(
                                                306,
                                                it,
                                                position
                                            )
                                        )
                                    }

                                    CircleRoomRepository.addUpdateCircle(it)
                                } else {
                                    //该评论在本地已存在，那么就走接口删除评论
                                    it.comments.map { o ->
                                        if (o.uniqueId == find.uniqueId) {
                                            // Matched by uniqueId, the same key used to find the
                                            // entry, so the marked entries are exactly those the
                                            // lookup targeted.
                                            o.status = CircleType.ON_START
                                            o.isShow = false
                                            o.type = CircleType.DELETE_COMMENT
                                        }
                                    }

                                    if (position != -1) {
                                        EventBus.getDefault().post(
                                            EventHelper.create(
                                                306,
                                                it,
                                                position
                                            )
                                        )
                                    }

                                    it.operating = true
                                    CircleRoomRepository.addUpdateCircle(it)

                                    ApiNetManager
                                        .deleteComment(find.id)
                                        .subscribeOn(Schedulers.io())
                                        .subscribe({cModel->
                                            if (cModel!!.isRequestSuccess) {
                                                // Removed by uniqueId once the server confirms. A
                                                // response without isRequestSuccess leaves the
                                                // hidden pending entry in place with operating still
                                                // true.
                                                it.comments.removeAll { o -> o.uniqueId == find.uniqueId }
                                                it.operating = false
                                                CircleRoomRepository.addUpdateCircle(it)
                                            }
                                        },{})
                                }
                            }
                        }
                    }
                }

                // add a comment
                CircleType.ADD_COMMENT -> {
                    // Same lookup choice as for deletes: with no server id in the snapshot, the
                    // post is found by temporary id.
                    if (TextUtils.isEmpty(friendCircle.id)) {
                        CircleRoomRepository.queryLocalCircleByTempId(
                            item.createUserId!!,
                            item._id
                        ) {
                            val friendCircle = it.friendCircle

                            if (friendCircle != null) {
                                // comment is the object inserted into the list, so the type and
                                // status set here are what the stored entry carries while pending.
                                comment.type = CircleType.ADD_COMMENT
                                comment.status = CircleType.ON_START
                                // The post is not yet on the server, so the comment is stored as a
                                // pending add without a request, and operating is left unchanged.
                                if (TextUtils.isEmpty(friendCircle.id)) {
                                    // The uniqueId check keeps a rerun of the same task from
                                    // inserting the comment twice.
                                    val any = it.comments.any { o -> o.uniqueId == comment.uniqueId }
                                    if (!any) {
                                        it.comments.add(comment)
                                    }

                                    if (position != -1) {
                                        EventBus.getDefault().post(
                                            EventHelper.create(
                                                306,
                                                it,
                                                position
                                            )
                                        )
                                    }

                                    CircleRoomRepository.addUpdateCircle(it)
                                } else {
                                    // The post now has a server id, so the comment is added and
                                    // then sent with the reloaded friendCircle.id and its
                                    // parentCommentId.
                                    val any = it.comments.any { o -> o.uniqueId == comment.uniqueId }
                                    if (!any) {
                                        it.comments.add(comment)
                                    }

                                    it.operating = true

                                    if (position != -1) {
                                        EventBus.getDefault().post(
                                            EventHelper.create(
                                                306,
                                                it,
                                                position
                                            )
                                        )
                                    }

                                    CircleRoomRepository.addUpdateCircle(it)

                                    // Null content is sent as empty content.
                                    ApiNetManager
                                        .addComment(
                                            friendCircle.id,
                                            comment.parentCommentId,
                                            CommentContent(comment.content ?: "")
                                        )
                                        .subscribeOn(Schedulers.io())
                                        .subscribe({ model ->
                                            if (model!!.isRequestSuccess) {
                                                // Matched by uniqueId, so an entry already present
                                                // before this run is updated rather than the comment
                                                // object itself, and the server's returned data
                                                // becomes the comment id. Example: a pending entry
                                                // with an empty id, ON_START and ADD_COMMENT becomes
                                                // one with the new id, ON_COMPLETE, COMMENT_NONE and
                                                // visible.
                                                it.comments.map { o ->
                                                    if (o.uniqueId == comment.uniqueId) {
                                                        o.id = model.data
                                                        o.status = CircleType.ON_COMPLETE
                                                        o.type = CircleType.COMMENT_NONE
                                                        o.isShow = true
                                                    }
                                                }

                                                // Cleared only after success, then saved without
                                                // posting an event.
                                                it.operating = false
                                                CircleRoomRepository.addUpdateCircle(it)
                                            }
                                        }, {})
                                }
                            }
                        }
                    } else {
                        // Lookup by server id. Here the network check, not the stored id, decides
                        // whether the request is sent.
                        CircleRoomRepository.queryLocalCircleById(
                            userInfo.id,
                            friendCircle.id
                        ) {
                            // On this online path the pending comment is stored before the
                            // request, and the success callback writes the server result back to
                            // the store.
                            if (NetworkUtils.isAvailable()) {
                                // operating is set before the comment is added and saved, so the
                                // post is marked busy from its first stored state.
                                it.operating = true
                                comment.type = CircleType.ADD_COMMENT
                                comment.status = CircleType.ON_START
                                val any = it.comments.any { o -> o.uniqueId == comment.uniqueId }
                                if (!any) {
                                    it.comments.add(comment)
                                }

                                if (position != -1) {
                                    EventBus.getDefault().post(
                                        EventHelper.create(
                                            306,
                                            it,
                                            position
                                        )
                                    )
                                }

                                CircleRoomRepository.addUpdateCircle(it)

                                ApiNetManager
                                    .addComment(
                                        friendCircle.id,
                                        comment.parentCommentId,
                                        CommentContent(comment.content ?: "")
                                    )
                                    .subscribeOn(Schedulers.io())
                                    .subscribe({ model ->
                                        if (model!!.isRequestSuccess) {
                                            // Same write-back as the temporary-id branch: the
                                            // returned id, ON_COMPLETE, COMMENT_NONE and isShow
                                            // true go on the entry with this uniqueId.
                                            it.comments.map { o ->
                                                if (o.uniqueId == comment.uniqueId) {
                                                    o.id = model.data
                                                    o.status = CircleType.ON_COMPLETE
                                                    o.type = CircleType.COMMENT_NONE
                                                    o.isShow = true

                                                }
                                            }

                                            it.operating = false
                                            CircleRoomRepository.addUpdateCircle(it)
                                        }
                                    }, {})

                            } else {
                                // With no network, the comment is only stored as a pending add
                                // with operating true, and nothing in this task sends it later.
                                it.operating = true
                                comment.type = CircleType.ADD_COMMENT
                                comment.status = CircleType.ON_START
                                val any = it.comments.any { o -> o.uniqueId == comment.uniqueId }
                                if (!any) {
                                    it.comments.add(comment)
                                }

                                if (position != -1) {
                                    EventBus.getDefault().post(
                                        EventHelper.create(
                                            306,
                                            it,
                                            position
                                        )
                                    )
                                }

                                CircleRoomRepository.addUpdateCircle(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
