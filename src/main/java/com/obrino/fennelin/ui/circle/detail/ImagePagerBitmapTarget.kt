/*
 * Glide target that puts a loaded bitmap on the given image view only while the shared boolean
 * flag is still false.
 */
package com.obrino.fennelin.ui.circle.detail

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obrino.fennelin.widget.CircleDetailImageView

import kotlin.jvm.internal.Ref

class ImagePagerBitmapTarget internal constructor(
    private val resourceReady: Ref.BooleanRef,
    private val targetIv: CircleDetailImageView
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Ref.BooleanRef is a mutable box, so a true value set elsewhere after construction still
        // suppresses this bitmap.
        if (!resourceReady.element) {
            targetIv.setImageBitmap(resource)
        }
    }
}
