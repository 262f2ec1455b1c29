/*
 * Runs after the authorization check from RedeemClickListener succeeds. If the activity's
 * totalTrue is the string "0", a toast says there is nothing to redeem; otherwise RedeemActivity
 * opens.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;

import com.cyvaza.jr.utils.CustomToast;

class RedeemAuthCallback implements BaseActivity.IAuthInves {
    final RedeemClickListener listener;

    RedeemAuthCallback(RedeemClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void isSuccess() {
        // Calling equals on the literal means a null totalTrue, before the account response
        // arrives, does not throw. In that case the code opens RedeemActivity.
        if ("0".equals(listener.activity.totalTrue)) {
            CustomToast.showToast(listener.activity.getApplicationContext(), "没有可赎回的金额", 1000);
        } else {
            listener.activity.startActivity(new Intent(listener.activity.getApplicationContext(), RedeemActivity.class));
        }
    }
}
