package com.obrino.fennelin.ui.circle.detail

import android.view.View
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import fennelin.api.circle.v1.Lvl2ReplyComment

internal class ShowMoreRunnable(
  val handler: ReplyItemHandler,
  val itemView: View,
  val item: Lvl2ReplyComment
) : Runnable {
  override fun run() {
    // Both branches write showMoreCache, so every checked reply gets a stored true or false.
    if (PublicCircleCommentHelper.shouldShowViewMore(itemView.findViewById<TextView>(R.id.comment_content_inner))) {
      handler.holder.adapter.showMoreCache[item.commentId] = true
      itemView.findViewById<TextView>(R.id.inner_more).visible()
      // The click listener takes this runnable to reach its handler, item and view.
      itemView.findViewById<TextView>(R.id.inner_more).setOnClickListener(MoreClickListener(this))
    } else {
      handler.holder.adapter.showMoreCache[item.commentId] = false
      itemView.findViewById<TextView>(R.id.inner_more).gone()
    }
  }
}
