package com.cyvaza.jr.ui.activity;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.MineZeroResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

class MineZeroActivityoldClosure5 extends LaunchResultCallback<MineZeroResponseBean> {
    final MineZeroActivityold activity;

     MineZeroActivityoldClosure5( MineZeroActivityold parent) {
         activity = parent;
    }

    public void onBefore(Request okHttpResponse) {
        super.onBefore(okHttpResponse);
        activity.setT();
    }

    public void onError(Request okHttpResponse, Exception exception) {
        super.onError(okHttpResponse, exception);
        activity.setT();
    }

    public void onResponse(MineZeroResponseBean bean) {
        reStatus(bean,activity);
        if (bean.getStatus() == 1) {
            activity.totalAmount.setText(bean.getData().getZero_hold());
            activity.totalInterest.setText(bean.getData().getWaiting_amount_and_interest());
            activity.finishedInterest.setText(bean.getData().getAll_products_value());
        } else
            CustomToast.showToast(activity.getApplicationContext(), R.string.text_error_hint, 1000);
    }
}
