package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.dialog.CommentDialog
import com.obrino.fennelin.localmodel.PublicCircleDetail
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment

/**
 * Opens the comment action dialog on long press. It always returns true, so no ordinary click
 * follows the long press.
 */
internal class CommentLongClickListener(
    val data: Ref.ObjectRef<Lvl1Comment>,
    val holder: PublicCircleDetailAdapter.CommentHolder,
    private val detail: PublicCircleDetail,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // When the account check returns true, the press is consumed without showing the dialog.
        if (CircleUtils.checkCircleAccountStatus(holder.context as Activity)) {
            return true
        }
        val dialog = CommentDialog()
        // Reads the comment from the adapter list at `position`, so it reflects any update made
        // there by the like handler.
        val comment = holder.adapter.list[position].content as Lvl1Comment
        dialog.content = comment.user.name + ":" + comment.content
        dialog.clickByUser =
            comment.user.circleUserId == holder.adapter.currentUserInfo.circle_user_id
        dialog.clickByAuthor =
            holder.adapter.currentUserInfo.circle_user_id == holder.adapter.authorUserId
        dialog.listener = CommentDialogCallback(this, comment)
        dialog.show(holder.adapter.fm, "")
        return true
    }
}
