/*
 * Runs BaseActivity's auth check for a given type and, on success, saves the success flag and
 * opens the message list; the activity passed in must be a BaseActivity or the cast throws
 * ClassCastException.
 */
package com.cyvaza.jr.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.cyvaza.jr.utils.SharedPreUtil;

/**
 * 消息等需要完成安全认证的入口的检查
 */
public class ScoreActivity {

    /**
     * 安全认证（IsAuth）通过时记下并打开消息页；没通过时 BaseActivity.isAuth 引导去登录或补全认证
     */
    public static void isAuth(final Activity activity, String type) {
        ((BaseActivity) activity).isAuth(type, new BaseActivity.IAuthInves() {
            @Override
            public void isSuccess() {
                SharedPreUtil.saveIsAuthSuccess(true);
                activity.startActivity(new Intent(activity, InfoListActivity.class));
            }
        });
    }
}
