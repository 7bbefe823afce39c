/*
 * Builds one dot view per pager page at setup and repaints every dot's background on each page
 * change. Setup must run after the pager has its adapter, since the dot count is read once from
 * it; a pager with no adapter gets no dots.
 */
package com.obrino.fennelin.circle.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots under a [ViewPager], one a page; the current page's dot is drawn in the given
 * colour and the others in grey.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var selectedColor = Color.BLACK

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setUpWidthViewPager(viewPager: ViewPager, color: Int) {
        selectedColor = color
        removeAllViews()
        val count = viewPager.adapter?.count ?: 0
        // Dots are 6 dp square with 3 dp on each side, so at density 2 they are 12 px across and
        // 24 px apart, centre to centre.
        val size = (resources.displayMetrics.density * 6).toInt()
        for (i in 0 until count) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        select(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
    }

    /**
     * Each dot gets a fresh oval drawable on every change. A position outside the dot range leaves
     * every dot grey.
     */
    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) selectedColor else Color.LTGRAY)
            }
        }
    }
}
