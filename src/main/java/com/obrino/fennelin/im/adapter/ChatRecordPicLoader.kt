/*
 * Loads the given image URL or path into the record's picture view with Glide. The request is
 * bound to the holder's context, so it follows that context's lifecycle.
 */
package com.obrino.fennelin.im.adapter

import com.bumptech.glide.Glide
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.im.adapter.ChatRecordAdapter.ChatRecordVH

internal class ChatRecordPicLoader(
    private val picIv: RCImageView,
    private val holder: ChatRecordVH,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        Glide.with(holder.context)
            .load(it)
            .into(picIv)
    }

}
