/*
 * Clears the coupon choice, but only when the network is connected. It hides the panel and coupon
 * text, refetches invest info, unflags every coupon, nulls ds and restores the plain pay caption.
 */
package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.utils.J_NetUtil;

/**
 * 重置点击事件
 */
class CouponResetClickListener implements View.OnClickListener {
    private final SuellyInvestActivity activity;

    CouponResetClickListener(SuellyInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (J_NetUtil.isNetConnected(activity.getApplicationContext())) {
            activity.acitivty_deposit.setVisibility(View.INVISIBLE);
            activity.yhq.setVisibility(View.INVISIBLE);
            activity.yhq_label.setText("优惠券");
            activity.getInvest(activity.query_id,activity.product_type);
            // Sets acitivty_deposit2 true; the item listener sets it back to false on any tap.
            activity.acitivty_deposit2=true;
            for (int i=0;i<activity.dspostitBeans.size();i++){
                activity.dspostitBeans.get(i).setFlag(false);
            }
            activity.btn.setText("确认支付"+activity.et_amount.getText().toString()+".00"+"元");
            activity.ds=null;
            // adpater must already exist, which holds once the coupon panel has been opened.
            activity.adpater.notifyDataSetChanged();
            activity.checkAmount();
        }
    }
}
