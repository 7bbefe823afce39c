package com.obrino.fennelin.ui.circle.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.dialog.CommentDialog
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ui.fragment.circle.ReportPostActivity
import fennelin.api.circle.v1.Lvl1Comment

internal class CommentDialogCallback(private val owner: CommentLongClickListener) :
    CommentDialog.DislikeDialogCallBack {
    /**
     * The reply starts 300 ms later, posted to the content view's message queue.
     */
    override fun reply() {
        owner.v.findViewById<TextView>(R.id.comment_content_inner)
            .postDelayed(ReplyRunnable(this), 300)

    }


    override fun copy() {
        val cm = owner.holder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies only the reply text, without the "name:" prefix shown in the dialog.
        val mClipData = ClipData.newPlainText("content", owner.item.content)
        cm.setPrimaryClip(mClipData)
        owner.holder.adapter.uiListener?.showTips("Copied")
    }

    override fun report() {
        ReportPostActivity.startReportActivity(owner.holder.context, 1, owner.item.commentId)
    }

    override fun delete() {
        val d = owner.holder.adapter.list[0]
        // Row 0 of the adapter list holds the parent comment, so the reply's index is position -
        // 1.
        d.content = (d.content as Lvl1Comment).toBuilder().removeLvl2Reply(owner.position - 1)
            .build()
        owner.holder.adapter.list.removeAt(owner.position)
        // The row stays on screen as a "Comment deleted" placeholder, with its actions hidden and
        // long press removed.
        owner.v.findViewById<TextView>(R.id.comment_content_inner).text = "Comment deleted"
        owner.v.findViewById<TextView>(R.id.comment_content_inner).setTextColor(owner.holder.adapter.red)

        owner.v.findViewById<LinearLayout>(R.id.inner_author_like).gone()
        owner.v.findViewById<TextView>(R.id.inner_more).gone()
        owner.v.findViewById<LinearLayout>(R.id.comment_like_inner).gone()
        owner.v.findViewById<LinearLayout>(R.id.content_container_inner).setOnLongClickListener(null)
        owner.holder.adapter.uiListener?.deleteComment(owner.item.commentId)
        owner.holder.adapter.checkNeedFinish()
    }
}
