package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.dialog.CommentDialog
import com.obrino.fennelin.localmodel.PublicCircleDetail
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment

/**
 * Opens the comment action dialog ([CommentDialogCallback]) on a long press. Built for one of three
 * rows ([kind]): 1, a reply row of the comment detail ([CommentDetailAdapter.ItemHolder]); 2, a
 * reply row inside a comment of the post detail ([InnerCommentAdapter]); 3, a first-level comment
 * of the post detail ([PublicCircleDetailAdapter.CommentHolder]).
 */
internal class CommentLongClickListener : View.OnLongClickListener {
    val kind: Int
    lateinit var item: Lvl2ReplyComment
    /** The row view of a kind 1 or kind 2 reply. */
    lateinit var itemView: View
    lateinit var itemHolder: CommentDetailAdapter.ItemHolder
    lateinit var handler: InnerCommentAdapter
    lateinit var data: Ref.ObjectRef<Lvl1Comment>
    lateinit var holder: PublicCircleDetailAdapter.CommentHolder
    var detail: PublicCircleDetail? = null
    val position: Int

    constructor(
        item: Lvl2ReplyComment,
        v: View,
        holder: CommentDetailAdapter.ItemHolder,
        detail: PublicCircleDetail,
        position: Int
    ) {
        kind = 1
        this.item = item
        this.itemView = v
        this.itemHolder = holder
        this.detail = detail
        this.position = position
    }

    constructor(handler: InnerCommentAdapter, item: Lvl2ReplyComment, itemView: View, position: Int) {
        kind = 2
        this.handler = handler
        this.item = item
        this.itemView = itemView
        this.position = position
    }

    constructor(
        data: Ref.ObjectRef<Lvl1Comment>,
        holder: PublicCircleDetailAdapter.CommentHolder,
        detail: PublicCircleDetail,
        position: Int
    ) {
        kind = 3
        this.data = data
        this.holder = holder
        this.detail = detail
        this.position = position
    }

    /**
     * Returning true consumes the long press, so the row's plain click does not also fire. Kinds 2
     * and 3 consume it even when the account check blocks the dialog.
     */
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            1 -> {
                val dialog = CommentDialog()
                dialog.content = "${item.user.name}:${item.content}"
                // True when the viewer wrote the post, whoever wrote this reply.
                dialog.clickByAuthor = itemHolder.adapter.currentUserInfo.circle_user_id == itemHolder.adapter.authorUserId
                dialog.clickByUser = item.user.circleUserId == itemHolder.adapter.currentUserInfo.circle_user_id
                dialog.listener = CommentDialogCallback(this)
                dialog.show(itemHolder.adapter.fm, "")
            }
            2 -> {
                if (CircleUtils.checkCircleAccountStatus(handler.holder.context as Activity)) {
                    return true
                }
                val dialog = CommentDialog()
                dialog.content = "${item.user.name}:${item.content}"
                // Passes true when the viewer wrote this reply, and below, when the viewer is the
                // post's author.
                dialog.clickByUser = item.user.circleUserId == handler.holder.adapter.currentUserInfo.circle_user_id
                dialog.clickByAuthor = handler.holder.adapter.currentUserInfo.circle_user_id == handler.holder.adapter.authorUserId
                dialog.listener = CommentDialogCallback(this)
                dialog.show(handler.holder.adapter.fm, "")
            }
            else -> {
                // When the account check returns true, the press is consumed without showing the
                // dialog.
                if (CircleUtils.checkCircleAccountStatus(holder.context as Activity)) {
                    return true
                }
                val dialog = CommentDialog()
                // Reads the comment from the adapter list at `position`, so it reflects any update
                // made there by the like handler.
                val comment = holder.adapter.list[position].content as Lvl1Comment
                dialog.content = comment.user.name + ":" + comment.content
                dialog.clickByUser =
                    comment.user.circleUserId == holder.adapter.currentUserInfo.circle_user_id
                dialog.clickByAuthor =
                    holder.adapter.currentUserInfo.circle_user_id == holder.adapter.authorUserId
                dialog.listener = CommentDialogCallback(this, comment)
                dialog.show(holder.adapter.fm, "")
            }
        }
        return true
    }
}
