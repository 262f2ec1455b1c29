package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

/**
 *
 * 跳转至 DailyFreshActivity
 */
class ManageHqActivityClosure8 implements View.OnClickListener {

    final ManageHqActivity activity;

    ManageHqActivityClosure8(ManageHqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ContinueClickUtils.isFastClick()) {
            Intent intent = new Intent(activity, DailyFreshActivity.class)
            .putExtra("hqInfo",activity.hqInfo);
            activity.startActivity(intent);
        }
    }
}
