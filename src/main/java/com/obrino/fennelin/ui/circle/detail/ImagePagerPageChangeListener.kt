/*
 * Keeps the pager's indicators in step with the visible page. Each selection stores the index in
 * the indicator adapter, redraws it, and writes a one-based label into the holder's indicator
 * TextView, so selecting position 2 of 5 shows 3/5. The scroll overrides only call through to the
 * base class.
 */
package com.obrino.fennelin.ui.circle.detail

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAdapter.ImagePagerHolder

class ImagePagerPageChangeListener(val innerAdapter: ImagePagerIndicatorAdapter,
                                   val imageSize: Int,
                                   val holder: ImagePagerHolder,
                                   val publicCircleDetail: PublicCircleDetail)
    : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        innerAdapter.selected = position
        // A full refresh, so every indicator item rebinds against the new selection.
        innerAdapter.notifyDataSetChanged()
        holder.itemView.findViewById<TextView>(R.id.indicator_tv).text =
            "${position + 1}/${imageSize}"
        super.onPageSelected(position)
    }
}
