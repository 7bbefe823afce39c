package com.obrino.fennelin.ui.activity.trtc

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a paged grid of [row] x [column] tiles to the first tile of a page.
 */
class GridPagerSnapHelper(private val row: Int, private val column: Int) : PagerSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (position == RecyclerView.NO_POSITION) return position
        val pageSize = row * column
        return position / pageSize * pageSize
    }
}
