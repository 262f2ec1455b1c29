/*
 * Supplies the pager's pages from the activity's arrays. The count is the number of titles, and
 * each page is the pre-built fragment at that index. Before a fragment is returned, it gets a
 * "type" argument equal to its position, so the two MineHoldHqRecordFragment instances receive
 * type 0 and type 1.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TitlePagerAdapter extends FragmentPagerAdapter {
    final MineCurrentActivity activity;

    TitlePagerAdapter(MineCurrentActivity mineCurrentActivity,
                      FragmentManager fragmentManager) {
        super(fragmentManager);
        activity = mineCurrentActivity;
    }

    @Override
    public int getCount() {
        return activity.mTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = activity.mFragments[position];
        // Only positions 0 and 1 receive a type argument. Any other position would return its
        // fragment without one.
        if (position == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            fragment.setArguments(bundle);
        } else if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
