/*
 * Draws a bitmap, stretched to exact output dimensions, into a new rounded-rectangle bitmap with
 * an optional white outline. A BitmapShader carries the source pixels, and its local matrix scales
 * them to the output size, so one rounded-rect draw both clips and fills.
 */
package com.sunfusheng.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

object ImageViewUtil {

    fun getRoundBitmapByShader(bitmap: Bitmap?, outWidth: Int, outHeight: Int, radius: Float, boarder: Float): Bitmap? {
        if (bitmap == null) {
            return null
        }
        var width = bitmap.width
        var height = bitmap.height
        // Each axis scales on its own, so aspect ratio is not kept: a 200x100 source into 100x100
        // gives widthScale 0.5 and heightScale 1.
        var widthScale = outWidth.toFloat() * 1f / width
        var heightScale = outHeight.toFloat() * 1f / height
        var matrix = Matrix()
        matrix.setScale(widthScale, heightScale)

        var outBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(outBitmap)
        var paint = Paint(Paint.ANTI_ALIAS_FLAG)

        var bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        bitmapShader.setLocalMatrix(matrix)
        paint.shader = bitmapShader

        // The rect is inset by boarder on every side, so the stroke drawn later, centered on this
        // edge, stays inside the bitmap.
        var rectF = RectF(boarder, boarder, outWidth - boarder, outHeight - boarder)
        canvas.drawRoundRect(rectF, radius, radius, paint)

        // With zero or negative boarder there is no outline, and the image fills the whole output.
        if (boarder > 0) {
            var boarderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            boarderPaint.color = Color.WHITE
            boarderPaint.style = Paint.Style.STROKE
            boarderPaint.strokeWidth = boarder
            canvas.drawRoundRect(rectF, radius, radius, boarderPaint)
        }
        return outBitmap
    }

}
