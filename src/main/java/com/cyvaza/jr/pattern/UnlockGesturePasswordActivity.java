/*
 * Unlocks with a drawn pattern, which LockPatternUtils checks for the user named in the intent or,
 * failing that, the stored user id. A match opens TabMainActivity and passes on islauch. Each miss
 * costs one of five chances, and the count is kept across recreation in the saved state. Running
 * out of chances, or tapping forget, clears the stored data and the pattern and switches to
 * PasswordUnlockingActivity.
 */
package com.cyvaza.jr.pattern;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.ui.activity.BaseActivity;
import com.cyvaza.jr.utils.SharedPreUtil;

/**
 * 手势解锁：图案正确进主页面；错 5 次或忘记手势时清掉登录状态和手势，改用登录密码登录
 */
public class UnlockGesturePasswordActivity extends BaseActivity implements LockPatternView.OnPatternListener {
    private LockPatternView lockView;
    private TextView tip;
    private String username;
    private int chances = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_unlock);
        if (savedInstanceState != null) {
            chances = savedInstanceState.getInt("chances", chances);
        }
        username = getIntent().getStringExtra("username");
        if (username == null) {
            username = SharedPreUtil.getUserId();
        }
        // An 11-character name is masked to its first 3 and last 4 characters, so abcdefghijk
        // shows as abc****hijk; names of other lengths show in full.
        String shown = username.length() == 11 ? username.substring(0, 3) + "****" + username.substring(7) : username;
        ((TextView) findViewById(R.id.gesture_user)).setText(shown);
        tip = (TextView) findViewById(R.id.gesture_tip);
        lockView = (LockPatternView) findViewById(R.id.gesture_lock);
        lockView.setOnPatternListener(this);
        findViewById(R.id.gesture_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forget();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("chances", chances);
    }

    @Override
    public void onPatternDetected(String pattern) {
        if (LockPatternUtils.check(username, pattern)) {
            startActivity(new Intent(this, TabMainActivity.class).putExtra("islauch", getIntent().getIntExtra("islauch", 0)));
            finish();
        } else if (--chances > 0) {
            tip.setText("密码错误，还可以再输入" + chances + "次");
            lockView.setError();
        } else {
            forget();
        }
    }

    private void forget() {
        SharedPreUtil.clearData(this, username);
        LockPatternUtils.clear(username);
        startActivity(new Intent(this, PasswordUnlockingActivity.class));
        // finish removes this screen, so Back cannot return to the unlock prompt.
        finish();
    }
}
