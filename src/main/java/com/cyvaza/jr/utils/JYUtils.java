package com.cyvaza.jr.utils;

import android.app.Activity;
import android.text.TextUtils;

public class JYUtils {

    /**
     * 是否还需要登录：没有保存的 token 时返回 true（调用处在返回 false 时才继续），
     * 这时 finish 为 true 则关闭当前页面。extra 为调用处附带的数据，目前都传 null。
     */
    public static boolean isLogin(Activity activity, boolean finish, Object extra) {
        boolean needLogin = TextUtils.isEmpty(SharedPreUtil.getToken());
        if (needLogin && finish && activity != null) {
            activity.finish();
        }
        return needLogin;
    }
}
