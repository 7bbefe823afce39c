/*
 * Lists report reasons as rows with a checkbox and remembers which rows are ticked. Tapping a row
 * flips its checkbox, updates the remembered set and passes the new state to the callback set
 * through setOnItemLongClick, which is invoked from each row's click listener.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.R

import fennelin.api.circle.v1.ReportPostReason

class ReportPostAdapter(
    var mContext: Context,
    val data: List<ReportPostReason>
) :
    RecyclerView.Adapter<ReportPostAdapter.ReportHolder>() {

    /**
     * Called with the row view, its reason, the checkbox state after the toggle, and the adapter
     * position.
     */
    private var itemReportClick: ((View, ReportPostReason, Boolean, Int) -> Unit)? = null

    /**
     * Keyed by position, not by reason id, so the state follows row order in data.
     */
    private val checkedPositions = mutableSetOf<Int>()

    fun setOnItemLongClick(action: (View, ReportPostReason, Boolean, Int) -> Unit) {
        itemReportClick = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportHolder {
        val inflate = LayoutInflater.from(mContext)
            .inflate(R.layout.item_report_post, parent, false)
        return ReportHolder(inflate)
    }

    override fun onBindViewHolder(holder: ReportHolder, position: Int) {
        val info = data[position]
        holder.tvDes.text = info.content
        // Reset on every bind, because a recycled holder may still show the tick from the row it
        // held before.
        holder.cbReport.isChecked = checkedPositions.contains(position)
        holder.itemView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                holder.cbReport.isChecked = !holder.cbReport.isChecked
                // The set is updated before the callback runs, so a later rebind shows the same
                // state the caller was told about.
                if (holder.cbReport.isChecked) checkedPositions.add(position) else checkedPositions.remove(position)
                itemReportClick?.invoke(holder.itemView,info,holder.cbReport.isChecked,position)
            }

        })
    }

    override fun getItemCount(): Int {
        return data.size
    }


    class ReportHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cbReport: CheckBox = itemView.findViewById(R.id.cb_report)
        var tvDes: TextView = itemView.findViewById(R.id.tv_report_des)

    }
}
