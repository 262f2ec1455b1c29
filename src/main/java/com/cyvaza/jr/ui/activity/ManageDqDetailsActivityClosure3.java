package com.cyvaza.jr.ui.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新数据，监听
 */
class ManageDqDetailsActivityClosure3 implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    /**
     * 外部类实例：友e详情，页面
     */
    final ManageDqDetailsActivity activity;

    /**
     * constructor
     *
     * @param activity --友e详情，页面
     */
    ManageDqDetailsActivityClosure3(ManageDqDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 刷新，回调
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        //	发送异步请求，刷新数据
        new GetDataTask(activity).execute();
        activity.handler.sendEmptyMessage(3);
    }
}
