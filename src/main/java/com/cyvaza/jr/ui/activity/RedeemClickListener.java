/*
 * Listens for clicks on the redeem button. Fast repeat clicks are dropped; otherwise it runs the
 * activity's isAuth check with the clicked view's id as a string, with RedeemAuthCallback as the
 * success handler.
 */
package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

class RedeemClickListener implements View.OnClickListener {
    final MineCurrentActivity activity;
    RedeemClickListener(MineCurrentActivity mineCurrentActivity) {
        activity = mineCurrentActivity;
    }

    @Override
    public void onClick(View view) {
        if (!ContinueClickUtils.isFastClick()) {
            activity.isAuth("" + view.getId(), new RedeemAuthCallback(this));
        }
    }
}
