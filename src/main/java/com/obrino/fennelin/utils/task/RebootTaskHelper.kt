/*
 * Finds circle work left pending in local storage (posts, deletions, likes and comments) and hands
 * it to the shared TaskQueueManager when the network is available. Each entry point schedules a
 * background query through ThreadUtils with a start delay. doInBackground returns an empty list or
 * null when the network is unavailable, and onSuccess wraps each pending record in a
 * PushCircleTask, DeleteCircleTask, LikeCircleTask or CommentCircleTask with a priority before
 * queueing it. The delete, like and comment queries read the user id through info, so the cached
 * user info must be set before they run. addTask starts the four batch scans, while the circleId
 * overloads re-check a single circle.
 */
package com.obrino.fennelin.utils.task

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.fennelin.sdk.kernel.task.Priority
import com.fennelin.sdk.kernel.task.TaskQueueManager
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.CircleType
import com.obrino.fennelin.database.model.circle.PushCircleOriginModel
import com.obrino.fennelin.mvp.repository.CircleRoomRepository
import com.obrino.fennelin.mvp.repository.LocalCircleRepository
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 *################################################
 * 功能描述: 查询是否有滞留的任务，并将其加入队列中执行。
 * 新建的圈子 点赞 评论 删除信息保存在本地SQL
 * 使用延时任务去执行
 *################################################
 */
object RebootTaskHelper {

    /**
     * Read from the cache on each access, so every lookup queries with the current user's
     * id.
     */
    val info: UserInfoModel
        get() = KVCacheManager.getUserInfo()

    /**
     * Only schedules the four scans and returns at once; their start delays of 0 ms (delete), 500
     * ms (push, like) and 1000 ms (comment) stagger when each query begins.
     */
    fun addTask() {
        addPushCircleTask()
        addDeleteTask()
        addLikeTask()
        addCommentTask()
    }

    /**
     * 发表圈子的任务
     */
    fun addPushCircleTask() {
        ThreadUtils.executeByFixedWithDelay(1, object : ThreadUtils.SimpleTask<List<PushCircleOriginModel>>() {
            override fun doInBackground(): List<PushCircleOriginModel> {
                // With no network the result is an empty list, so onSuccess queues nothing and the
                // records stay stored for a later call.
                return (if (NetworkUtils.isAvailable()) {
                    CircleRoomRepository.stayPushTask
                } else {
                    ArrayList<PushCircleOriginModel>()
                }) as List<PushCircleOriginModel>
            }

            override fun onSuccess(result: List<PushCircleOriginModel>?) {
                // Only the first pending push record is queued per call, at Priority.Immediately
                // and with no task delay set here; any others stay in storage until this runs
                // again.
                result?.firstOrNull()?.let {
                    val pushTask = PushCircleTask(it)
                    pushTask.setPriority(Priority.Immediately)
                    TaskQueueManager.getInstance().add(pushTask)
                }
            }
        }, 500, TimeUnit.MILLISECONDS)
    }

    /**
     * 删除圈子的任务
     */
    private fun addDeleteTask() {
        ThreadUtils.executeByFixedWithDelay(1, object : ThreadUtils.SimpleTask<List<CircleModel>>() {
            override fun doInBackground(): List<CircleModel> {
                return (if (NetworkUtils.isAvailable()) {
                    // Passing true selects the records handed to DeleteCircleTask, while the like
                    // and comment scans pass false.
                    CircleRoomRepository.getCircleTask(info.id, true)
                } else {
                    ArrayList<CircleModel>()
                }) as List<CircleModel>
            }

            override fun onSuccess(result: List<CircleModel>?) {
                if (result.isNullOrEmpty()) {
                    return
                }
                result.forEach {
                    // Every returned record gets its own task at HIGH priority with a 500 ms
                    // delay; the same -1 second argument is also given to the like and comment
                    // tasks.
                    val deleteTask = DeleteCircleTask(it, -1)
                    deleteTask.setPriority(Priority.HIGH)
                    deleteTask.setDelay(500)
                    TaskQueueManager.getInstance().add(deleteTask)
                }
            }
        }, 0, TimeUnit.MILLISECONDS)
    }

    /**
     * 点赞圈子的任务
     */
    private fun addLikeTask() {
        ThreadUtils.executeByFixedWithDelay(1, object : ThreadUtils.SimpleTask<List<CircleModel>>() {
            override fun doInBackground(): List<CircleModel> {
                return (if (NetworkUtils.isAvailable()) {
                    // Keeps circles that have at least one like in LIKE_LIKING or LIKE_UNLIKING
                    // state, then drops those whose friendCircle id is null or empty.
                    CircleRoomRepository.getCircleTask(info.id, false)?.filter {
                        // 获取包含 点赞或者取消点赞 的圈子
                        it.likes.any { like -> like.status == CircleType.LIKE_UNLIKING || like.status == CircleType.LIKE_LIKING }
                    }?.filter {
                        // 圈子 id 不为空
                        val friendCircleId = it.friendCircle?.id
                        !friendCircleId.isNullOrEmpty()
                    }
                } else {
                    arrayListOf<CircleModel>()
                }) as List<CircleModel>
            }

            override fun onSuccess(result: List<CircleModel>?) {
                if (result.isNullOrEmpty()) {
                    return
                }
                result.forEach { origin ->
                    // 获取点赞最后的状态
                    origin.likes.forEach {
                        // isSelected is set from the likes in list order, so the last pending like
                        // wins: statuses [LIKE_LIKING, LIKE_UNLIKING] end with isSelected = true,
                        // and [LIKE_UNLIKING, LIKE_LIKING] end with false; likes in other states
                        // leave it unchanged.
                        when (it.status) {
                            CircleType.LIKE_LIKING -> {
                                origin.isSelected = false
                            }
                            CircleType.LIKE_UNLIKING -> {
                                origin.isSelected = true
                            }
                        }
                    }

                    // One task per circle, carrying the circle with its adjusted isSelected.
                    val likeTask = LikeCircleTask(origin, -1)
                    likeTask.setPriority(Priority.HIGH)
                    likeTask.setDelay(500)
                    TaskQueueManager.getInstance().add(likeTask)
                }
            }
        }, 500, TimeUnit.MILLISECONDS)
    }

    /**
     * 评论圈子的任务
     */
    private fun addCommentTask() {
        ThreadUtils.executeByFixedWithDelay(1, object : ThreadUtils.SimpleTask<List<CircleModel>>() {
            override fun doInBackground(): List<CircleModel> {
                return (if (NetworkUtils.isAvailable()) {
                    // Keeps circles with at least one ON_START comment and a non-empty
                    // friendCircle id.
                    CircleRoomRepository.getCircleTask(info.id, false)?.filter {
                        // 获取包含 评论 的圈子
                        it.comments.any { comment -> comment.status == CircleType.ON_START }
                    }?.filter {
                        // 圈子 id 不为空
                        val friendCircleId = it.friendCircle?.id
                        !friendCircleId.isNullOrEmpty()
                    }
                } else {
                    arrayListOf<CircleModel>()
                }) as List<CircleModel>
            }

            override fun onSuccess(result: List<CircleModel>?) {
                if (result.isNullOrEmpty()) {
                    return
                }
                result.forEach { origin ->
                    origin.comments.filter {
                        // 获取评论的任务
                        it.status == CircleType.ON_START
                    }.forEach {
                        // One task per ON_START comment, so a circle with three pending comments
                        // yields three CommentCircleTask entries that share the same origin.
                        val commentTask = CommentCircleTask(origin, it, -1)
                        commentTask.setPriority(Priority.HIGH)
                        commentTask.setDelay(500)
                        TaskQueueManager.getInstance().add(commentTask)
                    }
                }
            }
        }, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * 添加点赞任务
     */
    fun addLikeTask(circleId: String) {
        // Single-circle version of the like scan for one circleId; unlike the batch scan, it does
        // not check the friendCircle id.
        ThreadUtils.executeByFixedWithDelay(1, object : ThreadUtils.SimpleTask<CircleModel?>() {
            override fun doInBackground(): CircleModel? {
                return if (!NetworkUtils.isAvailable()) {
                    null
                } else {
                    // 获取点赞和取消点赞的圈子
                    (LocalCircleRepository.get().load2Maybe(info.id, circleId).blockingGet() as CircleModel).run {
                        // The circle is returned only if it has a pending like or unlike;
                        // otherwise the result is null and onSuccess queues nothing.
                        if (likes.any { like -> like.status == CircleType.LIKE_UNLIKING || like.status == CircleType.LIKE_LIKING }) this else null
                    }
                }
            }

            override fun onSuccess(result: CircleModel?) {
                // Null covers both the no-network case and a circle with no pending like.
                if (result == null) {
                    return
                } else {
                    // 获取点赞最后的状态
                    result.likes.forEach {
                        // Same last-wins rule as the batch scan: the final LIKE_LIKING or
                        // LIKE_UNLIKING entry decides isSelected.
                        when (it.status) {
                            CircleType.LIKE_LIKING -> {
                                result.isSelected = false
                            }
                            CircleType.LIKE_UNLIKING -> {
                                result.isSelected = true
                            }
                        }
                    }

                    // The task is queued at HIGH priority with a 500 ms delay, matching the batch
                    // like scan.
                    val likeTask = LikeCircleTask(result, -1)
                    likeTask.setPriority(Priority.HIGH)
                    likeTask.setDelay(500)
                    TaskQueueManager.getInstance().add(likeTask)
                }
            }
        }, 500, TimeUnit.MILLISECONDS)
    }

    /**
     * 添加评论任务
     */
    fun addCommentTask(circleId: String) {
        // Single-circle version of the comment scan with a 1000 ms start delay; the friendCircle
        // id is not checked here either.
        ThreadUtils.executeByFixedWithDelay(1, object : ThreadUtils.SimpleTask<CircleModel?>() {
            override fun doInBackground(): CircleModel? {
                // Without network nothing is loaded and onSuccess returns at once.
                return if (!NetworkUtils.isAvailable()) {
                    null
                } else {
                    // 先查询本地包含评论任务的圈子
                    val collect = CircleRoomRepository.getCircleTask(info.id, false)?.filter {
                        // 获取包含 评论 的圈子
                        it.comments.any { comment -> comment.status == CircleType.ON_START }
                    }

                    // 获取评论的圈子
                    (LocalCircleRepository.get().load2Maybe(info.id, circleId).blockingGet() as CircleModel).run {
                        // Returns the circle only when it holds at least one ON_START comment.
                        if (comments.any { comment -> comment.status == CircleType.ON_START }) this else null
                    }
                }
            }

            override fun onSuccess(result: CircleModel?) {
                if (result == null) {
                    return
                } else {
                    result.comments.filter {
                        // 获取评论的任务
                        it.status == CircleType.ON_START
                    }.forEach {
                        // Each ON_START comment of this circle becomes its own HIGH-priority task
                        // with a 500 ms delay.
                        val commentTask = CommentCircleTask(result, it, -1)
                        commentTask.setPriority(Priority.HIGH)
                        commentTask.setDelay(500)
                        TaskQueueManager.getInstance().add(commentTask)
                    }
                }
            }
        }, 1000, TimeUnit.MILLISECONDS)
    }

}
