/*
 * Binds one nearby-place result into a list row: name and address go into the two text views, the
 * check icon is hidden, and a tap hands that same result to the caller's callback.
 */
package com.obrino.fennelin.maps.ui.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.maps.R
import com.obrino.fennelin.maps.api.entity.MapNearbyResult

class SearchLocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mTvAddressName: TextView = itemView.findViewById(R.id.mTvAddressName)
    private val mTvAddressDetail: TextView = itemView.findViewById(R.id.mTvAddressDetail)
    private val mIvChecked: ImageView = itemView.findViewById(R.id.mIvCheck)

    /**
     * Every view touched is reset on each bind, so a recycled row never keeps an earlier item's
     * check icon or text colour.
     */
    fun binds(item: MapNearbyResult, callback: (MapNearbyResult) -> Unit) {
        mIvChecked.visibility = View.GONE
        mTvAddressName.text = item.name
        mTvAddressName.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_222222))
        mTvAddressDetail.text = item.address
        itemView.setOnClickListener { callback(item) }
    }

}
