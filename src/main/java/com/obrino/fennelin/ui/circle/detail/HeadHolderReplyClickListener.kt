/*
 * Starts a reply to the top-level comment when tapped, but only when someone other than the
 * current user wrote it; taps on one's own comment do nothing.
 */
package com.obrino.fennelin.ui.circle.detail

import android.view.View
import com.obrino.fennelin.localmodel.PublicCircleDetail
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment

class HeadHolderReplyClickListener(
    private val data: Ref.ObjectRef<Lvl1Comment>,
    private val holder: CommentDetailAdapter.HeadHolder,
    private val detail: PublicCircleDetail,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (data.element!!.user.circleUserId != holder.adapter.currentUserInfo.circle_user_id) {
            // replyPosition is stored before replyComment is called, so it is already set when the
            // listener runs.
            holder.adapter.replyPosition = position
            holder.adapter.uiListener?.replyComment(
                data.element!!.commentId,
                data.element!!.user,
                false
            )
        }
    }
}
