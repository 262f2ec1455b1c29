/*
 * Base fragment pager adapter whose getItemPosition always returns POSITION_NONE, so
 * notifyDataSetChanged makes ViewPager drop every page and instantiate it again.
 */
package com.cyvaza.jr.ui.view;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 页卡 Fragment 适配器，子类提供 getCount / getItem；notifyDataSetChanged 重建各页（页面重新加载）
 */
public abstract class MFragmentPagerAdapter extends FragmentPagerAdapter {

    public MFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
