package com.cyvaza.jr.ui.activity;

import android.support.v4.view.bo;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MineZeroActivityold$MyViewPagerAdapter extends bo {
    final MineZeroActivityold activity;
    private List<View> mListViews;

    public MineZeroActivityold$MyViewPagerAdapter( MineZeroActivityold parent, List list) {

        super();

        activity = parent;

        mListViews = list;
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        viewgroup.removeView((View) mListViews.get(i));
    }

    public int getCount() {
        return mListViews.size();
    }

    public Object instantiateItem(ViewGroup viewgroup, int i) {
        viewgroup.addView((View) mListViews.get(i), 0);
        return mListViews.get(i);

    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;

    }

}
