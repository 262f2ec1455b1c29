package com.cyvaza.jr.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MineZeroDetailActivity$MyViewPagerAdapter extends PagerAdapter {
      final MineZeroDetailActivity activity;
    private List<View> mListViews;

        public MineZeroDetailActivity$MyViewPagerAdapter( MineZeroDetailActivity parent,List list) {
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
