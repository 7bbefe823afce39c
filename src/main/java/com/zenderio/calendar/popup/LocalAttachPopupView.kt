package com.zenderio.calendar.popup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.AttachPopupView

/**
 * An attach popup that draws a small arrow pointing at its anchor: at offset pixels from the
 * popup's left edge, on its top edge (gravity 0, popup below the anchor) or bottom edge (gravity
 * 1, popup above it).
 */
open class LocalAttachPopupView(context: Context) : AttachPopupView(context) {

    private var arrowOffset = -1
    private var arrowGravity = 0
    private val arrowSize = SizeUtils.dp2px(8f).toFloat()
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    init {
        setWillNotDraw(false)
    }

    fun setArrowOffsetGravity(offset: Int, gravity: Int) {
        arrowOffset = offset
        arrowGravity = gravity
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (arrowOffset < 0) return
        val content = getPopupContentView() ?: return
        val x = content.left + arrowOffset.toFloat()
        val path = Path()
        if (arrowGravity == 0) {
            val y = content.top.toFloat()
            path.moveTo(x - arrowSize, y)
            path.lineTo(x, y - arrowSize)
            path.lineTo(x + arrowSize, y)
        } else {
            val y = content.bottom.toFloat()
            path.moveTo(x - arrowSize, y)
            path.lineTo(x, y + arrowSize)
            path.lineTo(x + arrowSize, y)
        }
        path.close()
        canvas.drawPath(path, arrowPaint)
    }
}
