/*
 * Flips the like on one comment or reply once the praise animation helper returns true. It
 * rebuilds the immutable Lvl1Comment with the new didILike flag, the author-like flag and the like
 * count, then updates only the touched views and passes the new state to uiListener. The path
 * taken depends on whether data was set, which only the second constructor does. The first-level
 * path also checks the account status and the adapter's block flag first. The like state read
 * before the toggle decides both the new flag and whether the count goes up or down.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.zip
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment

/**
 * Toggles the current user's like on a comment and updates the row without a rebind. Built either
 * for a reply row of the comment detail ([CommentDetailAdapter.ItemHolder]): outPosition is the
 * parent comment's row and position - 1 the reply's index inside it; or for a first-level comment
 * of the post detail ([PublicCircleDetailAdapter.CommentHolder]).
 */
internal class CommentLikeClickListener : View.OnClickListener {
    /**
     * Only the reply path reads this; it is the row of the parent comment.
     */
    private var outPosition = 0
    private lateinit var v: View
    private lateinit var item: Lvl2ReplyComment
    private lateinit var itemHolder: CommentDetailAdapter.ItemHolder
    /**
     * Null for the reply constructor; a non-null value makes onClick take the first-level path.
     */
    private var data: Ref.ObjectRef<Lvl1Comment>? = null
    private lateinit var holder: PublicCircleDetailAdapter.CommentHolder
    private val detail: PublicCircleDetail
    /**
     * Reply path: the row in the comment-detail list, where the reply index is position - 1.
     * First-level path: the comment's row in the post-detail list.
     */
    private val position: Int

    /**
     * Leaves data, and the lateinit holder, unset; touching that holder here would throw.
     */
    constructor(
        outPosition: Int,
        v: View,
        item: Lvl2ReplyComment,
        holder: CommentDetailAdapter.ItemHolder,
        detail: PublicCircleDetail,
        position: Int
    ) {
        this.outPosition = outPosition
        this.v = v
        this.item = item
        this.itemHolder = holder
        this.detail = detail
        this.position = position
    }

    /**
     * Leaves v, item and itemHolder unset, which is why onClick returns right after
     * onCommentClick.
     */
    constructor(
        data: Ref.ObjectRef<Lvl1Comment>,
        holder: PublicCircleDetailAdapter.CommentHolder,
        detail: PublicCircleDetail,
        position: Int
    ) {
        this.data = data
        this.holder = holder
        this.detail = detail
        this.position = position
    }

    override fun onClick(view: View?) {
        val data = this.data
        if (data != null) {
            onCommentClick(data)
            return
        }
        // The state comes from the adapter list, not from item, so a second tap sees the result of
        // the first; position 2 reads reply index 1.
        val didILike = (itemHolder.adapter.list[outPosition].content as Lvl1Comment).getLvl2Reply(position - 1).didILike
        val likesCount = (itemHolder.adapter.list[outPosition].content as Lvl1Comment).getLvl2Reply(position - 1).likesCount
        // When the helper returns false, neither the data nor the views change.
        if (PublicCircleDetailAnimatorHelper.performPraiseAnimation(
                didILike,
                v.findViewById<ImageView>(R.id.comment_like_iv_inner)
            )
        ) {
            val builder = (itemHolder.adapter.list[outPosition].content as Lvl1Comment).getLvl2Reply(position - 1).toBuilder().setDidILike(!didILike)
            // When the viewer is the post author, the author-like flag follows their own like, and
            // the badge shows only after a like.
            if (itemHolder.adapter.authorUserId == itemHolder.adapter.currentUserInfo.circle_user_id) {
                builder.setDidAuthorLike(!didILike)
                v.findViewById<LinearLayout>(R.id.inner_author_like).setVisibility(if (didILike) View.GONE else View.VISIBLE)
            }

            // For example, 5 likes with didILike false becomes 6; with didILike true it becomes 4.
            builder.setLikesCount(if (didILike) likesCount - 1 else likesCount + 1)
            // The reply is replaced at the same index inside a rebuilt parent, which is written
            // back to the row.
            itemHolder.adapter.list[outPosition].content = (itemHolder.adapter.list[outPosition].content as Lvl1Comment).toBuilder().setLvl2Reply(
                position - 1 , builder.build()
            ).build()
            val comment = (itemHolder.adapter.list[outPosition].content as Lvl1Comment).getLvl2Reply(position - 1)
            // Invisible, not gone, keeps the counter's layout space when no likes remain.
            if (comment.likesCount > 0) {
                v.findViewById<TextView>(R.id.comment_like_count_inner).visible()
                v.findViewById<TextView>(R.id.comment_like_count_inner).text =
                    "${comment.likesCount.zip}"
            } else {
                v.findViewById<TextView>(R.id.comment_like_count_inner).invisible()
            }
            // Passes the new state, !didILike, together with the id of the reply this listener was
            // built for.
            itemHolder.adapter.uiListener?.onPraiseComment(!didILike, item.commentId)
        }
    }

    private fun onCommentClick(data: Ref.ObjectRef<Lvl1Comment>) {

        // When the account check returns true, the click stops here with nothing changed.
        if (CircleUtils.checkCircleAccountStatus(holder.context as Activity)) {

            return
        }
        if (holder.adapter.block) {
            return
        }
        // The flag and count come from the shared reference, while the builder below starts from
        // the adapter's copy of the comment.
        val isLiked = data.element.didILike
        val likesCount = data.element.likesCount
        if (PublicCircleDetailAnimatorHelper.performPraiseAnimation(
                isLiked,
                holder.itemView.findViewById<ImageView>(R.id.comment_like_iv)
            )
        ) {
            val comment = holder.adapter.list[position].content as Lvl1Comment
            val commentBuilder = comment.toBuilder().setDidILike(!isLiked)
            if (holder.adapter.authorUserId == holder.adapter.currentUserInfo.circle_user_id) {
                commentBuilder.didAuthorLike = !isLiked
                holder.itemView.findViewById<LinearLayout>(R.id.author_like).visibility =
                    if (!isLiked) View.VISIBLE else View.GONE
            }
            if (!isLiked) {
                commentBuilder.likesCount = likesCount + 1
            } else {
                commentBuilder.likesCount = likesCount - 1
            }
            val newComment = commentBuilder.build()

            holder.adapter.list[position].content = newComment
            // Pointing the shared reference at the new message lets the other holders of it, such
            // as the long-press dialog's report action, see the updated comment.
            data.element = holder.adapter.list[position].content as Lvl1Comment

            // The same rule as the reply path: the count shows only when it is above zero.
            if (data.element.likesCount > 0) {
                holder.itemView.findViewById<TextView>(R.id.comment_like_count).visible()
                holder.itemView.findViewById<TextView>(R.id.comment_like_count).text =
                    data.element.likesCount.getZip()
            } else {
                holder.itemView.findViewById<TextView>(R.id.comment_like_count).invisible()
            }

            holder.adapter.uiListener?.onPraiseComment(!isLiked, data.element.commentId)
        }
    }

}
