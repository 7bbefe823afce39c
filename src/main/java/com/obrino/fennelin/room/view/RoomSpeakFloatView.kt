/*
 * Draws an animated speaking indicator: a translucent black disc with three white vertical bars
 * whose lengths pulse. A repeating animator drives halfHeight and redraws on every frame. It
 * starts when the view is attached to a window and is cancelled when the view is detached. onDraw
 * turns halfHeight into bar lengths, so the middle bar grows while the outer two shrink. Hiding
 * with GONE only takes effect on the third request in a row.
 */
package com.obrino.fennelin.room.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.obrino.fennelin.utils.getDp

class RoomSpeakFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            // The stroke width and round cap set the bar thickness, and the caps reach 2dp past
            // both ends of each bar.
            strokeWidth = getDp(4).toFloat()
        }
    }

    private val backgroundPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            // An alpha of 102 out of 255 makes the disc about 40% opaque.
            alpha = 102
        }
    }

    private var halfHeight = 0f

    private val valueAnimator by lazy {
        // Runs from 0 to 10dp in 500ms and back again forever because of REVERSE, so one full
        // pulse takes a second.
        ValueAnimator.ofFloat(0f, getDp(10).toFloat())
            .apply {
                interpolator = LinearInterpolator()
                duration = 500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    // Each frame stores the new half length and calls invalidate, which reruns
                    // onDraw with the new value.
                    halfHeight = it.animatedValue as Float
                    invalidate()
                }
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        valueAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        valueAnimator.cancel()
    }

    /**
     * Counts GONE requests in a row, and any other visibility resets it to zero.
     */
    private var curGoneCount = 0

    // Only hide after three consecutive GONE requests; any other visibility resets the count
    override fun setVisibility(visibility: Int) {
        if (visibility == View.GONE) {
            curGoneCount++
            if (curGoneCount >= 3) super.setVisibility(visibility)
        } else {
            curGoneCount = 0
            super.setVisibility(visibility)
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The disc radius is half the width, so it fills the view only when the view is square.
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (width / 2).toFloat(), backgroundPaint)
        canvas.drawLine(
            (width / 2).toFloat(),
            (height / 2 - halfHeight).toFloat(),
            (width / 2).toFloat(),
            (height / 2 + halfHeight).toFloat(),
            paint
        )
        // The outer bars sit 6dp either side of the centre with a half length of 6dp minus 0.6
        // times halfHeight. At halfHeight 0 they reach 6dp each way, and at 10dp they shrink to
        // zero, moving opposite to the middle bar.
        canvas.drawLine(
            (width / 2 - getDp(6)).toFloat(),
            (height / 2 - (getDp(6) - halfHeight * 0.6)).toFloat(),
            (width / 2 - getDp(6)).toFloat(),
            (height / 2 + (getDp(6) - halfHeight * 0.6)).toFloat(),
            paint
        )
        canvas.drawLine(
            (width / 2 + getDp(6)).toFloat(),
            (height / 2 - (getDp(6) - halfHeight * 0.6)).toFloat(),
            (width / 2 + getDp(6)).toFloat(),
            (height / 2 + (getDp(6) - halfHeight * 0.6)).toFloat(),
            paint
        )
    }
}
