/*
 * Forwards a click on the success screen's title-bar back image to the activity's onBackPressed.
 */
package com.cyvaza.jr.ui.activity;

import android.view.View;

/**
 * 返回点击事件
 */
class BackClickListener implements View.OnClickListener {
    private final SuellySuccessActivity activity;

    BackClickListener(SuellySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
