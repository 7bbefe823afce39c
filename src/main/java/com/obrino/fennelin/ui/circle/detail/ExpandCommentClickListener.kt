/*
 * Expands a line-limited level-one comment in place when it is tapped. It first runs the same
 * account status and adapter block checks that the reply listener uses.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.localmodel.PublicCircleDetail
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment

internal class ExpandCommentClickListener(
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
        // Records the expansion in the adapter's cache, keyed by comment id rather than by row
        // position.
        holder.adapter.moreOpenCache[data.element.commentId] = true

        holder.itemView.findViewById<TextView>(R.id.comment_content).apply {
            // Int.MAX_VALUE lifts the line limit so the full text shows, and the more button is
            // then hidden.
            maxLines = Int.MAX_VALUE
        }
        holder.itemView.findViewById<View>(R.id.more).gone()
    }
}
