/*
 * A ViewPager2 adapter over a fixed, prebuilt fragment list. createFragment returns the existing
 * instance at a position instead of a new one, and getItem returns that same instance.
 */
package com.obrino.fennelin.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(private val fragmentList: List<Fragment>,
                      activity: FragmentActivity)
    : FragmentStateAdapter(activity) {


    override fun createFragment(position: Int): Fragment {
        // A position outside the list throws.
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }


    fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
