package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.PublicCircleDetail
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment

/**
 * Decides whether the "more" control is shown for a comment's text. It records the outcome per
 * `commentId` in `showMoreCache`.
 */
internal class ShowMoreRunnable(
    private val data: Ref.ObjectRef<Lvl1Comment>,
    private val holder: PublicCircleDetailAdapter.CommentHolder,
    private val detail: PublicCircleDetail,
    private val position: Int
) : Runnable {
    override fun run() {
        // Measures the comment_content view as it is when run.
        if (PublicCircleCommentHelper.shouldShowViewMore(holder.itemView.findViewById(R.id.comment_content))) {
            holder.adapter.showMoreCache[data.element.commentId] = true
            holder.itemView.findViewById<View>(R.id.more).visible()
            holder.itemView.findViewById<View>(R.id.more)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (CircleUtils.checkCircleAccountStatus(holder.context as Activity)) {

                            return
                        }
                        if (holder.adapter.block) {
                            return
                        }
                        holder.adapter.moreOpenCache[data.element.commentId] = true

                        holder.itemView.findViewById<TextView>(R.id.comment_content).apply {
                            maxLines = Int.MAX_VALUE
                        }
                        holder.itemView.findViewById<View>(R.id.more).gone()

                    }
                })


        } else {
            // False is stored as well, so every comment checked has an entry.
            holder.adapter.showMoreCache[data.element.commentId] = false
            holder.itemView.findViewById<View>(R.id.more).gone()
        }
    }
}
