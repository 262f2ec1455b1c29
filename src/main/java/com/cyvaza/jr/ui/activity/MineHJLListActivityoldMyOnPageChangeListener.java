package com.cyvaza.jr.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

public class MineHJLListActivityoldMyOnPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final MineHJLListActivityold activity;
  int one;
  int two;
  
  public MineHJLListActivityoldMyOnPageChangeListener(MineHJLListActivityold activityold) {this.activity = activityold;
    this.one = this.activity.offset * 2 + this.activity.bmpW;
    this.two = this.one * 2;
  }
  
  public void onPageScrollStateChanged(int state) {}
  
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  public void onPageSelected(int position)
  {
    TranslateAnimation animation = new TranslateAnimation(this.one * this.activity.currIndex, this.one * position, 0.0F, 0.0F);
    this.activity.currIndex = position;
    animation.setFillAfter(true);
    animation.setDuration(300L);
    this.activity.imageView.startAnimation(animation);
    if ((this.activity.viewPager == null) || (this.activity.viewPager.getCurrentItem() != 0)) {
      this.activity.textView1.setTextColor(this.activity.getResources().getColor(2131558400));
      this.activity.textView2.setTextColor(this.activity.getResources().getColor(2131558403));
      this.activity.flag = true;
      this.activity.untdata = 1;
      this.activity.requesUNTData();
      return;
    }
    this.activity.textView1.setTextColor(this.activity.getResources().getColor(2131558403));
    this.activity.textView2.setTextColor(this.activity.getResources().getColor(2131558400));
    this.activity.flag = false;
    this.activity.tdata = 1;
    this.activity.requesTData();
  }
}
