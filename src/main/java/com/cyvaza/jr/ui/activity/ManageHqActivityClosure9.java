package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.HqInfo;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DetailAdv;
import com.squareup.okhttp.Request;

class ManageHqActivityClosure9 extends LaunchResultCallback<HqInfo> {

    final ManageHqActivity activity;

    ManageHqActivityClosure9(ManageHqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request response, Exception exception) {
        super.onError(response, exception);
        CustomToast.showToast(activity.getApplicationContext(),
                R.string.request_error, 1000);
    }

    @Override
    public void onErrorM(Request resp) {
        activity.btn.setEnabled(false);
    }

    @Override
    public void onResponse(HqInfo response) {
        activity.hqInfo = response;
        if (response.getData().getAd_pic().length() > 0) {
            View parent = activity.findViewById(R.id.rel_adv);
            parent.setVisibility(View.VISIBLE);
            new DetailAdv(activity, response.getData().getAd_pic(), parent);
        }
        activity.txt1.setText(response.getData().getRate());
        activity.txt2.setText(response.getData().getTotalDisplay());
        activity.txtt.setVisibility(View.VISIBLE);
        activity.txtt.setText(response.getData().getDescription());
        if (response.getData().getIs_newer().intValue() == 1) {
            activity.txtn.setVisibility(View.VISIBLE);
        } else {
            activity.txtn.setVisibility(View.GONE);
        }
        if ((response.getData().getTotalTrue().intValue() == 0)) {
            activity.btn.setText(response.getData().getUpdate_time());
            activity.btn.setEnabled(false);
        }

        activity.minlimit = response.getData().getMinlimit();
        activity.pop_title = response.getData().getPop().getPop_title();


        Intent intent = activity.getIntent();

        String product_name = response.getData().getPop().getProduct_name();
        String maxlimit = response.getData().getPop().getMaxlimit();
        String hold_amount = response.getData().getPop().getHold_amount();
        String left_can = response.getData().getPop().getLeft_can();
        String left_total = response.getData().getPop().getLeft_total();
        activity.pop = "您的" + product_name + "额度：" + maxlimit + "元\n" + product_name
                + "持有金额：" + hold_amount + "元\n剩余可投资金额：" + left_can + "元\n"
                + product_name + "可投资余额：" + left_total + "元";
        activity.totaltrue = response.getData().getTotalTrue();
        activity.totalf = response.getData().getTotalDisplay();
        activity.query_id = response.getData().getQuery_id();
        activity.product_type = response.getData().getProduct_type();
    }
}
