package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 友e详情，页面，pager适配
 */
class ManageDqDetailsActivityClosure13 extends FragmentStatePagerAdapter {
    /**
     * 外部类实例：友e详情，页面
     */
    final ManageDqDetailsActivity activity;
    /**
     * fragment数组
     */
    final Fragment[] mFragments;

    /**
     * constructor
     *
     * @param fm        --fragment管理器
     * @param fragments --Fragment[]
     */
    ManageDqDetailsActivityClosure13(ManageDqDetailsActivity activity, FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.activity = activity;
        this.mFragments = fragments;
    }

    /**
     * 获取共有多少个条目
     *
     * @return 总的条目数量
     */
    @Override
    public int getCount() {
        return activity.mTitles.length;
    }

    /**
     * 获取当前的条目
     *
     * @param i --当前条目的索引
     * @return 当前要显示的fragment
     */
    @Override
    public Fragment getItem(int i) {
        Fragment fragment = mFragments[i];
        if (i == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            try {
                bundle.putString("id", ManageDqDetailsActivity.infos[activity.pos].getId());
            } catch (Exception e) {
                bundle.putString("id", "1");
            }
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
