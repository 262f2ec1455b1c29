/*
 * When the help view is clicked, shows a non-cancelable dialog with the activity's pop_title and
 * pop text and a 确定 button with no listener.
 */
package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.dialog.AlertDialog;

/**
 * 弹窗说明点击事件
 */
class InfoPopupClickListener implements View.OnClickListener {
    private final InvestInfoCallback outer;

    InfoPopupClickListener(InvestInfoCallback investInfoCallback) {
        this.outer = investInfoCallback;
    }
    /** click弹出提示框*/
    @Override
    public void onClick(View v) {
        new AlertDialog(outer.activity).builder()
                .setMsg(outer.activity.pop_title)
                .setMsg2(outer.activity.pop).setPositiveButton("确定", null)
                .setCancelable(false).show();
    }
}
