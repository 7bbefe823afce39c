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
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment

/**
 * Toggles the current user's like on a comment and updates the row without a rebind.
 */
internal class CommentLikeClickListener(
    private val data: Ref.ObjectRef<Lvl1Comment>,
    private val holder: PublicCircleDetailAdapter.CommentHolder,
    private val detail: PublicCircleDetail,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        if (CircleUtils.checkCircleAccountStatus(holder.context as Activity)) {

            return
        }
        if (holder.adapter.block) {
            return
        }
        // Both values are read before toggling, so the new state is the inverse of `isLiked`.
        val isLiked = data.element.didILike
        val likesCount = data.element.likesCount
        // When the animation call returns false, nothing changes and the listener is not notified.
        if (PublicCircleDetailAnimatorHelper.performPraiseAnimation(
                isLiked,
                holder.itemView.findViewById<ImageView>(R.id.comment_like_iv)
            )
        ) {
            val comment = holder.adapter.list[position].content as Lvl1Comment
            // The comment is replaced through its builder instead of being edited in place.
            val commentBuilder = comment.toBuilder().setDidILike(!isLiked)
            // The author-like badge changes only when the current user is the post author.
            if (holder.adapter.authorUserId == holder.adapter.currentUserInfo.circle_user_id) {
                commentBuilder.didAuthorLike = !isLiked
                holder.itemView.findViewById<LinearLayout>(R.id.author_like).visibility =
                    if (!isLiked) View.VISIBLE else View.GONE
            }
            if (!isLiked) {
                // For example, 5 likes become 6 on like and 4 on unlike.
                commentBuilder.likesCount = likesCount + 1
            } else {
                commentBuilder.likesCount = likesCount - 1
            }
            val newComment = commentBuilder.build()

            holder.adapter.list[position].content = newComment
            // Writing back to the shared ref keeps the other listeners holding `data` on the new
            // comment.
            data.element = holder.adapter.list[position].content as Lvl1Comment

            if (data.element.likesCount > 0) {
                holder.itemView.findViewById<TextView>(R.id.comment_like_count).visible()
                holder.itemView.findViewById<TextView>(R.id.comment_like_count).text =
                    data.element.likesCount.getZip()
            } else {
                // Invisible rather than gone, so the count's layout space is kept when it reaches
                // 0.
                holder.itemView.findViewById<TextView>(R.id.comment_like_count).invisible()
            }

            holder.adapter.uiListener?.onPraiseComment(!isLiked, data.element.commentId)
        }
    }

}
