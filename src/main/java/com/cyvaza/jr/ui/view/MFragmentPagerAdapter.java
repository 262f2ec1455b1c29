package com.cyvaza.jr.ui.view;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 页卡 Fragment 适配器，子类提供 getCount / getItem
 */
public abstract class MFragmentPagerAdapter extends FragmentPagerAdapter {

    public MFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
