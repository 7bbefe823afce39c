/*
 * Replaces its text run with a rounded box. getSize reports the text width plus one corner radius
 * of padding on each side, and draw fills that box over the full line height and writes the text
 * inset by the padding.
 */
package com.obrino.fennelin.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text on a rounded background: backgroundColor behind, textColor for the text, corners
 * of cornerRadius pixels.
 */
class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val cornerRadius: Int
) : ReplacementSpan() {

    /**
     * With cornerRadius 8 and text 40 pixels wide, the box is 56 wide and the text starts 8 pixels
     * in.
     */
    private val padding = cornerRadius.toFloat()

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null) return 0
        return (paint.measureText(text, start, end) + padding * 2).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (text == null) return
        val width = paint.measureText(text, start, end)
        val rect = RectF(x, top.toFloat(), x + width + padding * 2, bottom.toFloat())
        // The paint is shared with the rest of the line, so its colour is restored after drawing.
        val oldColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        paint.color = oldColor
    }
}
