package com.cyvaza.jr.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.cyvaza.jr.R;

public class MineCurrentActivityoldMyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    int one;
    final MineCurrentActivityold activity;
    int two;

    public MineCurrentActivityoldMyOnPageChangeListener(MineCurrentActivityold activity) {
        this.activity = activity;
        this.one = (activity.offset * 2) + activity.bmpW;
        this.two = this.one * 2;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int arg0) {
        Animation animation = new TranslateAnimation((float) (this.one * this.activity.currIndex), (float) (this.one * arg0), 0.0f, 0.0f);
        this.activity.currIndex = arg0;
        animation.setFillAfter(true);
        animation.setDuration(300);
        this.activity.imageView.startAnimation(animation);
        if (this.activity.viewPager != null && this.activity.viewPager.getCurrentItem() == 0) {
            this.activity.textView1.setTextColor(this.activity.getResources().getColor(R.color.text_selected));
            this.activity.textView2.setTextColor(this.activity.getResources().getColor(R.color.text_nomall));
            this.activity.flag = false;
            this.activity.interestList.clear();
            this.activity.myadpter = null;
            this.activity.requesTData();
        } else {
            this.activity.textView1.setTextColor(this.activity.getResources().getColor(R.color.text_nomall));
            this.activity.textView2.setTextColor(this.activity.getResources().getColor(R.color.text_selected));
            this.activity.flag = true;
            this.activity.page2 = 1;
            this.activity.mDatas.clear();
            this.activity.myAdapter = null;
            this.activity.requesUNTData(this.activity.page2);
        }
    }
}
