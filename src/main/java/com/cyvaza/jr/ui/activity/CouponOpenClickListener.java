/*
 * Opens the coupon panel on a click that isn't a fast repeat. It hides the soft keyboard, shows
 * acitivty_deposit, and binds a new SuellyDspostitAdpater over dspostitBeans with a
 * CouponItemClickListener.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvaza.jr.utils.ContinueClickUtils;

/**
 * 优惠券点击事件
 */
class CouponOpenClickListener implements View.OnClickListener {
    final SuellyInvestActivity activity;

    CouponOpenClickListener(SuellyInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ContinueClickUtils.isFastClick()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            activity.acitivty_deposit.setVisibility(View.VISIBLE);
            // A fresh adapter is built on each open and stored in activity.adpater, which the item
            // and reset listeners later notify.
            activity.adpater= new SuellyDspostitAdpater(activity, activity.dspostitBeans);
            activity.depostit_radiogroup.setAdapter(activity.adpater);
            activity.depostit_radiogroup.setOnItemClickListener(new CouponItemClickListener(CouponOpenClickListener.this));
        }
    }
}
