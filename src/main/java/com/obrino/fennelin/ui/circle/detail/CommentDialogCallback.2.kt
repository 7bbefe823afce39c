package com.obrino.fennelin.ui.circle.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.obrino.fennelin.R
import com.obrino.fennelin.dialog.CommentDialog
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.ui.fragment.circle.ReportPostActivity
import fennelin.api.circle.v1.Lvl1Comment

/**
 * Dialog actions for one level-2 reply, reaching the adapter through the long-click listener's
 * handler and holder.
 */
internal class CommentDialogCallback(private val listener: CommentLongClickListener) : CommentDialog.DislikeDialogCallBack {

  override fun reply() {
    // Reply reuses the container's own click handler, fired 300 ms later rather than at once.
    listener.itemView.findViewById<TextView>(R.id.comment_content_inner).postDelayed({
      listener.itemView.findViewById<LinearLayout>(R.id.content_container).performClick()
    }, 300L)
  }

  override fun copy() {
    val clipboardManager = listener.handler.holder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Only the reply text is copied, without the "name:" prefix shown in the dialog.
    clipboardManager.setPrimaryClip(ClipData.newPlainText("content", listener.item.content))
    listener.handler.holder.adapter.uiListener?.showTips("Copied")
  }

  override fun report() {
    ReportPostActivity.startReportActivity(
        listener.handler.holder.context,
        1,
        listener.item.commentId
    )
  }

  override fun delete() {
    val alertDialog = AlertDialog.Builder(listener.handler.holder.context).create()
    alertDialog.setTitle("Delete comment?")
    // Proto messages are immutable, so the outer Lvl1Comment is rebuilt without the reply at
    // position; position must still match that reply's index.
    alertDialog.setButton(
        AlertDialog.BUTTON_POSITIVE,
        "Delete"
    ) { _, _ ->
      (listener.handler.holder.adapter.list[listener.handler.outPosition] as PublicCircleDetail).content =
          ((listener.handler.holder.adapter.list[listener.handler.outPosition] as PublicCircleDetail).content as Lvl1Comment).toBuilder()
              .removeLvl2Reply(
                  listener.position
              ).build()
      // The row is marked deleted in place, and like, more, author-like and long-press are
      // disabled, so the removed reply cannot be acted on again.
      listener.itemView.findViewById<TextView>(R.id.comment_content_inner).text = "Comment deleted"
      listener.itemView.findViewById<TextView>(R.id.comment_content_inner).setTextColor(
          listener.handler.holder.adapter.red
      )
      listener.itemView.findViewById<LinearLayout>(R.id.comment_like_inner).gone()
      listener.itemView.findViewById<TextView>(R.id.inner_more).gone()
      listener.itemView.findViewById<LinearLayout>(R.id.inner_author_like).gone()
      listener.itemView.findViewById<LinearLayout>(R.id.content_container).setOnLongClickListener(
          null
      )
      // The delete callback runs after the local edit; with a null uiListener only local state
      // changes.
      listener.handler.holder.adapter.uiListener?.deleteComment(listener.item.commentId)
      listener.handler.holder.adapter.notifyDelete()
    }
    alertDialog.setButton(
        AlertDialog.BUTTON_NEGATIVE,
        "Cancel",
        DeleteCancelListener
    )
    alertDialog.show()
  }
}
