/*
 * Wraps AlertDialog and exposes only the message and positive-button setters, so no cancel button
 * can be added. builder also makes the dialog non-cancelable, so the back key or a tap outside
 * can't close it.
 */
package com.cyvaza.jr.dialog;

import android.content.Context;
import android.view.View;

/**
 * 只有一个确定按钮的提示框
 */
public class AlertSureDialog {

    private final AlertDialog alert;

    public AlertSureDialog(Context context) {
        alert = new AlertDialog(context);
    }

    public AlertSureDialog builder() {
        alert.builder().setCancelable(false);
        return this;
    }

    public AlertSureDialog setMsg(String msg) {
        alert.setMsg(msg);
        return this;
    }

    public AlertSureDialog setPositiveButton(String text, View.OnClickListener listener) {
        alert.setPositiveButton(text, listener);
        return this;
    }

    public void show() {
        alert.show();
    }
}
