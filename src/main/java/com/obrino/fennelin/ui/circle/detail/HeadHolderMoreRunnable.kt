/*
 * Decides whether the top-level comment's text needs a "more" link by asking
 * PublicCircleCommentHelper.shouldShowViewMore about the comment_content view; when the answer is
 * false, the link is hidden.
 */
package com.obrino.fennelin.ui.circle.detail

import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.PublicCircleDetail

internal class HeadHolderMoreRunnable(
    private val holder: CommentDetailAdapter.HeadHolder,
    private val detail: PublicCircleDetail,
    private val position: Int
) : Runnable {
    override fun run() {
        val content = holder.itemView.findViewById<TextView>(R.id.comment_content)
        if (PublicCircleCommentHelper.shouldShowViewMore(content)) {
            holder.itemView.findViewById<TextView>(R.id.more).visible()
            // Tapping the link raises the line limit to Integer.MAX_VALUE so the full text shows,
            // then hides the link itself.
            holder.itemView.findViewById<TextView>(R.id.more).setOnClickListener {
                holder.itemView.findViewById<TextView>(R.id.comment_content).maxLines = Integer.MAX_VALUE
                holder.itemView.findViewById<TextView>(R.id.more).gone()
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.more).gone()
        }
    }
}
