/*
 * Keeps the tab indicator in step with the pager. Each scroll callback passes the page index and
 * its fractional offset to mIndicator.scroll; the other two callbacks do nothing.
 */
package com.cyvaza.jr.ui.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MineCurrentActivity activity;

    PageChangeListener(MineCurrentActivity mineCurrentActivity) {
        activity = mineCurrentActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For example, halfway from page 0 to page 1, position is 0 and positionOffset is 0.5.
        activity.mIndicator.scroll(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
    }
}
