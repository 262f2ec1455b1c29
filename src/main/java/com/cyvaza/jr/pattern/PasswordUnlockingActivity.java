/*
 * Reuses LoginActivity's screen and decides where to go after a successful login. A first login,
 * or a user without a saved gesture, goes to gesture setup, with welcome set to 1 only for a first
 * login; otherwise the main tabs open. Back also opens the main tabs and closes this screen.
 */
package com.cyvaza.jr.pattern;

import android.content.Intent;
import android.os.Bundle;

import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.ui.activity.LoginActivity;
import com.cyvaza.jr.utils.SharedPreUtil;

/**
 * 用登录密码重新登录（账号在别处登录、忘记手势密码之后）；登录后没有手势密码就先设置，再进主页面
 */
public class PasswordUnlockingActivity extends LoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("密码登录");
    }

    @Override
    protected void onLoginSuccess(boolean first) {
        if (first || !LockPatternUtils.exists(SharedPreUtil.getUserId())) {
            startActivity(new Intent(this, CreateGesturePasswordActivity.class).putExtra("welcome", first ? 1 : 0));
        } else {
            startActivity(new Intent(this, TabMainActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, TabMainActivity.class));
        finish();
    }
}
