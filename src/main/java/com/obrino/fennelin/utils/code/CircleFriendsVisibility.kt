package com.obrino.fennelin.utils.code

import androidx.lifecycle.LifecycleOwner
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.database.model.circle.Comment
import com.obrino.fennelin.database.model.circle.Like
import com.obrino.fennelin.database.readContactsFromDB

/*
 * Circle comments and likes are viewable by mutual friends only: these keep the entries made by the
 * logged-in user or by a friend in the local friends table (read off the main thread); action runs
 * on the main thread, in the given order.
 */

fun filterComments(owner: LifecycleOwner, comments: MutableList<Comment>, action: (MutableList<Comment>) -> Unit) =
    readContactsFromDB(owner) { friends ->
        val ids = friends.mapTo(HashSet()) { it.friendsId }.apply { add(KVCacheManager.getLoginResult().id) }
        action(comments.filterTo(ArrayList()) { it.fromUserId in ids })
    }

fun LifecycleOwner.filterComments(comments: MutableList<Comment>, action: (MutableList<Comment>) -> Unit) =
    filterComments(this, comments, action)

/** The users (id and avatar) behind the likes: friends from the table, the logged-in user from the login result. */
fun getLikeImageModels(owner: LifecycleOwner, likes: MutableList<Like>, action: (List<ContactUserModel>) -> Unit) =
    readContactsFromDB(owner) { friends ->
        val me = KVCacheManager.getLoginResult()
        val users = friends.associateBy({ it.friendsId }, { it.user })
        action(likes.mapNotNull { like ->
            users[like.userId] ?: if (like.userId == me.id) {
                ContactUserModel(me.id, me.id, me.nickname, null, me.profilePic, null, null, false, null, null, null, null, null)
            } else null
        })
    }

fun LifecycleOwner.getLikeImageModels(likes: MutableList<Like>, action: (List<ContactUserModel>) -> Unit) =
    getLikeImageModels(this, likes, action)
