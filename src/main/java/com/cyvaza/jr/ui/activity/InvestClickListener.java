/*
 * Listens for clicks on the buy button. Fast repeat clicks are dropped by ContinueClickUtils;
 * otherwise it runs the activity's isAuth check, keyed by the clicked view's id as a string, with
 * InvestAuthCallback as the success handler.
 */
package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

class InvestClickListener implements View.OnClickListener {
    final MineCurrentActivity activity;

    InvestClickListener(MineCurrentActivity mineCurrentActivity) {
        activity = mineCurrentActivity;
    }

    @Override
    public void onClick(View view) {
        if (!ContinueClickUtils.isFastClick()) {
            activity.isAuth("" + view.getId(), new InvestAuthCallback(this));
        }
    }
}
