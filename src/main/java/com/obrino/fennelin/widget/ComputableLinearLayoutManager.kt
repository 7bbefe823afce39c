/*
 * A LinearLayoutManager that remembers the height of each item it has laid out and uses those
 * heights to report a vertical scroll offset. After every layout pass the visible items' heights
 * are stored by adapter position. The offset is then the sum of the stored heights above the first
 * visible item plus how far that item has scrolled above the top. Child rectangle requests are
 * always refused, so focus changes inside an item do not scroll the list.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ComputableLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Maps adapter position to the last height measured for it; entries are added or overwritten
     * only for items visible after a layout pass.
     */
    private val heightMap: HashMap<Int, Int> = HashMap()

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean
    ): Boolean { //与Android原生询问parent，是否要消耗child的RequestRectangle相关。 false == 消耗, true == 不消耗
        return requestChildRectangleOnScreen(parent, child, rect, immediate, false)
    }

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean
    ): Boolean {
        // Returning false means the list is never scrolled to bring a child's requested rectangle
        // into view.
        return false
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val first = findFirstVisibleItemPosition()
        val last = findLastVisibleItemPosition()
        // The visible-position lookups return -1 when nothing is laid out, which this check
        // filters out.
        if (first >= 0 && last >= 0 && last >= first) {
            for (i in first..last) {
                val view = findViewByPosition(i)
                if (view != null) {
                    heightMap[i] = view.height
                }
            }
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }

        try {
            val itemPosition = findFirstVisibleItemPosition()
            val itemView = findViewByPosition(itemPosition)
            var firstHeight = 0
            for (index in 0 until itemPosition) {
                // Positions that have never been laid out count as 0, so the offset is too small
                // until those items have been seen.
                firstHeight += heightMap[index] ?: 0
            }
            val top = itemView?.top ?: 0
            // Example: with first visible position 3, stored heights 100, 120 and 80, and a first
            // item top of -40, the offset is 300 - (-40) = 340.
            return firstHeight - top
        } catch (e: Exception) {

        }
        // Any exception during the calculation also gives an offset of 0.
        return 0
    }
}
