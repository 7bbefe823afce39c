/*
 * Binds one nearby-place result into a list row. The check icon and the highlighted name colour
 * appear only for the checked item, and fire mode picks which icon and colour are used. Taps on
 * unchecked rows are reported through a callback.
 */
package com.obrino.fennelin.maps.ui.post

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.maps.R
import com.obrino.fennelin.maps.api.entity.MapNearbyResult

class NearAddressListViewHolder(
    itemView: View,
    private val isFireMode: Boolean
) : RecyclerView.ViewHolder(itemView) {
    private val mTvAddressName: TextView = itemView.findViewById(R.id.mTvAddressName)
    private val mTvAddressDetail: TextView = itemView.findViewById(R.id.mTvAddressDetail)
    private val mIvChecked: ImageView = itemView.findViewById(R.id.mIvCheck)

    /**
     * The click listener keeps the checked state from bind time, so the row must be rebound after
     * the item's checked flag changes.
     */
    fun binds(item: MapNearbyResult, itemCheckedCallback: (checkedPos: Int) -> Unit) {
        val checked = item.isChecked
        mIvChecked.visibility = if (checked) View.VISIBLE else View.GONE
        mIvChecked.setImageDrawable(
            itemView.context.getDrawable(
                if (isFireMode) R.drawable.icon_map_selected_fire_mode
                else R.drawable.icon_map_selected_normal
            )
        )
        val color =
            if (!checked) R.color.color_222222
            else if (isFireMode) R.color.snap_orange else R.color.blue_037bfe
        mTvAddressName.setTextColor(
            ContextCompat.getColor(itemView.context, color)
        )
        mTvAddressName.text = item.name
        mTvAddressDetail.text = item.address

        itemView.setOnClickListener {
            // Two is subtracted from the layout position, so the row at position 2 reports index
            // 0. Taps on a row that was checked at bind time are ignored.
            if (!checked) itemCheckedCallback(layoutPosition - 2)
        }
    }
}
