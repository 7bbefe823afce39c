package com.obrino.fennelin.ui.circle.detail

import android.view.View
import com.obrino.fennelin.dialog.CommentDialog
import com.obrino.fennelin.localmodel.PublicCircleDetail
import fennelin.api.circle.v1.Lvl2ReplyComment

internal class CommentLongClickListener(
    val item: Lvl2ReplyComment,
    val v: View,
    val holder: CommentDetailAdapter.ItemHolder,
    val detail: PublicCircleDetail,
    val position: Int
) : View.OnLongClickListener {
    /**
     * Returning true consumes the long press, so the row's plain click does not also fire.
     */
    override fun onLongClick(v: View?): Boolean {
        val dialog = CommentDialog()
        dialog.content = "${item.user.name}:${item.content}"
        // True when the viewer wrote the post, whoever wrote this reply.
        dialog.clickByAuthor = holder.adapter.currentUserInfo.circle_user_id == holder.adapter.authorUserId
        dialog.clickByUser = item.user.circleUserId == holder.adapter.currentUserInfo.circle_user_id
        dialog.listener = CommentDialogCallback(this)
        dialog.show(holder.adapter.fm, "")
        return true
    }

}
