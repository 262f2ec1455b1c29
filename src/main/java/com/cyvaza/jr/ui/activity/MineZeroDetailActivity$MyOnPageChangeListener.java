package com.cyvaza.jr.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.cyvaza.jr.R;

public class MineZeroDetailActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
     final MineZeroDetailActivity activity;

    public MineZeroDetailActivity$MyOnPageChangeListener( MineZeroDetailActivity parent) {
        this.activity = parent;
        one = activity.offset * 2 + activity.bmpW;// 页卡1 -> 页卡2 偏移量
        two = one * 2;// 页卡1 -> 页卡3 偏移量
    }

    int one;
    int two ;

    public void onPageScrollStateChanged(int state)
    {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageSelected(int position) {
                Animation animation = null;
        animation = new TranslateAnimation(one * activity.currIndex, one*position, 0, 0);
        activity.currIndex = position;
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(300);
        activity.imageView.startAnimation(animation);

        if(activity.viewPager!=null&&activity.viewPager.getCurrentItem()==0){
            activity.textView1.setTextColor(activity.getResources().getColor(R.color.title_color));
            activity.textView2.setTextColor(activity.getResources().getColor(R.color.text_grey));
            activity.flag=false;
        }else{
            activity.textView1.setTextColor(activity.getResources().getColor(R.color.text_grey));
            activity.textView2.setTextColor(activity.getResources().getColor(R.color.title_color));
            activity.flag=true;
        }
        }
    }
