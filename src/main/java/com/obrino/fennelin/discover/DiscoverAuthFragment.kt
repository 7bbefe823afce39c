/*
 * Shows a two-page ViewPager of group lists for the user's cached school, with two tab buttons:
 * school_btn selects page 0 and course_btn selects page 1. initView builds the pager first, then
 * wires the clicks and the school label, then calls refreshTab to paint the starting page. Every
 * page change, whether from a tap or a swipe, ends in refreshTab. That method reads currentItem
 * and recolors both buttons, labels and icons to match.
 */
package com.obrino.fennelin.discover

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.cache.DiscoverCache
import com.obrino.fennelin.discover.presenter.DiscoverAuthContract
import com.obrino.fennelin.discover.presenter.DiscoverAuthPresenter
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.ui.adapter.ViewPageAdapter

class DiscoverAuthFragment : BaseMvpFragment<DiscoverAuthContract.View, DiscoverAuthContract.Presenter>(),
        DiscoverAuthContract.View {
    private lateinit var adapter: ViewPageAdapter

    override var mPresenter: DiscoverAuthContract.Presenter = DiscoverAuthPresenter(this)

    override fun getLayoutId(): Int = R.layout.fragment_discover_auth

    override fun initView() {
        configureViewPager()
        configureClickEvent()
        refreshTab()
    }

    private fun configureClickEvent() {
        requireView().findViewById<LinearLayout>(R.id.ll_search_chats).setOnClickListener {
        }
        requireView().findViewById<LinearLayout>(R.id.ll_create_new_chat).setOnClickListener {
        }

        requireView().findViewById<LinearLayout>(R.id.school_btn).setOnClickListener {
            // Tapping the tab that is already active returns early, so the pager and the colors
            // are left untouched.
            if (requireView().findViewById<ViewPager>(R.id.group_vp).currentItem == 0) return@setOnClickListener
            requireView().findViewById<ViewPager>(R.id.group_vp).currentItem = 0
            // Setting currentItem also fires onPageSelected, which calls refreshTab again. The
            // repaint only sets fixed colors, so running it twice gives the same result.
            refreshTab()
        }
        requireView().findViewById<LinearLayout>(R.id.course_btn).setOnClickListener {
            if (requireView().findViewById<ViewPager>(R.id.group_vp).currentItem == 1) return@setOnClickListener
            requireView().findViewById<ViewPager>(R.id.group_vp).currentItem = 1
            refreshTab()
        }
        // The label prefers the school's shortName. A null or empty shortName falls back to the
        // full name, so shortName "" shows name instead.
        requireView().findViewById<TextView>(R.id.school_tv).text = (DiscoverCache.getUserSchool().shortName?.takeUnless { it.isEmpty() } ?: DiscoverCache.getUserSchool().name).toString()
    }

    private fun configureViewPager() {
        // Both pages are built up front with the same cached school id. List order fixes page
        // order: index 0 is the school tab's page and index 1 is the course tab's page.
        val fragments = mutableListOf<Fragment>(
            GroupListFragment.newInstance(1, DiscoverCache.getUserSchool().id),
            GroupListFragment.newInstance(0, DiscoverCache.getUserSchool().id)
        )
        // childFragmentManager makes the pages children of this fragment, so they are created,
        // destroyed and restored along with it.
        adapter = ViewPageAdapter(fragments, childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.group_vp).adapter = adapter
        requireView().findViewById<ViewPager>(R.id.group_vp).addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Covers swipes, which the click handlers never see, so the tab highlight follows the
            // visible page.
            override fun onPageSelected(position: Int) {
                refreshTab()
            }

        })
    }


    /**
     * Only index 1 highlights the course tab; any other index, including 0, highlights the school
     * tab. The active tab gets main_blue text, a main_blue icon tint and the light-blue
     * background. The other tab gets dark text, a black tint and the gray background.
     */
    private fun refreshTab() {
        if (requireView().findViewById<ViewPager>(R.id.group_vp).currentItem == 1) {
            requireView().findViewById<TextView>(R.id.course_tv).setTextColor(ContextCompat.getColor(requireContext(), R.color.main_blue))
            requireView().findViewById<TextView>(R.id.school_tv1).setTextColor(ContextCompat.getColor(requireContext(), R.color.black_1c1c1e))
            requireView().findViewById<LinearLayout>(R.id.course_btn).setBackgroundResource(R.drawable.radius_blue_light_max)
            requireView().findViewById<LinearLayout>(R.id.school_btn).setBackgroundResource(R.drawable.radius_gray_e6e8e9_max)
            requireView().findViewById<ImageView>(R.id.course_iv).setColorFilter(ContextCompat.getColor(requireContext(), R.color.main_blue))
            requireView().findViewById<ImageView>(R.id.school_iv1).setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            requireView().findViewById<TextView>(R.id.course_tv).setTextColor(ContextCompat.getColor(requireContext(), R.color.black_1c1c1e))
            requireView().findViewById<TextView>(R.id.school_tv1).setTextColor(ContextCompat.getColor(requireContext(), R.color.main_blue))
            requireView().findViewById<LinearLayout>(R.id.school_btn).setBackgroundResource(R.drawable.radius_blue_light_max)
            requireView().findViewById<LinearLayout>(R.id.course_btn).setBackgroundResource(R.drawable.radius_gray_e6e8e9_max)
            requireView().findViewById<ImageView>(R.id.course_iv).setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
            requireView().findViewById<ImageView>(R.id.school_iv1).setColorFilter(ContextCompat.getColor(requireContext(), R.color.main_blue))
        }
    }

}
