/*
 * RecyclerView adapter that draws one page indicator per image, giving the indicator at the
 * selected position the pager adapter's blue background and every other one the gray background.
 * Changing selected does not redraw anything by itself, so a caller must notify the adapter
 * afterwards.
 */
package com.obrino.fennelin.ui.circle.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.PublicCircleDetail

class ImagePagerIndicatorAdapter internal constructor(
    private val imageSize: Int,
    private val pagerHolder: PublicCircleDetailAdapter.ImagePagerHolder,
    private val detail: PublicCircleDetail
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the highlighted indicator, 0 by default; a value outside 0 until imageSize, such as
     * 5 with three images, leaves every indicator gray.
     */
    var selected: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImagePagerIndicatorViewHolder(
            parent, LayoutInflater.from(parent.context)
                .inflate(R.layout.circle_detail_indicator, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return imageSize
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<View>(R.id.inner_indicator).setBackgroundResource(if (selected == position) pagerHolder.adapter.blueBg else pagerHolder.adapter.grayBg)
    }
}
