package com.obrino.fennelin.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

object ScrollUtil {

    /**
     * Draws the whole content of view (for a scroll view, all of its children, also the parts
     * scrolled out of sight) on a white background; null when it has no size yet.
     */
    @JvmStatic
    fun shotScrollViewWhiteBg(view: View, config: Bitmap.Config): Bitmap? {
        var height = view.height
        if (view is ViewGroup && view.childCount > 0) {
            height = 0
            for (i in 0 until view.childCount) {
                height = maxOf(height, view.getChildAt(i).bottom)
            }
            height = maxOf(height + view.paddingBottom, view.height)
        }
        val width = view.width
        if (width <= 0 || height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }
}
