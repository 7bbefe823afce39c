/*
 * Binds one place row: the name, the address, and a check icon shown only while the item is
 * checked, with the icon and the checked name colour picked by isFireMode. A tap on an unchecked
 * row passes its layout position back to the adapter, which rebuilds the list.
 */
package com.obrino.fennelin.maps.ui.post

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.maps.R
import com.obrino.fennelin.maps.api.entity.MapNearbyResult

internal class PostLocationListViewHolder(itemView: View, private val isFireMode: Boolean) :
    RecyclerView.ViewHolder(itemView) {
    private val mTvAddressName: TextView = itemView.findViewById(R.id.mTvAddressName)
    private val mTvAddressDetail: TextView = itemView.findViewById(R.id.mTvAddressDetail)
    private val mIvChecked: ImageView = itemView.findViewById(R.id.mIvCheck)

    @SuppressLint("UseCompatLoadingForDrawables")
    fun binds(item: MapNearbyResult, itemCheckedCallback: (checkedPosition: Int) -> Unit) {
        // Read once per bind; the click listener below uses this captured value, so a row's tap
        // behaviour changes only after it is rebound with a new state.
        val isChecked = item.isChecked
        mIvChecked.isVisible = isChecked
        mIvChecked.setImageDrawable(itemView.context.getDrawable(if (isFireMode) R.drawable.icon_map_selected_fire_mode else R.drawable.icon_map_selected_normal))
        mTvAddressName.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                when {
                    !isChecked -> {
                        R.color.color_222222
                    }
                    isFireMode -> {
                        R.color.snap_orange
                    }
                    else -> {
                        R.color.blue_037bfe
                    }
                }
            )
        )
        mTvAddressName.text = item.name
        mTvAddressDetail.text = item.address
        itemView.setOnClickListener {
            if (!isChecked) {
                itemCheckedCallback.invoke(layoutPosition)
            }
        }
    }
}
