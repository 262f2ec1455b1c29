/*
 * Shows the account's security state: how many of four checks are done, the masked phone number,
 * and the real-name, bank-card and trade-password states. The first display comes from the
 * "safety" and "safety_num" extras. Each onResume, the first included, posts the token and redraws
 * from the response, so changes made on the setting screens appear on return. Taps open the
 * binding or setting screen for each item, passing values taken from the last state shown.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.SafetyRequesBean;
import com.cyvaza.http.response.bean.SafetyResponseBean;
import com.cyvaza.http.response.bean.SecurityInfo;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.SharedPreUtil;

/**
 * 账户安全：手机号、实名认证、银行卡、交易密码的状态，点击进入各自的设置页；回到本页时重新查询
 */
public class SafetyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Last state passed to show. It stays null until the intent or the server supplies one, and
     * the click handlers treat null as nothing bound or set.
     */
    SecurityInfo safety;
    /**
     * Starts as the stored user id and is replaced by any non-empty mobile from the server; it is
     * used for masking and passed to the binding screen.
     */
    String mobile = SharedPreUtil.getUserId();
    TextView level, phone, truename, bank, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety);
        initTitle("账户安全");
        level = (TextView) findViewById(R.id.safety_level);
        phone = (TextView) findViewById(R.id.safety_phone_state);
        truename = (TextView) findViewById(R.id.safety_truename_state);
        bank = (TextView) findViewById(R.id.safety_bank_state);
        password = (TextView) findViewById(R.id.safety_password_state);
        findViewById(R.id.safety_phone).setOnClickListener(this);
        findViewById(R.id.safety_truename).setOnClickListener(this);
        findViewById(R.id.safety_bank).setOnClickListener(this);
        findViewById(R.id.safety_password).setOnClickListener(this);
        show((SecurityInfo) getIntent().getSerializableExtra("safety"), getIntent().getStringExtra("safety_num"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        new OkHttpRequest.Builder().content(gson.toJson(new SafetyRequesBean(SharedPreUtil.getToken())))
                .url("https://api.lending.example/appSignOn/index").post(new LaunchResultCallback<SafetyResponseBean>() {
            @Override
            public void onResponse(SafetyResponseBean response) {
                reStatus(response, SafetyActivity.this);
                // Only status 1 updates the screen, and an empty or missing mobile keeps the
                // previous number.
                if (response.getStatus() == 1) {
                    if (response.getData() != null && response.getData().getMobile() != null
                            && !"".equals(response.getData().getMobile())) {
                        mobile = response.getData().getMobile();
                    }
                    show(response.getData_security(), response.getData_numSafety());
                }
            }
        });
    }

    void show(SecurityInfo info, String num) {
        // Count and state are applied separately: a count with no state updates only the level
        // line, and a null state leaves the rows as they were.
        if (num != null) {
            level.setText("已完成" + num + "项安全认证（共4项）");
        }
        if (info == null) {
            return;
        }
        safety = info;
        // An 11-character number keeps its first three and last four characters, e.g. 12345678901
        // shows as 123****8901; other lengths are shown whole.
        phone.setText(!info.isMoblie() ? "未绑定" : mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        truename.setText(info.isTruename() ? "已认证" : "未认证");
        bank.setText(info.isBankcard() ? "已绑定" : "未绑定");
        password.setText(info.isPassword() ? "已设置" : "未设置");
    }

    @Override
    public void onClick(View v) {
        if (ContinueClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.safety_phone:
                boolean bound = safety != null && safety.isMoblie();
                // When the phone is bound, the masked number on screen is passed along with the
                // full number as "moblie_num".
                startActivity(new Intent(this, BindingActivity.class).putExtra("moblie", bound ? phone.getText().toString() : "未绑定")
                        .putExtra("moblie_num", mobile));
                break;
            case R.id.safety_truename:
                startActivity(new Intent(this, AuthenticationActivity.class));
                break;
            case R.id.safety_bank:
                startActivity(new Intent(this, BindingBankActivity.class));
                break;
            case R.id.safety_password:
                // Passes 1 when a trade password is already set, and 0 otherwise or when no state
                // has loaded yet.
                startActivity(new Intent(this, TradingPasswordActivity.class).putExtra("include1_title", safety != null && safety.isPassword() ? 1 : 0));
                break;
        }
    }
}
