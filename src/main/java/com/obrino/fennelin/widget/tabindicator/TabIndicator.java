package com.obrino.fennelin.widget.tabindicator;

/**
 * A tab indicator that follows a ViewPager: ViewPagerHelper.bind hands it every page-change
 * callback of the pager.
 */
public interface TabIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
