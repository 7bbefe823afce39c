/*
 * Writes a text-only section title above the first item of each group in a RecyclerView. A group
 * is a run of adjacent positions with equal getTime values from the SectionCallback. Positions
 * with a negative time get neither a gap nor a title. getItemOffsets reserves topGap above each
 * group's first item, and onDraw writes the getGroupName text into that gap. Nothing is pinned and
 * no background is painted.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getSp

class SectionDecoration(context: Context, callback: SectionCallback) :
    RecyclerView.ItemDecoration() {
    val callback: SectionCallback
    val context: Context
    private var bottomMargin: Float
    private var leftMargin: Float
    private var textPaint: TextPaint?
    private var topGap: Int
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        this.context = context
        this.callback = callback
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint?.setColor(Color.BLACK)
        textPaint?.setTextSize(16.getSp().toFloat())
        textPaint?.setTypeface(Typeface.DEFAULT_BOLD)
        leftMargin = 17.getDp().toFloat()
        bottomMargin = 9.getDp().toFloat()
        // The 32dp gap holds the title, whose baseline is 9dp above the item top.
        topGap = 32.getDp()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapterPosition = parent.getChildAdapterPosition(view)

        // A view with no adapter position, such as one being removed, is skipped so the callback
        // is never asked about -1.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val time = callback.getTime(adapterPosition)
        // A negative time marks an item that takes no part in sectioning.
        if (time < 0) {
            return
        }
        if (isFirstInGroup(adapterPosition)) {
            outRect.top = topGap
        } else {
            outRect.top = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0..<childCount) {
            val view = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(view)

            if (adapterPosition == RecyclerView.NO_POSITION || callback.getTime(adapterPosition) < 0) {
                continue
            }
            if (isFirstInGroup(adapterPosition)) {
                val groupName = callback.getGroupName(adapterPosition)
                val top = view.getTop()
                c.drawText(
                    groupName,
                    leftMargin,
                    top - bottomMargin,
                    textPaint!!
                )
            }
        }
    }

    /**
     * Grouping compares times, not names. Example: with times [-1, 5, 5], position 1 starts a
     * group because 5 differs from -1, and position 2 does not.
     */
    private fun isFirstInGroup(pos: Int): Boolean {
        if (pos == 0) {
            return true
        } else {
            val prevTime = callback.getTime(pos - 1)
            val time = callback.getTime(pos)
            return prevTime != time
        }
    }
}
