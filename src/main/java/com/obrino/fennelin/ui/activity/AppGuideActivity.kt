/*
 * Shows a three-page swipeable intro whose caption and button text follow the selected page, then
 * hands off to the login screen. The pager gets its pages from an inner adapter over drawable ids,
 * and the indicator is tied to the same pager. A page-change listener rewrites the title, tip and
 * button labels. The button either moves the pager forward one page or, on the last index, starts
 * login and closes this screen after a short delay.
 */
package com.obrino.fennelin.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.ui.newlogin.NewLoginActivity
import kotlinx.android.synthetic.main.activity_app_guide.*

class AppGuideActivity: BaseActivity() {
    private lateinit var adapter: GuideAdapter

    override fun getLayoutId() = R.layout.activity_app_guide

    override fun initView(savedInstanceState: Bundle?) {
        // Page order here decides which text each index gets in onPageSelected and which index the
        // button treats as the last page.
        adapter = GuideAdapter(arrayOf(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3))
        vp.adapter = adapter
        indicator.setUpWidthViewPager(vp, Color.parseColor("#037BFE"))
        // A limit of 2 on either side of any page covers all three pages, so none is destroyed and
        // inflated again while swiping.
        vp.offscreenPageLimit = 2
        vp.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(posion: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Indexes 0 to 2 match the three drawables; any other index leaves the texts as they
            // are.
            override fun onPageSelected(posion: Int) {
                when(posion) {
                    0 -> {
                        title_tv.text = "Meet Your Classmates"
                        tips_tv.text = "Connect with other College Admits, find Roommates and join Class Chats!"
                        next_tv.text = "Got it!"
                    }
                    1 -> {
                        title_tv.text = "Host Virtual Parties"
                        tips_tv.text = "Chat through Voice, Text, and Pictures Make new friends in College!"
                        next_tv.text = "Sounds good!"
                    }
                    2 -> {
                        title_tv.text = "Explore College Life"
                        tips_tv.text = "Share and explore the fun and exciting moments of College Life"
                        next_tv.text = "Done"
                    }
                }
            }

        })

        next_tv.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {

                // On the last page open the login screen and close the guide shortly after
                if (vp.currentItem == 2) {
                    startActivity(Intent(this@AppGuideActivity, NewLoginActivity::class.java))
                    vp.postDelayed({
                        finish()
                    }, 800L)
                } else {
                    // Setting currentItem scrolls to the next page, which fires onPageSelected and
                    // so updates the texts.
                    vp.currentItem = vp.currentItem + 1
                }
            }
        })
    }

    inner class GuideAdapter(val data: Array<Int>): PagerAdapter() {


        /**
         * instantiateItem returns the page view itself as the key, so a page matches only its own
         * view.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        override fun getCount() = data.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflating with attachToRoot false and then adding the view by hand lets the method
            // return the page view instead of the container.
            val rootView = LayoutInflater.from(this@AppGuideActivity).inflate(R.layout.item_app_guide, container, false)
            rootView.findViewById<ImageView>(R.id.guide_iv).setImageResource(data[position])
            container.addView(rootView)
            return rootView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
        }
    }
}
