package com.obrino.fennelin.circle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The bar under a row of equal tabs that follows the pager: [drawArguments] takes the pager's
 * scroll position (page and offset) and moves the bar under the matching tab.
 */
class TabIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var tabCount = 2
    private var position = 0
    private var positionOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val rect = RectF()

    fun getViewNewInstance(): TabIndicatorView = this

    fun drawArguments(position: Int, positionOffset: Float) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tabWidth = width.toFloat() / tabCount
        val barWidth = tabWidth / 3
        val left = (position + positionOffset) * tabWidth + (tabWidth - barWidth) / 2
        rect.set(left, 0f, left + barWidth, height.toFloat())
        canvas.drawRoundRect(rect, height / 2f, height / 2f, paint)
    }
}
