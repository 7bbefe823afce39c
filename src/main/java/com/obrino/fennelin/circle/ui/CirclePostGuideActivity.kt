/*
 * Runs a three-page swipeable guide that ends by handing off to CircleRecommendFollowActivity. The
 * pager, its indicator and the tvNext button all follow the same position: swiping or tapping
 * tvNext changes the page, and the page-change listener relabels the button. A tap on the last
 * page starts the follow screen and finishes this one. Back presses are swallowed, so that final
 * tap is the only way out of the guide.
 */
package com.obrino.fennelin.circle.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.utils.code.StatusBarUtil
import kotlinx.android.synthetic.main.activity_circle_post_guide.*

class CirclePostGuideActivity : BaseActivity() {

    private lateinit var adapter: GuideAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_post_guide
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(
            this,
            true
        )
        adapter =
            GuideAdapter()
        vp.adapter = adapter
        indicator.setUpWidthViewPager(vp, Color.parseColor("#037BFE"))
        // With a limit of 2 and three pages, every page stays within range of the current one. All
        // three stay attached, so destroyItem is not reached during paging.
        vp.offscreenPageLimit = 2
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Fires only when the page changes, so the label shown at launch comes from the
            // layout; for example, swiping to page 2 sets "Fasho!".
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        tvNext.text = "Got it!"
                    }
                    1 -> {
                        tvNext.text = "Bet!"
                    }
                    2 -> {
                        tvNext.text = "Fasho!"
                    }
                }
            }

        })
        tvNext.setOnClickListener {
            // Index 2 is the last page because getCount returns 3. From page 0, two taps step to
            // page 1 and then page 2, and a third tap leaves the guide.
            if (vp.currentItem == 2) {
                startActivity(Intent(this, CircleRecommendFollowActivity::class.java))
                finish()
            } else {
                vp.currentItem = vp.currentItem + 1
            }
        }
    }

    override fun onBackPressed() {
    }

    inner class GuideAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the inflated view itself as the page key, so a plain
            // equality check matches each key to its view.
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val resId = when (position) {
                0 -> {
                    R.layout.item_circle_post_guide1
                }
                1 -> {
                    R.layout.item_circle_post_guide2
                }
                2 -> {
                    R.layout.item_circle_post_guide3
                }
                else -> {
                    0
                }
            }
            val view =
                LayoutInflater.from(this@CirclePostGuideActivity).inflate(resId, container, false)
            // The adapter must attach the inflated view to the container itself, because inflate
            // was called with attachToRoot false.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
        }

        override fun getCount(): Int {
            return 3
        }
    }
}
