/*
 * Feeds a ViewPager one centred TextView for each string in pages. The pager calls instantiateItem
 * to build and attach a page and destroyItem to detach it. It matches pages to views by identity,
 * because the key handed back is the view itself.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.obrino.fennelin.R

/**
 * The pages of the circle's welcome screen: one page a line of text.
 */
class WelcomeViewPagerAdapter(private val context: Context, private val pages: Array<String>) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    /**
     * Identity is enough because instantiateItem returns the page view as its own key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = TextView(context)
        page.text = pages[position]
        page.gravity = Gravity.CENTER
        page.textSize = 20f
        page.setTextColor(ContextCompat.getColor(context, R.color.circle_text))
        container.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the TextView added in instantiateItem, so the cast always succeeds.
        container.removeView(`object` as View)
    }
}
