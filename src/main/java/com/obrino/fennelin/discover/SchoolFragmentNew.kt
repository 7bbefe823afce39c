/*
 * Hosts two pages in a ViewPager2, a campus group page at index 0 and a lounge page at index 1,
 * chosen with the tvGroups and tvLounge tabs. Swiping is turned off, so pages change only through
 * tab clicks or selectSchool. Each of these paths marks exactly one tab as selected, and the
 * page-change callback repeats that marking for the current page. The fragment also listens on the
 * default EventBus between initView and onDestroy, passing events with key 530 to
 * updateLoungeCount.
 */
package com.obrino.fennelin.discover

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ui.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_school_new.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SchoolFragmentNew :BaseFragment(), View.OnClickListener{
    override fun getLayoutId(): Int = R.layout.fragment_school_new

    override fun initView() {
        tvLounge.setOnClickListener(this)
        tvGroups.setOnClickListener(this)
        initViewPager()
        tvLounge.isSelected=false
        tvGroups.isSelected=true
        viewPage2.currentItem = 0
        EventBus.getDefault().register(this);
        gone(tv_chat_count1)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Only this key is handled. Its value is cast to Long, so a value of any other type throws
        // ClassCastException.
        if (event.key== 530) {
            updateLoungeCount(event.value as Long)
        }
    }
    fun selectSchool(){
        // Simulates a tap on the groups tab, so callers go through onClick and showItem(0). The ?.
        // skips the tap when the synthetic view is null.
        tvGroups?.performClick()
    }

    private fun initViewPager() {
        val fragments = mutableListOf<Fragment>()
        fragments.add(CampusGroupAuthFragment())
        fragments.add(CampusLoungeFragment())
        viewPage2.adapter = object : FragmentStateAdapter(this){
            override fun createFragment(position: Int): Fragment {
                // Returns the instances built above rather than new ones. Index 0 is groups and
                // index 1 is lounge, matching showItem.
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }

        }
        // With user input off, only code changes the page, for example through showItem.
        viewPage2.isUserInputEnabled = false
        (viewPage2.getChildAt(0) as RecyclerView).overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER
        viewPage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                if(position==0){
                    tvLounge.isSelected=false
                    tvGroups.isSelected=true
                }else{
                    tvLounge.isSelected=true
                    tvGroups.isSelected=false
                }
                super.onPageSelected(position)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvLounge -> {
                showItem(1)
            }
            R.id.tvGroups -> {
                showItem(0)
            }
        }
    }


    /**
     * Any type other than 0 or 1 changes nothing. Tabs are marked here as well as in
     * onPageSelected because that callback fires only when the page actually changes.
     */
    private fun showItem(type: Int) {
        if (type == 0) {
            tvLounge.isSelected=false
            tvGroups.isSelected=true
            viewPage2.currentItem = 0
        } else if (type == 1) {
            tvLounge.isSelected=true
            tvGroups.isSelected=false
            viewPage2.currentItem = 1
        }
    }
    private fun updateLoungeCount(unReadCount: Long){
    }

}
