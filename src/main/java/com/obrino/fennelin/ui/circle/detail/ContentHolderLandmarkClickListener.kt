/*
 * Forwards a landmark click to the adapter's UI listener with the post's place id, with no account
 * or block check; a null listener makes it a no-op.
 */
package com.obrino.fennelin.ui.circle.detail

import android.view.View

import com.obrino.fennelin.localmodel.PublicCircleDetail

import fennelin.api.circle.v1.PostDetail

internal class ContentHolderLandmarkClickListener(
    private val data: PostDetail,
    private val holder: PublicCircleDetailAdapter.ContentHolder,
    private val detail: PublicCircleDetail
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.uiListener?.landmarkClick(data.place.id)
    }
}
