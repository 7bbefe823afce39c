/*
 * Handles a tap on the like control of the top-level comment in a comment detail list. It first
 * asks PublicCircleDetailAnimatorHelper to animate the like icon. Only when that call returns true
 * does it rebuild the Lvl1Comment stored in the adapter list at position, with the like flag
 * flipped and the count moved by one. It then writes the result back into both the list and the
 * shared Ref, refreshes the count label, and notifies the adapter's uiListener.
 */
package com.obrino.fennelin.ui.circle.detail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.utils.zip
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment

class HeadHolderLikeClickListener (
    private val data: Ref.ObjectRef<Lvl1Comment>,
    private val holder: CommentDetailAdapter.HeadHolder,
    private val detail: PublicCircleDetail,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both values are read before anything changes, so every later step, including the
        // callback argument, works from the state before the click.
        val hasLiked = data.element!!.didILike
        val likeCount = data.element!!.likesCount

        if (PublicCircleDetailAnimatorHelper.performPraiseAnimation(
                hasLiked,
                holder.itemView.findViewById<ImageView>(R.id.comment_like_iv)
            )
        ) {
            var builder =
            ((holder.adapter.list[position] as PublicCircleDetail).content as Lvl1Comment)
                .toBuilder()
                .setDidILike(!hasLiked)
            // When the current user's circle_user_id equals the adapter's authorUserId, the
            // author-like flag and the author_like badge follow the same toggle as the like
            // itself.
            if (holder.adapter.authorUserId == holder.adapter.currentUserInfo.circle_user_id){
                builder = builder.setDidAuthorLike(!hasLiked)
                holder.itemView.findViewById<LinearLayout>(R.id.author_like).visibility =
                    if (!hasLiked) View.VISIBLE else View.GONE
            }

            // The new count is based on data.element rather than on the list entry: 4 likes not
            // yet liked becomes 5, and 1 like already liked becomes 0.
            if (!hasLiked) {
                builder = builder.setLikesCount(likeCount + 1)
            } else {
                builder = builder.setLikesCount(likeCount - 1)
            }

            (holder.adapter.list[position] as PublicCircleDetail).content = builder.build()

            data.element = (holder.adapter.list[position] as PublicCircleDetail).content as Lvl1Comment
            val newLikeCount = data.element!!.likesCount
            // At zero, for example after the only like is removed, the label is hidden instead of
            // showing a count.
            if (newLikeCount > 0) {
                holder.itemView.findViewById<TextView>(R.id.comment_like_count).visible()
                holder.itemView.findViewById<TextView>(R.id.comment_like_count).text = newLikeCount.zip
            } else {
                holder.itemView.findViewById<TextView>(R.id.comment_like_count).invisible()
            }
            holder.adapter.uiListener?.onPraiseComment(!hasLiked, data.element!!.commentId)
        }
    }
}
