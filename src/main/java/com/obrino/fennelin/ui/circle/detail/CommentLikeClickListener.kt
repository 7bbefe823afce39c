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
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment

/**
 * outPosition is the parent comment's row; position - 1 is the reply's index inside it.
 */
internal class CommentLikeClickListener(
    private val outPosition: Int,
    private val v: View,
    private val item: Lvl2ReplyComment,
    private val holder: CommentDetailAdapter.ItemHolder,
    private val detail: PublicCircleDetail,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val didILike = (holder.adapter.list[outPosition].content as Lvl1Comment).getLvl2Reply(position - 1).didILike
        val likesCount = (holder.adapter.list[outPosition].content as Lvl1Comment).getLvl2Reply(position - 1).likesCount
        // State changes only when the animation helper returns true.
        if (PublicCircleDetailAnimatorHelper.performPraiseAnimation(
                didILike,
                v.findViewById<ImageView>(R.id.comment_like_iv_inner)
            )
        ) {
            val builder = (holder.adapter.list[outPosition].content as Lvl1Comment).getLvl2Reply(position - 1).toBuilder().setDidILike(!didILike)
            // When the viewer wrote the post, their like is also the author's like, so both flags
            // flip together.
            if (holder.adapter.authorUserId == holder.adapter.currentUserInfo.circle_user_id) {
                builder.setDidAuthorLike(!didILike)
                v.findViewById<LinearLayout>(R.id.inner_author_like).setVisibility(if (didILike) View.GONE else View.VISIBLE)
            }

            // E.g. 5 likes, already liked: tap gives 4; not liked: 6.
            builder.setLikesCount(if (didILike) likesCount - 1 else likesCount + 1)
            // Protobuf messages are immutable, so the parent comment is rebuilt with the replaced
            // reply.
            holder.adapter.list[outPosition].content = (holder.adapter.list[outPosition].content as Lvl1Comment).toBuilder().setLvl2Reply(
                position - 1 , builder.build()
            ).build()
            val comment = (holder.adapter.list[outPosition].content as Lvl1Comment).getLvl2Reply(position - 1)
            if (comment.likesCount > 0) {
                v.findViewById<TextView>(R.id.comment_like_count_inner).visible()
                v.findViewById<TextView>(R.id.comment_like_count_inner).text =
                    "${comment.likesCount.zip}"
            } else {
                // Invisible rather than gone, so the row keeps its layout at zero likes.
                v.findViewById<TextView>(R.id.comment_like_count_inner).invisible()
            }
            holder.adapter.uiListener?.onPraiseComment(!didILike, item.commentId)
        }
    }

}
