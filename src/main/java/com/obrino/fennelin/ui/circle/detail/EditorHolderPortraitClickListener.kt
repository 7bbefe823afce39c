/*
 * Forwards a portrait click in the editor holder to the adapter's UI listener with the current
 * user's circle_user_id, unless the account check returns true or the adapter's block flag is set.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View

import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.localmodel.PublicCircleDetail

internal class EditorHolderPortraitClickListener(
    private val holder: PublicCircleDetailAdapter.EditorHolder,
    private val detail: PublicCircleDetail
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (CircleUtils.checkCircleAccountStatus(holder.context as Activity)) return

        if (holder.adapter.block) {
            return
        }
        holder.adapter.uiListener?.onClickPortrait(holder.adapter.currentUserInfo.circle_user_id)
    }
}
