/*
 * Forwards a tap on a reply's portrait to the adapter's uiListener with the reply author's
 * circleUserId, doing nothing when uiListener is null.
 */
package com.obrino.fennelin.ui.circle.detail

import android.view.View
import com.obrino.fennelin.localmodel.PublicCircleDetail
import fennelin.api.circle.v1.Lvl2ReplyComment

class ItemHolderPortraitClickListener(
    private val item: Lvl2ReplyComment,
    private val holder: CommentDetailAdapter.ItemHolder,
    private val detail: PublicCircleDetail,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.uiListener?.onClickPortrait(item.user.circleUserId)
    }
}
