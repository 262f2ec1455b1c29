/*
 * Finishes a pull-to-refresh on the details activity. The background step loads nothing and
 * returns null, so its only effect is to tell the activity's pull-refresh scroll view that the
 * refresh is done.
 */
package com.cyvaza.jr.ui.activity;

import android.os.AsyncTask;
import android.widget.LinearLayout;

/**
 * 下拉刷新数据，异步
 */
class GetDataTask extends AsyncTask<Void, Void, LinearLayout> {
    /**
     * 外部类实例：友e详情，页面
     */
    final ManageDqDetailsActivity activity;

    /**
     * constructor
     *
     * @param activity --友e详情，页面
     */
    GetDataTask(ManageDqDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 业务逻辑
     *
     * @param voids  --Void数组
     */
    @Override
    protected LinearLayout doInBackground(Void... voids) {
        return null;
    }

    /**
     *  完成数据更新
     *
     * @param linearLayout --LinearLayout类
     */
    @Override
    protected void onPostExecute(LinearLayout linearLayout) {
        // onPostExecute runs on the main thread, so it may touch the view.
        activity.mPullRefreshScrollView.onRefreshComplete();
        super.onPostExecute(linearLayout);
    }
}
