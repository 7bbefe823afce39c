/*
 * Expands a collapsed second-level reply when its "more" control is tapped, unless the account
 * check or the adapter's block flag stops it.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.ext.gone

internal class MoreClickListener(private val runnable: ShowMoreRunnable) : View.OnClickListener {
  override fun onClick(v: View?) {
    // A true result from the account check aborts the tap.
    if (CircleUtils.checkCircleAccountStatus(runnable.handler.holder.context as Activity)) {
      return
    }
    if (runnable.handler.holder.adapter.block) {
      return
    }
    // The expansion is recorded per reply commentId before the full text is shown.
    runnable.handler.holder.adapter.moreOpenCache[runnable.item.commentId] = true
    runnable.itemView.findViewById<TextView>(R.id.comment_content_inner).maxLines =
        Int.MAX_VALUE
    runnable.itemView.findViewById<TextView>(R.id.inner_more).gone()
  }
}
