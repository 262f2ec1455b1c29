package com.cyvaza.jr.ui.activity;

import android.support.v4.view.ViewPager;

class ManageHJLDetailsActivityClosure9
  implements ViewPager.OnPageChangeListener
{
  final ManageHJLDetailsActivity activity;
  
  ManageHJLDetailsActivityClosure9(ManageHJLDetailsActivity paramManageHJLDetailsActivity)
  {
    this.activity = paramManageHJLDetailsActivity;
  }
  
  @Override
  public void onPageScrollStateChanged(int paramInt) {}
  
  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    this.activity.mIndicator.scroll(paramInt1, paramFloat);
  }
  
  @Override
  public void onPageSelected(int paramInt) {}
}
