/*
 * Adapts a list of strings, starting empty, to rows built from the item_filter layout. Each bound
 * row hands its string and position to its FilterHolder.
 */
package com.obrino.fennelin.photo.filter

import android.view.ViewGroup

import com.obrino.fennelin.R
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

class FilterAdapter : BaseRecyclerAdapter<DataRecyclerViewHolder<String>, String>(mutableListOf()) {
    override fun onRealBindViewHolder(viewHolder: DataRecyclerViewHolder<String>?, position: Int) {
        // The holder parameter is nullable, so the safe call skips binding when it is null.
        viewHolder?.showViewContent(getItem(position), position)
    }

    override fun onRealCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataRecyclerViewHolder<String> {
        return FilterHolder(parent)
    }

    inner class FilterHolder(parent: ViewGroup) :
        DataRecyclerViewHolder<String>(parent, R.layout.item_filter) {
        override fun showViewContent(t: String?, pos: Int) {
        }
    }
}
