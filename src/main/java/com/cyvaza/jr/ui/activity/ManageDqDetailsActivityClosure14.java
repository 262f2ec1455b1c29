package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;

/**
 *友e详情，页面,点击切换
 */
class ManageDqDetailsActivityClosure14 implements SimpleViewPagerIndicator.SvClick {
    /**
	 * 外部类实例：友e详情，页面
	 */
    final ManageDqDetailsActivity activity;

    ManageDqDetailsActivityClosure14(ManageDqDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击监听
     *
     * @param view --被点击的view
     */
    @Override
    public void onClick(View view) {
        int tag = Integer.parseInt((String) view.getTag());
        activity.mViewPager.setCurrentItem(tag);
    }
}
