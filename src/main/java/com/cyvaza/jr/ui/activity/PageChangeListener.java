package com.cyvaza.jr.ui.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MineCurrentActivity activity;

    PageChangeListener(MineCurrentActivity mineCurrentActivity) {
        activity = mineCurrentActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
        activity.mIndicator.scroll(i, f);
    }

    @Override
    public void onPageSelected(int i) {
    }
}
