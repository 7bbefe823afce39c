/*
 * Carries out the reply, copy, report and delete actions picked in a comment's long-press dialog,
 * branching on the listener's kind to reach the right adapter, context and row views. Reply defers
 * a click on the row by 300 ms. Copy and report work from the reply item or, for kind 3, from the
 * comment data. Delete edits the parent Lvl1Comment so that it no longer holds the reply. It then
 * rewrites the row in place as "Comment deleted", hides its like and more controls, and passes the
 * comment id to uiListener.
 */
package com.obrino.fennelin.ui.circle.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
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
 * Actions chosen in the long-press dialog of one comment, for the row its [CommentLongClickListener]
 * was built for (see its kind). For a first-level comment (kind 3), `lvl1Comment` is the snapshot
 * read from the adapter list when the dialog opened.
 */
internal class CommentDialogCallback(val listener: CommentLongClickListener) :
    CommentDialog.DislikeDialogCallBack {

    /**
     * Only the two-argument constructor sets this, and only copy reads it, for kind 3; reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var lvl1Comment: Lvl1Comment

    /**
     * Used for kind 3 rows, so copy can read the comment text captured when the dialog opened.
     */
    constructor(listener: CommentLongClickListener, lvl1Comment: Lvl1Comment) : this(listener) {
        this.lvl1Comment = lvl1Comment
    }

    /**
     * Each branch posts its work 300 ms later on a view of the row, so it runs after this callback
     * has returned.
     */
    override fun reply() {
        when (listener.kind) {
            1 -> listener.itemView.findViewById<TextView>(R.id.comment_content_inner)
                .postDelayed(ItemHolderContentRunnable(this), 300)
            // Clicking content_container fires whatever click listener the inner reply row has on
            // it.
            2 -> listener.itemView.findViewById<TextView>(R.id.comment_content_inner).postDelayed({
                listener.itemView.findViewById<LinearLayout>(R.id.content_container).performClick()
            }, 300L)
            else -> {
                // For a first-level comment the click is posted on the holder's comment_content
                // view, not on itemView.
                val replyButton = listener.holder.itemView.findViewById<TextView>(R.id.comment_content)
                replyButton.postDelayed(PerformClickRunnable(this), 300)
            }
        }
    }

    override fun copy() {
        // Kind 1 and kind 2 rows reach their context through different holders; kind 3 uses the
        // comment holder itself.
        val context = when (listener.kind) {
            1 -> listener.itemHolder.context
            2 -> listener.handler.holder.context
            else -> listener.holder.context
        }
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies only the comment text, without the "name:" prefix shown in the dialog.
        val mClipData = ClipData.newPlainText("content", if (listener.kind == 3) lvl1Comment.content else listener.item.content)
        cm.setPrimaryClip(mClipData)
        // With no uiListener the text is still copied; only the tip is skipped.
        when (listener.kind) {
            1 -> listener.itemHolder.adapter.uiListener?.showTips("Copied")
            2 -> listener.handler.holder.adapter.uiListener?.showTips("Copied")
            else -> listener.holder.adapter.uiListener?.showTips("Copied")
        }
    }

    /**
     * Kinds 1 and 2 report the reply's id. Kind 3 takes the id from data.element, the shared
     * reference that the like listener keeps current. The second argument is 1 in all three cases.
     */
    override fun report() {
        when (listener.kind) {
            1 -> ReportPostActivity.startReportActivity(listener.itemHolder.context, 1, listener.item.commentId)
            2 -> ReportPostActivity.startReportActivity(
                listener.handler.holder.context,
                1,
                listener.item.commentId
            )
            else -> ReportPostActivity.startReportActivity(
                listener.holder.context,
                1,
                listener.data.element.commentId
            )
        }
    }

    /**
     * Kind 1 deletes at once, without asking. Kinds 2 and 3 show a confirmation dialog first.
     */
    override fun delete() {
        when (listener.kind) {
            1 -> deleteDetailReply()
            2 -> deleteInnerReply()
            else -> {
                val dialog = AlertDialog.Builder(listener.holder.context).create()
                dialog.setTitle("Delete comment?")
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Delete", DeleteConfirmListener(this))
                // Cancel does nothing beyond closing the dialog.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", NoOpClickListener)
                dialog.show()
            }
        }
    }

    private fun deleteDetailReply() {
        // Row 0 holds the parent comment and the reply rows follow it, so the reply's index is
        // position - 1. For example, position 3 removes reply 2 from the proto and row 3 from the
        // list.
        val headRow = listener.itemHolder.adapter.list[0]
        // The proto message is immutable, so the parent is rebuilt without the reply and stored
        // back into the row.
        headRow.content = (headRow.content as Lvl1Comment).toBuilder().removeLvl2Reply(listener.position - 1)
            .build()
        // The reply's own row is dropped from the data, but its view stays on screen and is
        // rewritten below.
        listener.itemHolder.adapter.list.removeAt(listener.position)
        listener.itemView.findViewById<TextView>(R.id.comment_content_inner).text = "Comment deleted"
        listener.itemView.findViewById<TextView>(R.id.comment_content_inner).setTextColor(listener.itemHolder.adapter.red)

        // Hides the author-like badge, the more label and the like button so the deleted row
        // offers no actions.
        listener.itemView.findViewById<LinearLayout>(R.id.inner_author_like).gone()
        listener.itemView.findViewById<TextView>(R.id.inner_more).gone()
        listener.itemView.findViewById<LinearLayout>(R.id.comment_like_inner).gone()
        // Clearing the long-click listener stops the dialog from opening again on the deleted row.
        listener.itemView.findViewById<LinearLayout>(R.id.content_container_inner).setOnLongClickListener(null)
        listener.itemHolder.adapter.uiListener?.deleteComment(listener.item.commentId)
        // Runs after the list has shrunk and the server-side delete has been requested.
        listener.itemHolder.adapter.checkNeedFinish()
    }

    /**
     * Asks for confirmation first; all edits happen in the positive button's handler.
     */
    private fun deleteInnerReply() {
        val alertDialog = AlertDialog.Builder(listener.handler.holder.context).create()
        alertDialog.setTitle("Delete comment?")
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            "Delete"
        ) { _, _ ->
            (listener.handler.holder.adapter.list[listener.handler.outPosition] as PublicCircleDetail).content =
                ((listener.handler.holder.adapter.list[listener.handler.outPosition] as PublicCircleDetail).content as Lvl1Comment).toBuilder()
                    .removeLvl2Reply(
                        listener.position
                    ).build()
            listener.itemView.findViewById<TextView>(R.id.comment_content_inner).text = "Comment deleted"
            listener.itemView.findViewById<TextView>(R.id.comment_content_inner).setTextColor(
                listener.handler.holder.adapter.red
            )
            listener.itemView.findViewById<LinearLayout>(R.id.comment_like_inner).gone()
            listener.itemView.findViewById<TextView>(R.id.inner_more).gone()
            listener.itemView.findViewById<LinearLayout>(R.id.inner_author_like).gone()
            // This row type carries its long-click listener on content_container, not
            // content_container_inner.
            listener.itemView.findViewById<LinearLayout>(R.id.content_container).setOnLongClickListener(
                null
            )
            listener.handler.holder.adapter.uiListener?.deleteComment(listener.item.commentId)
            // Called last, after the data, the row views and the uiListener call are all done.
            listener.handler.holder.adapter.notifyDelete()
        }
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            "Cancel",
            NoOpClickListener
        )
        alertDialog.show()
    }
}
