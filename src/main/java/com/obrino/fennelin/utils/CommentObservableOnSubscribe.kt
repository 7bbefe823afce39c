/*
 * Emits one FriendCommentModel for a comment after looking up its sender and receiver in the
 * friends store. The non-empty ids go to queryFriendsByIdsAndRevers. Its callback either rebuilds
 * the Comment with the matched friends' indexField values or emits a model with a null comment.
 * Both paths emit exactly one item and then complete, with no error path.
 */
package com.obrino.fennelin.utils

import com.obrino.fennelin.database.queryFriendsByIdsAndRevers
import com.obrino.fennelin.database.model.circle.Comment
import com.obrino.fennelin.netmodule.model.circle.FriendCommentModel

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class CommentObservableOnSubscribe(private val comment: Comment) :
    ObservableOnSubscribe<FriendCommentModel> {

    override fun subscribe(emitter: ObservableEmitter<FriendCommentModel>) {
        val userIds = arrayOf(comment.fromUserId, comment.toUserId)
        val ids: ArrayList<String> = ArrayList()

        // Empty ids are skipped, so a comment with no receiver needs only its sender to match,
        // leaving a list of size 1.
        for (i in userIds.indices) {
            if (userIds[i].isNotEmpty())
                ids.add(userIds[i])

        }
        queryFriendsByIdsAndRevers(ids) { models ->
            if (ids.size == models.size) { //ids用户必须都存在
                val id= comment.id
                val content= comment.content
                val fromUserId= comment.fromUserId
                val toUserId= comment.toUserId
                val fromUserField = models.find { it.friendsId == comment.fromUserId }?.indexField
                val toUserField = models.find { it.friendsId == comment.toUserId }?.indexField

                val parentCommentId= comment.parentCommentId
                val uniqueId= comment.uniqueId
                val type= comment.type
                val status= comment.status
                val show= comment.isShow
                val expand= comment.expand
                // Every field is copied unchanged except the two index fields, and this local
                // shadows the constructor's comment.
                val comment = Comment(
                    id,
                    content,
                    fromUserId,
                    toUserId,
                    fromUserField,
                    toUserField,
                    parentCommentId,
                    uniqueId,
                    type,
                    status,
                    show,
                    expand
                )
                emitter.onNext(FriendCommentModel(null, comment))
                emitter.onComplete()
            } else {
                // A missing user is reported as a null comment rather than an error, so
                // subscribers must check for null.
                emitter.onNext(FriendCommentModel(null, null))
                emitter.onComplete()
            }
        }
    }
}
