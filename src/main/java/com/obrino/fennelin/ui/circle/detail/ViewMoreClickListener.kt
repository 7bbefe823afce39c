/*
 * Passes a first-level comment and its list position to the UI listener's view-more handler when
 * tapped, once the account check and block flag allow it.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAdapter.CommentHolder
import fennelin.api.circle.v1.Lvl1Comment

internal class ViewMoreClickListener(
  private val holder: CommentHolder,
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
    // The entry is read at tap time, so position must still index a PublicCircleDetail holding a
    // Lvl1Comment or the casts throw.
    holder.adapter.uiListener?.onClickViewMore(
        (holder.adapter.list[position] as PublicCircleDetail).content as Lvl1Comment,
        position
    )
  }
}
