package com.obrino.fennelin.im.adapter

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the last section title that scrolled past the top over the list's top edge, pushed up by
 * the next title as it arrives.
 */
class StickyItemDecoration(private val stickyView: StickyView) : RecyclerView.ItemDecoration() {

    private var stickyHolder: RecyclerView.ViewHolder? = null
    private var stickyPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val first = parent.getChildAt(0) ?: return
        val firstPos = parent.getChildAdapterPosition(first)
        if (firstPos == RecyclerView.NO_POSITION) return
        // The nearest sticky row at or above the first visible row.
        var pos = firstPos
        while (pos >= 0 && adapter.getItemViewType(pos) != stickyView.getStickViewType()) pos--
        if (pos < 0) return
        val holder = holderFor(parent, adapter, pos)
        val view = holder.itemView
        // The next sticky row on screen pushes the pinned one up.
        var offset = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (stickyView.isStickyView(child) && child.top > 0 && child.top < view.height) {
                offset = child.top - view.height
                break
            }
        }
        c.save()
        c.translate(0f, offset.toFloat())
        view.draw(c)
        c.restore()
    }

    private fun holderFor(parent: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, pos: Int): RecyclerView.ViewHolder {
        var holder = stickyHolder
        if (holder == null || stickyPosition != pos) {
            if (holder == null) holder = adapter.createViewHolder(parent, adapter.getItemViewType(pos))
            adapter.bindViewHolder(holder, pos)
            measure(parent, holder.itemView)
            stickyHolder = holder
            stickyPosition = pos
        }
        return holder
    }

    private fun measure(parent: RecyclerView, view: View) {
        val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(width, height)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Forgets the pinned row (after the list's data changed). */
    fun clearCache() {
        stickyHolder = null
        stickyPosition = RecyclerView.NO_POSITION
    }
}
