/*
 * Binds a list of options to rows of item_bottom_select_layout, each showing the model's name,
 * color resource and size in sp, with a divider under every row but the last. The adapter keeps
 * the list it was given, so addData appends to that same list and refreshes every row. Clicks on a
 * row's text go to the listener set through setOnClickListener and are ignored while none is set.
 */
package com.fennelin.sdk.widget.dialog

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrino.dependencykit.R

class BottomSelectAdapter(private val dataList: MutableList<BottomSelectDialogModel>) :
    RecyclerView.Adapter<BottomSelectAdapter.BottomSelectVH>() {
    interface OnClickListener {
        fun onItemClick(model: BottomSelectDialogModel)
    }

    private var listener: OnClickListener? = null

    fun addData(model: BottomSelectDialogModel) {
        dataList.add(model)
        // A full refresh also rebinds the previous last row, so its divider reappears.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSelectAdapter.BottomSelectVH {
        return BottomSelectVH(parent, R.layout.item_bottom_select_layout)
    }

    override fun onBindViewHolder(holder: BottomSelectAdapter.BottomSelectVH, position: Int) {
        // With three items, position 2 equals size - 1 and is treated as the last row.
        holder.showViewContent(dataList[position], position, dataList.size)
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    inner class BottomSelectVH(parent: ViewGroup, layoutId: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

        fun showViewContent(t: BottomSelectDialogModel, position: Int, size: Int) {
            // The last item hides its divider
            if (position == size - 1) {
                itemView.findViewById<View>(R.id.divider).visibility = View.GONE
            } else {
                // Rows are recycled, so a former last row must have its divider shown again.
                itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }

            itemView.findViewById<TextView>(R.id.tv_item_select).setTextColor(
                ContextCompat.getColor(itemView.context, t.colorId)
            )

            itemView.findViewById<TextView>(R.id.tv_item_select).setTextSize(TypedValue.COMPLEX_UNIT_SP, t.textSize)

            itemView.findViewById<TextView>(R.id.tv_item_select).text = t.name

            // The listener is read at click time, so one set after binding still receives clicks.
            itemView.findViewById<TextView>(R.id.tv_item_select).setOnClickListener {
                listener?.onItemClick(t)
            }

        }

    }


}
