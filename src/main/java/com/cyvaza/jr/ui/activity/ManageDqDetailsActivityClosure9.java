package com.cyvaza.jr.ui.activity;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.DqInfoResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

/**
 * 查询投资数据，回调
 */
class ManageDqDetailsActivityClosure9 extends LaunchResultCallback<DqInfoResponseBean> {
    /**
     * 外部类实例：友e详情，页面
     */
    final ManageDqDetailsActivity activity;

    /**
     * constructor
     * 友e详情，页面
     */
    ManageDqDetailsActivityClosure9(ManageDqDetailsActivity activity) {
        this.activity = activity;
    }


    /**
     * 网络请求失败
     *
     * @param okHttpResponse --okHttpResponse
     */
    @Override
    public void onErrorM(Request okHttpResponse) {

        CustomToast.showToast(activity.getApplicationContext(), R.string.net_work_error, 1000);

        activity.initDatas();
        activity.setKKViewPager(activity.titleList);
    }


    /**
     * 网络请求成功
     *
     * @param bean 请求成功的数据
     */
    @Override
    public void onResponse(DqInfoResponseBean bean) {
        if (bean.getStatus() == 1) {
            activity.resp = bean;
            if (bean.getData() != null && bean.getData().length > 0) {
                // 说明有数据
                int length = bean.getData().length;
                ManageDqDetailsActivity.infos = new DqInfoResponseBean.TData[length];
                for (int i = 0; i < length; i++) {
                    ManageDqDetailsActivity.infos[i] = bean.getData()[i];
                }
                activity.initDatas();
                activity.setKKViewPager(activity.titleList);
            }
        }
    }
}
