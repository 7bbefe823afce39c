/*
 * Starts a reply to a reply row in the comment detail. It first stores the row's position as the
 * adapter's replyPosition. Tapping one's own reply does nothing.
 */
package com.obrino.fennelin.ui.circle.detail

import android.view.View
import com.obrino.fennelin.localmodel.PublicCircleDetail
import fennelin.api.circle.v1.Lvl2ReplyComment

internal class ReplyClickListener(
    private val item: Lvl2ReplyComment,
    private val holder: CommentDetailAdapter.ItemHolder,
    private val detail: PublicCircleDetail,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (item.user.circleUserId != holder.adapter.currentUserInfo.circle_user_id) {
            holder.adapter.replyPosition = position
            holder.adapter.uiListener?.replyComment(item.commentId, item.user, true)
        }
    }

}
