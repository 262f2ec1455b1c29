package com.cyvaza.jr.ui.activity;

import android.support.v4.view.ViewPager;

class ManageZTDetailsActivityClosure9
  implements ViewPager.OnPageChangeListener
{
  final ManageZTDetailsActivity activity;

  ManageZTDetailsActivityClosure9(ManageZTDetailsActivity paramManageZTDetailsActivity)
  {
    this.activity = paramManageZTDetailsActivity;
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    this.activity.mIndicator.scroll(paramInt1, paramFloat);
  }

  @Override
  public void onPageSelected(int paramInt)
  {
  }
}
