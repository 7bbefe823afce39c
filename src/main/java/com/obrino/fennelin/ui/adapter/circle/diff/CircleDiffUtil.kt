/*
 * Compares two snapshots of CircleModel lists for RecyclerView's DiffUtil. Rows count as the same
 * item when they are the same instance or share a friendCircle id.
 */
package com.obrino.fennelin.ui.adapter.circle.diff

import androidx.recyclerview.widget.DiffUtil

import com.obrino.fennelin.database.model.circle.CircleModel

class CircleDiffUtil constructor(
    private val oldData: List<CircleModel>,
    private val newData: List<CircleModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]
        // Two models that both lack a friendCircle have equal null ids, so they also count as the
        // same item.
        return oldItem === newItem || oldItem.friendCircle?.id == newItem.friendCircle?.id
    }

    /**
     * Changes to fields other than these three, such as the friendCircle content, do not cause a
     * rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]
        // This returns true only when the selection flag, likes and comments are all equal.
        return oldItem.isSelected == newItem.isSelected &&
                oldItem.likes == newItem.likes &&
                oldItem.comments == newItem.comments
    }
}
