package com.obrino.fennelin.discover

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.utils.dp

/**
 * Vertical chat rows: a 1dp gap under every row but the last.
 */
class SchoolChatItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.bottom = if (position in 0 until count - 1) 1.dp else 0
    }
}
