/*
 * Runs after the authorization check started by InvestClickListener succeeds. It opens
 * InvestActivity with InType 1, a fixed title, and the plan values that AccountInfoCallback stored
 * on MineCurrentActivity.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;

class InvestAuthCallback implements BaseActivity.IAuthInves {
    final InvestClickListener listener;

    InvestAuthCallback(InvestClickListener investClickListener) {
        listener = investClickListener;
    }

    @Override
    public void isSuccess() {
        // If the account request has not succeeded yet, query_id, product_type and minlimit are
        // passed as null extras.
        listener.activity.startActivity(new Intent(
                listener.activity.getApplicationContext(),
                InvestActivity.class)
                .putExtra("InType", 1)
                .putExtra("pop_title", "活期计划")
                .putExtra("query_id", listener.activity.query_id)
                .putExtra("product_type", listener.activity.product_type)
                .putExtra("minlimit", listener.activity.minlimit));
    }
}
