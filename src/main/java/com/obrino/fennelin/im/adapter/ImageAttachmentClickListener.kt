/*
 * Passes a tapped image attachment to the adapter's image listener, together with the tapped view
 * and the item's position, so the listener can act on that specific cell.
 */
package com.obrino.fennelin.im.adapter

import android.view.View
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.obrino.fennelin.im.adapter.ChatRecordAdapter.ChatRecordVH

internal class ImageAttachmentClickListener(
    private val imageAttachment: ImageAttachment,
    private val imageIV: RCImageView,
    private val holder: ChatRecordVH,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        getListener(holder.adapter!!).imageListener(
            imageAttachment, imageIV, position
        )
    }
}
