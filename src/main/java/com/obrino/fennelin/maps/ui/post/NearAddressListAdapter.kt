/*
 * Lists nearby addresses under two fixed rows: a title row with a close control and a row for
 * choosing no location. Clicks from every row go to one OnClickListener. Choosing an address
 * rebuilds data as copies in which only the matching entry is checked. It then reports the
 * original model and redraws the whole list.
 */
package com.obrino.fennelin.maps.ui.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.maps.R
import com.obrino.fennelin.maps.api.entity.MapNearbyResult

class NearAddressListAdapter(var data: List<MapNearbyResult>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnClickListener is called, and until then clicks do nothing.
     */
    private var listener: OnClickListener? = null

    /**
     * Types 0 and 1 are the fixed rows, and any other type inflates an address row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                return NearTitleHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_map_post_location_select_title, parent, false)
                )
            }
            1 -> {
                return NearFixHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_map_post_location_select_fix, parent, false)
                )
            }
            else -> {
                return NearAddressListViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_map_post_location_select, parent, false),
                    false
                )
            }
        }
    }

    /**
     * Adds two rows for the fixed entries, so an empty result still shows both of them; for
     * example, 3 results give 5 rows.
     */
    override fun getItemCount(): Int {
        return data.size + 2
    }

    // Row 0 is the title, row 1 the "no location" entry, the addresses follow.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

    /**
     * Click handlers are set again on every bind. Address rows read data at pos - 2 to skip the
     * fixed rows, so row 2 shows data[0].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is NearTitleHolder) {
            holder.llClose?.setOnClickListener {
                listener?.onCloseDialogClick()
            }
        } else if (holder is NearFixHolder) {
            holder.tvNo?.setOnClickListener {
                listener?.onNoLocationClick()
            }
        } else if (holder is NearAddressListViewHolder) {
            // The callback's position is compared with data indices to decide which copy is
            // checked and reported. data is replaced rather than changed in place, and
            // notifyDataSetChanged rebinds every row.
            holder.binds(data[pos - 2]) { position: Int ->
                data = data.mapIndexed { i, model ->
                    model.copy().also {
                        it.setChecked(position == i)
                        if (position == i) {
                            listener?.onLocalSelectClick(model)
                        }
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    interface OnClickListener {
        fun onLocalSelectClick(model: MapNearbyResult)

        fun onNoLocationClick()

        fun onCloseDialogClick()
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }
}
