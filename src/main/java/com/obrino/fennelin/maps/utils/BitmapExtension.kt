/*
 * Bitmap helpers for proportional resizing and for square center-cropping, where the crop recycles
 * its source bitmap.
 */
package com.obrino.fennelin.maps.utils

import android.graphics.Bitmap
import kotlin.math.roundToInt

fun Bitmap.scale(out: Float): Bitmap {
    // Each side is rounded, so a factor of 0.5 on a 101x51 bitmap gives 51x26; filtering is off.
    return Bitmap.createScaledBitmap(this, (width * out).roundToInt(), (height * out).roundToInt(), false)
}

fun Bitmap.cropCenter(): Bitmap {
    val x: Int
    val y: Int
    val w: Int
    val h: Int
    // The shorter side sets the square; a 400x300 bitmap gives x = 50, y = 0 and a 300x300 crop.
    if (width > height) {
        x = (width - height) / 2
        y = 0
        w = height
        h = height
    } else {
        x = 0
        y = (height - width) / 2
        w = width
        h = width
    }
    val bitmap = Bitmap.createBitmap(this, x, y, w, h, null, false)
    // createBitmap may hand back the receiver itself when the crop covers the whole image, and
    // recycling it would then invalidate the result.
    if (bitmap !== this) recycle()
    return bitmap
}
