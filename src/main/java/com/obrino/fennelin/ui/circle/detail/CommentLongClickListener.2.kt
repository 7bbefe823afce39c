package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.dialog.CommentDialog
import fennelin.api.circle.v1.Lvl2ReplyComment

internal class CommentLongClickListener(
  val handler: ReplyItemHandler,
  val item: Lvl2ReplyComment,
  val itemView: View,
  val position: Int
) : View.OnLongClickListener {
  /**
   * Every path returns true, consuming the long press even when the account check blocks it.
   */
  override fun onLongClick(v: View?): Boolean {
    if (CircleUtils.checkCircleAccountStatus(handler.holder.context as Activity)) {
      return true
    }
    val dialog = CommentDialog()
    dialog.setContent("${item.user.name}:${item.content}")
    // Passes true when the viewer wrote this reply, and below, when the viewer is the post's
    // author.
    dialog.setClickByUser(item.user.circleUserId == handler.holder.adapter.currentUserInfo.circle_user_id)
    dialog.setClickByAuthor(handler.holder.adapter.currentUserInfo.circle_user_id == handler.holder.adapter.authorUserId)
    dialog.setListener(CommentDialogCallback(this))
    dialog.show(handler.holder.adapter.fm, "")
    return true
  }
}
