/*
 * Fetches and shows the account summary for MineCurrentActivity. Before the request is sent, and
 * again if it fails, the three amount fields are reset to placeholders. A response with status 1
 * fills those fields and stores the values that the buy and redeem callbacks read later. Any other
 * status shows the error toast.
 */
package com.cyvaza.jr.ui.activity;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.MineCurrentInfoResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

class AccountInfoCallback extends
        LaunchResultCallback<MineCurrentInfoResponseBean> {
    final MineCurrentActivity activity;

    AccountInfoCallback(MineCurrentActivity mineCurrentActivity) {
        activity = mineCurrentActivity;
    }

    @Override
    public void onBefore(Request okHttpResponse) {
        super.onBefore(okHttpResponse);
        activity.setT();
    }

    @Override
    public void onError(Request okHttpResponse, Exception exception) {
        super.onError(okHttpResponse, exception);
        activity.setT();
    }

    @Override
    public void onResponse(MineCurrentInfoResponseBean bean) {
        reStatus(bean, activity);
        // Status 1 is the only success case here. reStatus runs before this check for every
        // response, whatever its status.
        if (bean.getStatus() == 1) {
            activity.totalAmount.setText(bean.getData()
                    .getTotalAmount());
            activity.totalInterest.setText(bean
                    .getData().getTotalInterest());
            activity.finishedInterest.setText(bean
                    .getData().getYesterdayInterest());
            // totalTrue, query_id, product_type and minlimit stay null until a status-1 response
            // arrives. RedeemAuthCallback and InvestAuthCallback read them.
            activity.totalTrue = bean.getData()
                    .getTotalTrue();
            activity.query_id = bean.getData().getQuery_id();
            activity.product_type = bean.getData().getProduct_type();
            activity.minlimit = bean.getData().getMinlimit();
        } else
            CustomToast.showToast(activity.getApplicationContext(), R.string.error,
                    1000);
    }
}
