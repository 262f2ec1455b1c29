package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TitlePagerAdapter extends FragmentPagerAdapter {
    final MineCurrentActivity activity;

    TitlePagerAdapter(MineCurrentActivity mineCurrentActivity,
                      FragmentManager fragmentmanager) {
        super(fragmentmanager);
        activity = mineCurrentActivity;
    }

    @Override
    public int getCount() {
        return activity.mTitles.length;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = activity.mFragments[i];
        if (i == 1) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 1);
            fragment.setArguments(bundle1);
        } else if (i == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
