package com.obrino.fennelin.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obrino.fennelin.ui.fragment.circle.CircleExploreFragment
import com.obrino.fennelin.ui.fragment.circle.ExplorePagerFragment

/**
 * Endless pager of explore pages: each position gets a new ExplorePagerFragment hosted by the
 * explore screen, and the page on screen is the current item.
 */
class LoopPagerAdapter(fm: FragmentManager, private val host: CircleExploreFragment) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var current: ExplorePagerFragment? = null

    override fun getCount(): Int = Int.MAX_VALUE

    override fun getItem(position: Int): ExplorePagerFragment =
        ExplorePagerFragment().also { it.host = host }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        current = item as ExplorePagerFragment
    }

    fun getCurrentItem(): ExplorePagerFragment = current ?: throw IllegalStateException("no page shown yet")
}
