package com.cyvaza.jr.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MineCurrentActivityold$MyViewPagerAdapter extends PagerAdapter {
    final MineCurrentActivityold activity;
    private List<View> mListViews;

    public MineCurrentActivityold$MyViewPagerAdapter(MineCurrentActivityold activity, List mListViews) {
        this.activity = activity;
        this.mListViews = mListViews;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) this.mListViews.get(position));
    }

    public int getCount() {
        return this.mListViews.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) this.mListViews.get(position), 0);
        return this.mListViews.get(position);
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
