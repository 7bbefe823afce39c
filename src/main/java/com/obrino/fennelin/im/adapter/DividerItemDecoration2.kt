/*
 * Reserves one pixel under every row and paints a line in it that spans the list's width, minus
 * its side padding and the two insets.
 */
package com.obrino.fennelin.im.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel line of color under each row but the last, inset by leftDp and rightDp.
 */
class DividerItemDecoration2(context: Context, color: Int, leftDp: Float, rightDp: Float) :
    RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    /**
     * Converted from dp to pixels once and truncated: 16 dp at density 2.75 gives 44 px.
     */
    private val left = (leftDp * density).toInt()
    private val right = (rightDp * density).toInt()
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every row, the last one included, gets one pixel of space below it.
        outRect.set(0, 0, 0, 1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        // Loops over the laid-out children, not the adapter, so the last child on screen gets no
        // line, even when more rows follow off screen.
        for (i in 0 until count - 1) {
            val child = parent.getChildAt(i)
            // The line fills the pixel reserved below the child's bottom edge.
            val top = child.bottom.toFloat()
            c.drawRect((parent.paddingLeft + left).toFloat(), top,
                (parent.width - parent.paddingRight - right).toFloat(), top + 1, paint)
        }
    }
}
