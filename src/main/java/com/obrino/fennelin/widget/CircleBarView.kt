/*
 * Draws two arcs in one rectangle on each onDraw: a full ring, then the progress arc.
 * setProgressNum changes progressNum directly or through a ValueAnimator that invalidates on every
 * frame.
 */
package com.obrino.fennelin.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Round progress bar: a grey ring with an arc for the progress out of maxNum, moved there over the
 * given time.
 */
class CircleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var maxNum = 100f
    private var progressNum = 0f
    private var animator: ValueAnimator? = null
    /**
     * The stroke is 3 dp wide, e.g. 6 px at density 2.
     */
    private val stroke = 3 * resources.displayMetrics.density
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = 0x66FFFFFF
    }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }

    fun setMaxNum(max: Float) {
        // A max of zero or less falls back to 100, so onDraw never divides by zero.
        maxNum = if (max > 0) max else 100f
        invalidate()
    }

    /** Moves the bar to progress (out of maxNum) over time milliseconds (at once for 0). */
    fun setProgressNum(progress: Float, time: Int) {
        // The new animation starts from the value currently shown, so an interrupted animation
        // continues from where the bar stands.
        animator?.cancel()
        if (time <= 0) {
            progressNum = progress
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(progressNum, progress).apply {
            duration = time.toLong()
            addUpdateListener {
                progressNum = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val half = stroke / 2
        // Insetting by half the stroke keeps the stroke, which is centred on the arc, inside the
        // view.
        val rect = RectF(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(rect, 0f, 360f, false, bgPaint)
        // Starts at 12 o'clock and sweeps clockwise. E.g. 25 of 100 sweeps 90°, and 150 of 100 is
        // clamped to a full ring.
        canvas.drawArc(rect, -90f, 360f * (progressNum / maxNum).coerceIn(0f, 1f), false, barPaint)
    }
}
