/*
 * Shows the intro screen for the zero-yuan gift and opens the feature on tap. The button is
 * guarded against rapid repeats and runs BaseActivity's isAuth check. Only isAuth's success
 * callback marks the feature opened in SharedPreUtil, moves to MineZeroActivity and closes this
 * page.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.SharedPreUtil;

/**
 * 0元送未开通时的说明页：开通（通过登录、绑卡、交易密码等检查）后进入我的0元送
 */
public class BeforeOpenZeroActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_open_zero);
        initTitle("我的0元送");
        findViewById(R.id.open_zero).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    isAuth("" + v.getId(), new IAuthInves() {
                        @Override
                        public void isSuccess() {
                            SharedPreUtil.saveSecurityOben(true);
                            startActivity(new Intent(BeforeOpenZeroActivity.this, MineZeroActivity.class));
                            finish();
                        }
                    });
                }
            }
        });
    }
}
