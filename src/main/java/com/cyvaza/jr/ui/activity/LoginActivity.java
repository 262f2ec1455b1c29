/*
 * Logs the user in with phone number and password and returns RESULT_OK to the calling screen. The
 * account field is prefilled with the stored user id, and a tap is dropped when ContinueClickUtils
 * reports a fast repeat. login checks the input and posts the JSON built by MyFragment.loginJson.
 * A success status saves the session through MyFragment.saveSession before onLoginSuccess closes
 * the screen, and any other status is handed to MyFragment.loginFailed.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.response.bean.LoginResponseBean2;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.MyFragment;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;

/**
 * 登录：手机号和登录密码，请求与保存登录状态同“我的”页的登录表单（MyFragment）；登录后回到原来的页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    EditText login_name;
    EditText login_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initTitle("登录");
        login_name = (EditText) findViewById(R.id.account);
        login_password = (EditText) findViewById(R.id.password);
        login_name.setText(SharedPreUtil.getUserId());
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.txt_forget).setOnClickListener(this);
        findViewById(R.id.txt_reg).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ContinueClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.txt_forget:
                // Passes the trimmed account text on to the reset screen as "fname", and this may
                // be empty.
                startActivity(new Intent(this, ForgetPwdActivity.class).putExtra("fname", login_name.getText().toString().trim()));
                break;
            case R.id.txt_reg:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void login() {
        final String name = login_name.getText().toString().trim();
        final String password = login_password.getText().toString().trim();
        // Both fields are trimmed first, so input made only of spaces counts as empty and no
        // request is sent.
        if ("".equals(name) || "".equals(password)) {
            CustomToast.showToast(getApplicationContext(), "账号或密码不能为空", 1000);
            return;
        }
        // 密钥为登录名，同 MyFragment.rsa
        new OkHttpRequest.Builder().content(MyFragment.loginJson(this, name, password, name))
                .url("https://api.lending.example/appSignOn/index").post(new MyResultCallback<LoginResponseBean2>(this) {
            @Override
            public void onResponse(LoginResponseBean2 result) {
                // Statuses 100 and 1 both count as success, and 100 is reported to onLoginSuccess
                // as a first login.
                if (result.getStatus() == 100 || result.getStatus() == 1) {
                    // The nickname is read only for status 1; for status 100 a null nick is saved
                    // and user_info is never read.
                    String nick = result.getStatus() == 1 ? result.getData().getUser_info().getNick() : null;
                    MyFragment.saveSession(name, password, result.getData().getToken(), nick);
                    onLoginSuccess(result.getStatus() == 100);
                } else {
                    MyFragment.loginFailed(LoginActivity.this, result);
                }
            }
        });
    }

    /** 登录成功（first：新用户首次登录）之后 */
    protected void onLoginSuccess(boolean first) {
        // Returns RESULT_OK with an empty intent and closes, so control goes back to the screen
        // that started this one.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
