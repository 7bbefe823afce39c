/*
 * Draws one anti-aliased filled circle centred in the view's padded area; setColor changes the
 * paint's colour and calls invalidate so the new colour is drawn.
 */
package com.zenderio.calendar.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A filled dot in a calendar's colour.
 */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        // The radius is half the smaller padded side, so the dot stays round in a non-square view;
        // e.g. 100x60 with no padding gives centre (50,30) and radius 30.
        canvas.drawCircle(paddingLeft + w / 2f, paddingTop + h / 2f, minOf(w, h) / 2f, paint)
    }
}
