/*
 * Opens a CommentDialog when the top-level comment is long-pressed. The dialog is filled with the
 * commenter's name and text, plus flags for whether the viewer is the author and whether the
 * viewer wrote this comment. The dialog's callback carries out reply, copy, report and delete
 * through the holder's views, the system clipboard, ReportPostActivity and the adapter's
 * uiListener.
 */
package com.obrino.fennelin.ui.circle.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.dialog.CommentDialog
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.ui.fragment.circle.ReportPostActivity
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.ResourceStatusEnum

internal class HeadHolderLongClickListener(
    private val data: Ref.ObjectRef<Lvl1Comment>,
    private val holder: CommentDetailAdapter.HeadHolder,
    private val detail: PublicCircleDetail,
    private val position: Int
): View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val dialog = CommentDialog()
        val item = (holder.adapter.list[position] as PublicCircleDetail).content as Lvl1Comment
        dialog.content = item.user.name + ":" + item.content
        // clickByAuthor compares the viewer with the adapter's authorUserId, while clickByUser
        // compares the viewer with the comment's own writer.
        dialog.clickByAuthor = holder.adapter.currentUserInfo.circle_user_id == holder.adapter.authorUserId
        dialog.clickByUser = item.user.circleUserId == holder.adapter.currentUserInfo.circle_user_id
        dialog.listener = object : CommentDialog.DislikeDialogCallBack {
            override fun reply() {
                // Reply waits 300 ms and then fakes a tap on content_container, so the reply goes
                // through that container's own click handling.
                holder.itemView.findViewById<TextView>(R.id.comment_content).postDelayed(
                    {
                        holder.itemView.findViewById<LinearLayout>(R.id.content_container).performClick()
                    },
                    300
                )
            }

            override fun copy() {
                val clipboard: ClipboardManager =
                    holder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("content", item.content)
                clipboard.setPrimaryClip(clip)
                holder.adapter.uiListener?.showTips("Copied")
            }

            override fun report() {
                ReportPostActivity.startReportActivity(holder.context, 1, data.element!!.commentId)
            }

            // Delete marks the entry at list index 0 as deleted locally, reports the comment id to
            // uiListener, and then calls checkNeedFinish on the adapter.
            override fun delete() {
                (holder.adapter.list[0] as PublicCircleDetail).content =
                    ((holder.adapter.list[0] as PublicCircleDetail).content as Lvl1Comment).toBuilder()
                        .setStatus(ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED).build()
                holder.adapter.uiListener?.deleteComment(data.element!!.commentId)
                holder.adapter.checkNeedFinish()
            }

        }
        dialog.show(holder.adapter.fm, "")
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // touch.
        return true
    }
}
