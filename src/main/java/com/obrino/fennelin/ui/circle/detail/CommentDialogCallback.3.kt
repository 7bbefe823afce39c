package com.obrino.fennelin.ui.circle.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.obrino.fennelin.R
import com.obrino.fennelin.dialog.CommentDialog
import com.obrino.fennelin.ui.fragment.circle.ReportPostActivity
import fennelin.api.circle.v1.Lvl1Comment

/**
 * Actions chosen in the long-press dialog for one comment. `lvl1Comment` is the snapshot read from
 * the adapter list when the dialog opened.
 */
internal class CommentDialogCallback(
    private val listener: CommentLongClickListener,
    private val lvl1Comment: Lvl1Comment
) : CommentDialog.DislikeDialogCallBack {
    override fun reply() {
        val replyButton = listener.holder.itemView.findViewById<TextView>(R.id.comment_content)
        // The reply runs 300 ms later, posted on the comment text view's queue rather than run at
        // once.
        replyButton.postDelayed(ReplyRunnable(this), 300)
    }

    override fun copy() {
        val cmb =
            listener.holder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies only the comment text, without the user name shown in the dialog.
        val mClipData = ClipData.newPlainText("content", lvl1Comment.content)
        cmb.setPrimaryClip(mClipData)
        listener.holder.adapter.uiListener?.showTips("Copied")
    }

    override fun report() {
        // The comment id comes from the shared ref `listener.data`, not from the dialog's
        // snapshot.
        ReportPostActivity.startReportActivity(
            listener.holder.context,
            1,
            listener.data.element.commentId
        )
    }

    override fun delete() {
        val dialog = AlertDialog.Builder(listener.holder.context).create()
        dialog.setTitle("Delete comment?")
        // Only the positive button deletes. Either button dismisses the dialog.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Delete", DeleteClickListener(this))
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", NoOpClickListener)
        dialog.show()
    }
}
