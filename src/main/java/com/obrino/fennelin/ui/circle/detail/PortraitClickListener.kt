/*
 * Forwards a tap on a comment's portrait to the UI listener with the commenter's circle user id,
 * once the account check and block flag allow it.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAdapter.CommentHolder
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment

internal class PortraitClickListener(
  private val data: Ref.ObjectRef<Any>,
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
    // data.element is read at tap time and must be a Lvl1Comment; nothing happens when uiListener
    // is null.
    holder.adapter.uiListener?.onClickPortrait(
      (data.element as Lvl1Comment).user.circleUserId
    )
  }
}
