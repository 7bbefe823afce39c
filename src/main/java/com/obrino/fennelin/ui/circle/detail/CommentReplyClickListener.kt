/*
 * Turns a tap on a level-one comment into a reply request sent through the adapter's UI listener.
 * The request is dropped when the circle account status check returns true or the adapter is
 * blocked.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.localmodel.PublicCircleDetail
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment

internal class CommentReplyClickListener(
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
        // Comments written by the current user get no reply. For other comments, the row position
        // is stored on the adapter before the listener call.
        if (data.element.user.circleUserId != holder.adapter.currentUserInfo.circle_user_id) {
            holder.adapter.replyPosition = position
            holder.adapter.uiListener?.replyComment(data.element.commentId, data.element.user, false)
        }
    }
}
