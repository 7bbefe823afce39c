/*
 * Forwards every page-change callback from a ViewPager to a TabIndicator, so the indicator follows
 * swipes, scroll offsets and page selections.
 */
package com.obrino.fennelin.widget.tabindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    public static void bind(final TabIndicator tabIndicator, ViewPager viewPager) {

        // If either argument is null, bind returns without registering anything.
        if (tabIndicator == null || viewPager == null) {
            return;
        }

        // The listener is added, not replacing others, so binding the same pair twice forwards
        // each event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
