package com.cyvaza.jr.ui.activity;

import android.support.v4.view.ViewPager;

class ManageZLActivityClosure9 implements ViewPager.OnPageChangeListener {

    final ManageZLActivity activity;

    ManageZLActivityClosure9(ManageZLActivity manageZLActivity) {
        super();
        activity = manageZLActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
      activity.mIndicator.scroll(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position)
    {
    }
  }
