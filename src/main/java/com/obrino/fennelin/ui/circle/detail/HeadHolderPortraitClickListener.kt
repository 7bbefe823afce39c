/*
 * Forwards a tap on the top-level comment's portrait to the adapter's uiListener with the
 * commenter's circleUserId; nothing happens if uiListener is null.
 */
package com.obrino.fennelin.ui.circle.detail

import android.view.View
import com.obrino.fennelin.localmodel.PublicCircleDetail
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment

class HeadHolderPortraitClickListener(
    private val data: Ref.ObjectRef<Lvl1Comment>,
    private val holder: CommentDetailAdapter.HeadHolder,
    private val detail: PublicCircleDetail,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.uiListener?.onClickPortrait(data.element!!.user.circleUserId)
    }
}
