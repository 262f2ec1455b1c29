package com.cyvaza.jr.ui.activity;

import android.content.Intent;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

/**
 *友e详情，页面，验证投资
 */
class ManageDqDetailsActivityClosure12 extends LaunchResultCallback<YuEResponseBean> {
    /**
	 * 外部类实例：友e详情，页面
	 */
    final ManageDqDetailsActivity activity;

    /**
     * constructor
     * 友e详情，页面
     */
    ManageDqDetailsActivityClosure12(ManageDqDetailsActivity activity) {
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
    }

    /**
     * 网络请求成功
     *
     * @param bean 请求成功的数据
     */
    @Override
    public void onResponse(YuEResponseBean bean) {
        reStatus(bean, activity);
        if (bean.getStatus() == -998) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else if (bean.getStatus() == 1) {
            Intent intent = new Intent(activity, InvestActivity.class);
            intent.putExtra("InType", 2);
            intent.putExtra("query_id", ManageDqDetailsActivity.infos[activity.pos].getQuery_id());
            intent.putExtra("product_type", ManageDqDetailsActivity.infos[activity.pos].getProduct_type());
            activity.startActivity(intent);
        }
    }
}
