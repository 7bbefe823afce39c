package com.obrino.fennelin.discover

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.utils.dp

/**
 * Horizontal chat tiles: 16dp before the first tile, 8dp between tiles and 16dp after the last.
 */
open class ItemSpacingDecoration(private val items: List<*>) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) 16.dp else 8.dp
        outRect.right = if (position == items.size - 1) 16.dp else 0
    }
}

/**
 * The world chat tiles use the same spacing as a school's tiles.
 */
class WorldChatsDecoration(items: List<*>) : ItemSpacingDecoration(items)
