/*
 * Switches the pager to the tab that was clicked, reading the page index from the tab view's tag.
 */
package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator.SvClick;

class TabClickListener implements SvClick {
    final MineCurrentActivity activity;

    TabClickListener(MineCurrentActivity mineCurrentActivity) {
        activity = mineCurrentActivity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a String holding an integer, such as "1". Any other tag throws here.
        activity.mViewPager.setCurrentItem(Integer.parseInt((String) view.getTag()));
    }
}
