/*
 * Clickable text span that opens RegisterActivity using the context given to the constructor.
 */
package com.cyvaza.jr.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyvaza.jr.ui.activity.RegisterActivity;

/**
 * 登录页“安全注册”链接：点击进入注册页
 */
public class MyClickableSpan extends ClickableSpan {

    private final Context context;

    /**
     * @param text    链接文字
     * @param context 用来启动注册页
     */
    public MyClickableSpan(String text, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }
}
