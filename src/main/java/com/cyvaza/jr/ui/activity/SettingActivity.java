/*
 * Settings screen offering a gesture-password change and logout, both hidden when isLogin() is
 * false. Logout asks for confirmation, clears the stored data for the current user id, starts
 * TabMainActivity again and closes this screen.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.pattern.CreateGesturePasswordActivity;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;

/**
 * 设置：修改手势密码、退出登录（退出后回到“我的”页的登录表单）
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initTitle("设置");
        View gesture = findViewById(R.id.setting_gesture);
        View logout = findViewById(R.id.setting_logout);
        if (!isLogin()) {
            // Logged-out users see neither entry, though the listeners below are still attached to
            // the hidden views.
            gesture.setVisibility(View.GONE);
            logout.setVisibility(View.GONE);
        }
        gesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, CreateGesturePasswordActivity.class).putExtra("welcome", 0));
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(SettingActivity.this).builder().setMsg("确定退出登录？")
                        .setPositiveButton("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPreUtil.clearData(SettingActivity.this, SharedPreUtil.getUserId());
                                // CLEAR_TASK together with NEW_TASK, once set on the launch
                                // intent, drops the activities already in the task and makes
                                // TabMainActivity its new root.
                                Tools.launchActivity(SettingActivity.this, null, TabMainActivity.class,
                                        new int[]{Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK}, 2);
                                finish();
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });
    }
}
