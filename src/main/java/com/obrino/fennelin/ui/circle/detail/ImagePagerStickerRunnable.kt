/*
 * Runnable that adds one topic sticker to the sticker view for each tag in the picture's tag list,
 * carrying the tag's name, id, position and direction.
 */
package com.obrino.fennelin.ui.circle.detail

import com.obrino.fennelin.circle.view.sticker.StickerView
import com.obrino.fennelin.circle.view.sticker.TopicSticker
import com.obrino.fennelin.netmodule.model.circle.PostPictureTagBean

import fennelin.api.circle.v1.PostPictureTag

internal class ImagePagerStickerRunnable(
    private val postPictureTag: PostPictureTag,
    private val stickerView: StickerView
) :
    Runnable {
    override fun run() {
        postPictureTag.tagsList.forEach { location ->
            stickerView.addSticker(TopicSticker(stickerView.context, PostPictureTagBean(location.tag.name, location.tag.id, location.x, location.y, location.directionValue)).also {
                // The view's layoutParams are read here, so the sticker view must already have
                // layout params when this runs.
                it.setConstrained(stickerView.layoutParams.width)
            })
        }
    }

}
