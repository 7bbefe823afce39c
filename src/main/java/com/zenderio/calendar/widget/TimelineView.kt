package com.zenderio.calendar.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * One row's piece of the agenda's vertical timeline: a marker in the middle, with a line above it
 * (start line) and below it (end line) that can be hidden so the line breaks between groups.
 */
class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D0D0D8")
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
    }
    private val markerSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
    private var marker: Drawable? = null
    private var showStartLine = true
    private var showEndLine = true

    fun setMarker(marker: Drawable?) {
        this.marker = marker
        invalidate()
    }

    fun showStartLine(show: Boolean) {
        showStartLine = show
        invalidate()
    }

    fun showEndLine(show: Boolean) {
        showEndLine = show
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val half = markerSize / 2
        if (showStartLine) canvas.drawLine(cx, 0f, cx, cy - half, linePaint)
        if (showEndLine) canvas.drawLine(cx, cy + half, cx, height.toFloat(), linePaint)
        marker?.let {
            it.setBounds((cx - half).toInt(), (cy - half).toInt(), (cx + half).toInt(), (cy + half).toInt())
            it.draw(canvas)
        }
    }
}
