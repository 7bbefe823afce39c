/*
 * Forwards a topic click to the adapter's UI listener with the first topic's id, name and mention
 * count, unless the adapter's block flag is set.
 */
package com.obrino.fennelin.ui.circle.detail

import android.view.View

import com.obrino.fennelin.localmodel.PublicCircleDetail

import fennelin.api.circle.v1.PostDetail

internal class ContentHolderTopicClickListener(
    private val data: PostDetail,
    private val holder: PublicCircleDetailAdapter.ContentHolder,
    private val detail: PublicCircleDetail
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.adapter.block) {
            return
        }
        // Requires at least one entry in topicsList; only the topic at index 0 is passed on.
        holder.adapter.uiListener?.topicClick(
            data.topicsList[0].topicId,
            data.topicsList[0].topicName,
            data.topicsList[0].mentionsCount
        )
    }
}
