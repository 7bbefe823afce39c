package com.obrino.fennelin.widget.imagepicker

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.netmodule.IPickerModel

/**
 * ItemDragCallBack for the image picker: the drag is started by the picker's own long-press
 * handler, a move is mirrored into originImages when that is a separate list, and the drag
 * listener hears when a drag starts and ends.
 */
class MyCallBack(
    adapter: RecyclerView.Adapter<*>,
    private val images: MutableList<IPickerModel>,
    private val originImages: MutableList<IPickerModel>
) : ItemDragCallBack(adapter, images) {

    interface DragListener {
        fun onDragStateChanged(isDragging: Boolean)
    }

    private var dragListener: DragListener? = null

    fun setDragListener(dragListener: DragListener?) {
        this.dragListener = dragListener
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        if (!super.onMove(recyclerView, viewHolder, target)) return false
        if (originImages !== images && from < originImages.size && to < originImages.size) {
            originImages.add(to, originImages.removeAt(from))
        }
        return true
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) dragListener?.onDragStateChanged(true)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        dragListener?.onDragStateChanged(false)
    }
}
