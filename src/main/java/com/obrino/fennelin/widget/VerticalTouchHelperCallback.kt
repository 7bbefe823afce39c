/*
 * Lets the user long-press and drag ChatOrganizationAdapter rows up or down, reordering the
 * backing list in step. onMove walks the dragged item to the target by adjacent swaps, then
 * reports the move to the adapter. The flags also allow an upward swipe, but onSwiped does
 * nothing.
 */
package com.obrino.fennelin.widget

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.localmodel.ChatFolderBean
import com.obrino.fennelin.ui.adapter.mini.ChatOrganizationAdapter
import com.obrino.fennelin.ui.fragment.circle.CirclePicAdapter

import java.util.Collections

class VerticalTouchHelperCallback(
    var adapter: ChatOrganizationAdapter,
    var list: List<ChatFolderBean>
) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Holders of this type get no flags, so they cannot be dragged or swiped.
        if (viewHolder is CirclePicAdapter.AddImageViewHolder) {
            return 0
        }
        // Dragging is allowed up and down; swiping is allowed only upward.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.UP)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val oldPosition = viewHolder.getAdapterPosition()
        val targetPosition = target.getAdapterPosition()

        if (targetPosition >= list.size || list.size == oldPosition) { //位置超出列表范围时不交换
            return true
        }
        // Adjacent swaps shift the items in between, which matches a remove-and-insert. Example:
        // moving 1 to 3 in [A,B,C,D] gives [A,C,B,D], then [A,C,D,B], which agrees with
        // notifyItemMoved(1, 3).
        if (oldPosition < targetPosition) {
            for (i in oldPosition..<targetPosition) { //交换数组中的两个item
                Collections.swap(list, i, i + 1)
            }
        } else {
            var i = oldPosition
            while (i > targetPosition) {
                Collections.swap(list, i, i - 1)
                i--
            }
        }
        adapter.notifyItemMoved(oldPosition, targetPosition)


        return true
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Any holder may be a drop target, including ones that cannot be dragged themselves.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }


    override fun isLongPressDragEnabled(): Boolean {
        return true
    }
}
