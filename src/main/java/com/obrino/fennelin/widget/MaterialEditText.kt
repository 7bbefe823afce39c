/*
 * Keeps its own copy of the padding so extraPaddingRight can be changed without adding up, and
 * draws an underline after the text.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text drawn with an underline instead of a box; extra right padding keeps text clear of a
 * button laid over its end.
 */
class MaterialEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * These read the padding before the init block removes the background, so they hold what the
     * default style set.
     */
    private var innerPaddingLeft = paddingLeft
    private var innerPaddingTop = paddingTop
    private var innerPaddingRight = paddingRight
    private var innerPaddingBottom = paddingBottom
    private var extraPaddingRight = 0
    private val underline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x33000000
        strokeWidth = resources.displayMetrics.density
    }

    init {
        background = null
    }

    /**
     * Colours the underline; highlighted (a focused or flagged field) draws it twice as thick.
     */
    @JvmOverloads
    fun setUnderlineColor(color: Int, highlighted: Boolean = false) {
        underline.color = color
        // The underline is 1 dp thick normally and 2 dp when highlighted.
        underline.strokeWidth = resources.displayMetrics.density * if (highlighted) 2 else 1
        invalidate()
    }

    fun setExtraPaddingRight(padding: Int) {
        extraPaddingRight = padding
        applyPaddings()
    }

    fun setPaddings(left: Int, top: Int, right: Int, bottom: Int) {
        innerPaddingLeft = left
        innerPaddingTop = top
        innerPaddingRight = right
        innerPaddingBottom = bottom
        applyPaddings()
    }

    private fun applyPaddings() {
        // Extra padding goes on top of the right padding, e.g. 16 + 40 = 56 px. It is recomputed
        // from the stored values each time, so repeated calls do not add up.
        super.setPadding(innerPaddingLeft, innerPaddingTop, innerPaddingRight + extraPaddingRight, innerPaddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // scrollX and scrollY are added because the canvas is in scrolled content coordinates,
        // which keeps the line at the visible bottom. Half the stroke is subtracted so the whole
        // line fits inside.
        val y = height - underline.strokeWidth / 2 + scrollY
        canvas.drawLine(scrollX.toFloat(), y, (scrollX + width).toFloat(), y, underline)
    }
}
