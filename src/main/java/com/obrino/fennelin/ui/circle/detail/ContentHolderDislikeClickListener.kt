/*
 * Forwards a dislike click from a content holder to the adapter's UI listener, unless the account
 * check returns true or the adapter's block flag is set.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View

import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.localmodel.PublicCircleDetail

internal class ContentHolderDislikeClickListener(
    private val holder: PublicCircleDetailAdapter.ContentHolder,
    private val detail: PublicCircleDetail
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The holder's context must be an Activity, or this cast throws.
        if (CircleUtils.checkCircleAccountStatus(holder.context as Activity)) return

        if (holder.adapter.block) {
            return
        }
        holder.adapter.uiListener?.dislike()
    }
}
