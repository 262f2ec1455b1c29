/*
 * Span that, when tapped, starts HelpActivity through the stored context with the agreement URL
 * under extra "url" and "agreement" under "flag".
 */
package com.cyvaza.jr.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyvaza.jr.ui.activity.HelpActivity;

/**
 * 注册页“《用户协议》”链接：点击在 HelpActivity 中打开用户协议
 */
public class UserClickableSpan extends ClickableSpan {

    /** 用户协议页面地址 */
    public static final String AGREEMENT_URL = "https://finance.example/appSignOn/agreement";

    private final Context context;

    /**
     * @param text    链接文字
     * @param context 用来启动协议页
     */
    public UserClickableSpan(String text, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // The intent has no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity.
        context.startActivity(new Intent(context, HelpActivity.class)
                .putExtra("url", AGREEMENT_URL).putExtra("flag", "agreement"));
    }
}
