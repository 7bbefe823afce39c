/*
 * Hands a tapped reply image to the adapter's reply-picture listener along with the GlideImageView
 * that shows it. The holder must be bound to a non-null adapter.
 */
package com.obrino.fennelin.im.adapter

import android.view.View
import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment
import com.obrino.fennelin.im.adapter.ChatRecordAdapter.ChatRecordVH
import com.sunfusheng.GlideImageView

internal class ReplyPicClickListener(
    private val replyAttachment: ReplyMessageAttachment,
    private val mReplyPic: GlideImageView,
    private val holder: ChatRecordVH,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        getListener(holder.adapter!!).replyPicListener(
            replyAttachment, mReplyPic
        )
    }

}
