/*
 * Overrides both startScroll forms to use scrollDuration in place of the caller's duration. Once
 * installed, every scroll the pager starts through this scroller takes that long.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * Scroller that gives a ViewPager's programmatic page changes a set duration (initViewPagerScroll
 * puts it in the pager).
 */
class CustomViewPagerScroller @JvmOverloads constructor(context: Context, interpolator: Interpolator? = null) :
    Scroller(context, interpolator) {

    private var scrollDuration = 250

    fun setScrollDuration(duration: Int) {
        scrollDuration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    fun initViewPagerScroll(viewPager: ViewPager) {
        try {
            // Uses reflection on the pager's private mScroller field. If this fails, the error is
            // only printed and the pager keeps its own scroller.
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(viewPager, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
