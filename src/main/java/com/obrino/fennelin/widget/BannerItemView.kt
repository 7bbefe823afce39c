/*
 * Draws one pill-shaped bar in a single colour, with corner radii of half the view's height.
 * location picks where the bar sits and rectWidth widens it. Setting rectWidth calls invalidate,
 * so animating that value stretches the pill on screen.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class BannerItemView : View {
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var rectF = RectF()

    var rectWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var location = 0

    companion object {

        const val CENTER = 0
        const val LEFT = 1
        const val RIGHT = 2
    }

    constructor(context: Context?, color: Int) : super(context) {
        mPaint.color = color
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        mPaint.color = Color.WHITE
    }

    constructor(context: Context?, location: Int, color: Int) : this(context, color) {
        this.location = location
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // For any location value other than the three constants, rectF keeps its earlier bounds,
        // which start out empty.
        when (location) {
            RIGHT -> {
                rectF.left = 0f
                // For RIGHT the bar is anchored at the left edge and is height+rectWidth wide;
                // with rectWidth 0 it is a circle whose diameter is the height.
                rectF.right = (height + rectWidth)
                rectF.top = 0f
                rectF.bottom = height.toFloat()
            }
            CENTER -> {
                // For CENTER it is a circle as wide as the height, centred in the view and widened
                // by rectWidth on each side; width 100, height 20 and rectWidth 5 give left 35 and
                // right 65. Integer halves round odd sizes down.
                rectF.left = (width / 2 - height / 2 - rectWidth)
                rectF.right = (height / 2 + width / 2 + rectWidth)
                rectF.top = 0f
                rectF.bottom = height.toFloat()
            }
            LEFT -> {
                // For LEFT the bar is anchored at the right edge and grows leftward by rectWidth.
                rectF.left = (width - height - rectWidth)
                rectF.right = (width).toFloat()
                rectF.top = 0f
                rectF.bottom = height.toFloat()
            }
        }

        canvas?.drawRoundRect(rectF, height.toFloat() / 2, height / 2.toFloat(), mPaint)//第二个第三个参数是x轴和y轴圆角半径
    }
}
