package com.obrino.fennelin.utils.code

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.database.model.circle.Comment
import com.obrino.fennelin.database.model.circle.Like
import com.obrino.fennelin.database.queryFriendsByIdsAndRevers
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.utils.CommentObservableOnSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The comments of a post that can be shown: each goes through CommentObservableOnSubscribe, which
 * keeps a comment only when its users are in the local two-way friend list and fills in their
 * names. Order is kept; action runs on the main thread while owner is alive.
 */
fun LifecycleOwner.filterComments(comments: List<Comment>, action: (List<Comment>) -> Unit) {
    Observable.fromIterable(comments.toList())
        .concatMap { Observable.create(CommentObservableOnSubscribe(it)) }
        .filter { it.comment != null }
        .map { it.comment!! }
        .toList()
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(bindToLifecycle<List<Comment>>())
        .subscribe({ action(it) }, { LogUtils.e("filterComments failed: ${it.message}") })
}

@JvmName("filterCommentsOf")
fun filterComments(owner: LifecycleOwner, comments: List<Comment>, action: (List<Comment>) -> Unit) =
    owner.filterComments(comments, action)

/**
 * The users behind the likes of a post, in the order of the likes, for the praise row: only likers
 * found in the local two-way friend list, as with comments. action runs on the main thread.
 */
fun LifecycleOwner.getLikeImageModels(likes: List<Like>, action: (List<ContactUserModel>) -> Unit) {
    val ids = likes.map { it.userId }.filter { it.isNotEmpty() }.distinct()
    queryFriendsByIdsAndRevers(this, ids) { models ->
        val byId = models.orEmpty().associateBy { it.friendsId }
        action(ids.mapNotNull { byId[it]?.user })
    }
}

@JvmName("getLikeImageModelsOf")
fun getLikeImageModels(owner: LifecycleOwner, likes: List<Like>, action: (List<ContactUserModel>) -> Unit) =
    owner.getLikeImageModels(likes, action)
