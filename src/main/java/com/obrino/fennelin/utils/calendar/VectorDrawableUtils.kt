/*
 * Loads vector drawable resources through the application context and theme, optionally tints
 * them, or rasterizes them into bitmaps. Both getDrawable overloads and getBitmap go through the
 * one-argument getDrawable, so all three resolve resources the same way.
 */
package com.obrino.fennelin.utils.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.blankj.utilcode.util.Utils

object VectorDrawableUtils {
    /**
     * 获取图片
     */
    fun getDrawable(drawableResId: Int): Drawable? {
        Utils.getApp().run {
            // Returns null when the resource cannot be created as a vector drawable; callers of
            // this overload must handle that.
            return VectorDrawableCompat.create(this.applicationContext.resources, drawableResId, this.applicationContext.theme)
        }
    }

    /**
     * 获取图片，若`drawableResId`中存在`android:fillColor="@color/white"的样式`，则可更换颜色
     */
    fun getDrawable(drawableResId: Int, colorFilter: Int): Drawable? {
        return getDrawable(drawableResId)?.apply {
            // SRC_IN makes the filter colour show only where the drawable has alpha, so the whole
            // shape takes the given colour while keeping its outline and transparency.
            setColorFilter(colorFilter, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * 获取diawable对应的 [Bitmap]
     * @param drawableId [Int]
     * @return [Bitmap]
     */
    fun getBitmap(drawableId: Int): Bitmap {
        // The resource must resolve to a drawable here, otherwise the non-null assertion throws.
        val drawable = getDrawable(drawableId)!!
        // The bitmap takes the drawable's intrinsic pixel size, and the bounds below cover the
        // whole canvas, so the drawable is drawn unscaled.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
