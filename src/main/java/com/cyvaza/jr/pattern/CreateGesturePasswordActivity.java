/*
 * Runs a two-pass gesture setup. The first pattern of at least four dots is kept, the second must
 * match it exactly, and a match is saved for the current user through LockPatternUtils. A mismatch
 * drops the first pattern so the user starts over. After saving, a welcome extra of 1 leads to
 * WelcomeActivity; otherwise TabMainActivity is brought forward with clear-top and single-top
 * flags. Either way, this screen then finishes.
 */
package com.cyvaza.jr.pattern;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.ui.activity.BaseActivity;
import com.cyvaza.jr.ui.activity.WelcomeActivity;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;

/**
 * 设置手势密码：画两次相同的图案后保存；welcome 为 1（注册、首次登录）时接着去欢迎页，否则回主页面
 */
public class CreateGesturePasswordActivity extends BaseActivity implements LockPatternView.OnPatternListener {
    private LockPatternView lockView;
    private TextView tip;
    /**
     * Null until a valid first pattern is drawn; then holds the cell-index string from
     * LockPatternView.
     */
    private String first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_create);
        initTitle("设置手势密码");
        tip = (TextView) findViewById(R.id.gesture_tip);
        lockView = (LockPatternView) findViewById(R.id.gesture_lock);
        lockView.setOnPatternListener(this);
    }

    @Override
    public void onPatternDetected(String pattern) {
        if (first == null) {
            // Length counts dots because each cell index is one digit from 0 to 8, so "012" is
            // three dots and is rejected.
            if (pattern.length() < 4) {
                tip.setText("至少连接4个点，请重新绘制");
                lockView.setError();
            } else {
                first = pattern;
                tip.setText("请再次绘制解锁图案");
                lockView.clearPattern();
            }
        } else if (first.equals(pattern)) {
            LockPatternUtils.save(SharedPreUtil.getUserId(), pattern);
            CustomToast.showToast(getApplicationContext(), "手势密码设置成功", 1000);
            if (getIntent().getIntExtra("welcome", 0) == 1) {
                startActivity(new Intent(this, WelcomeActivity.class));
            } else {
                Tools.launchActivity(this, null, TabMainActivity.class,
                        new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP});
            }
            finish();
        } else {
            first = null;
            tip.setText("与上次绘制不一致，请重新设置");
            lockView.setError();
        }
    }
}
