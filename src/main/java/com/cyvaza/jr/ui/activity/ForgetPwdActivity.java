/*
 * Collects a bound mobile number or email, asks the server for a password-reset code, and reacts
 * to the status it returns. The get-code button checks the input and posts the same request for
 * either kind of input. On status 1 it stores the returned key in password_key and opens the SMS
 * dialog through showDialogf, which later passes the number and key on to ForgetPwdResetActivity.
 * Status 2 means a reset link was mailed, and the screen closes once the user confirms. Tapping
 * the root layout hides the soft keyboard.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest.Builder;
import com.cyvaza.http.request.bean.ForgetPwCodeRequestBean;
import com.cyvaza.http.response.bean.ForgetPwdGetCodeResponseBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.dialog.SendFgPwSMSDialog;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.LoginRegexUtil;
import com.cyvaza.jr.utils.SharedPreUtil;

/**
 * 忘记密码界面
 */
public class ForgetPwdActivity extends BaseActivity {
    /**
     * Input for the bound mobile number or email. Its trimmed text is read again inside the
     * response callbacks and in showDialogf, so edits made while a request is in flight change
     * what is shown and passed on.
     */
    ClearEditText etmb;
    Button btnfg;
    /**
     * Key from a status-1 response. It stays empty until the first such response and is handed to
     * the SMS dialog together with the number.
     */
    String password_key = "";

    /**
     * Shows a dialog that cannot be cancelled, for the code sent to the current input, counting
     * down from millisInFuture milliseconds. When the dialog's confirm callback fires, the reset
     * screen opens with the number as "mb" and the key the dialog reports as "password_key". That
     * key is the callback parameter, which hides the field of the same name. The input is then
     * cleared, so returning to this screen shows an empty field.
     */
    final void showDialogf(long millisInFuture) {
        new SendFgPwSMSDialog(this, millisInFuture)
                .builder()
                .setContent(gson.toJson(new ForgetPwCodeRequestBean(etmb.getText().toString().trim())))
                .setTitle("已发送验证码至" + etmb.getText().toString().trim())
                .setCancelable(false)
                .setRequest(etmb.getText().toString().trim(), password_key)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null, new SendFgPwSMSDialog.OnSelectCallBack() {

                    @Override
                    public void onCallBack(ResponseBaseBean data, String password_key) {
                        Intent intent = new Intent(ForgetPwdActivity.this, ForgetPwdResetActivity.class);
                        intent.putExtra("mb", etmb.getText().toString().trim());
                        intent.putExtra("password_key", password_key);
                        startActivity(intent);
                        etmb.setText("");

                    }
                }).show(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        initTitle(R.string.title_forget_pwd);
        etmb = (ClearEditText) findViewById(R.id.et_mb);

        // Prefills the field from the "fname" extra only when that extra looks like a mobile
        // number or an email. Any other value, or no extra at all, leaves the field empty.
        if(LoginRegexUtil.isMobile(getIntent().getStringExtra("fname")) || LoginRegexUtil.isEmail(getIntent().getStringExtra("fname"))){
            etmb.setText(getIntent().getStringExtra("fname"));
        }
        /**
         * 跳转到重置登录密码界面
         */
        btnfg = (Button) findViewById(R.id.btn_get_code);
        btnfg.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Drops clicks that come too soon after the previous one, so a double tap does not
                // post two code requests.
                if (!ContinueClickUtils.isFastClick()) {
                    final String mb = etmb.getText().toString().trim();
                    if (TextUtils.isEmpty(mb)) {
                        CustomToast.showToast(getApplicationContext(), "请输入绑定的手机号或者邮箱", 1000);
                    } else if (!LoginRegexUtil.isMobile(mb)) {
                        if(!LoginRegexUtil.isEmail(mb)){
                            CustomToast.showToast(getApplicationContext(), "请输入正确的手机号/邮箱", 1000);
                        } else {
                            new Builder().content(gson.toJson(new ForgetPwCodeRequestBean(mb)))
                                    .url("https://api.example/appSignOn/index").post(new MyResultCallback<ForgetPwdGetCodeResponseBean>() {
                                @Override
                                public void onResponse(ForgetPwdGetCodeResponseBean result) {
                                    // Status 1 means a code was sent. If the input equals the
                                    // number saved by SharedPreUtil, the countdown resumes from
                                    // the saved timer value; otherwise it starts fresh at 60000
                                    // ms, which is 60 seconds. For example, entering the saved
                                    // number again reuses its stored timer instead of restarting
                                    // at 60 s.
                                    if (result.getStatus() == 1) {
                                        password_key = result.getData().getPassword_key();
                                        if (SharedPreUtil.getPhoneNum1().equals(etmb.getText().toString().trim())) {
                                            showDialogf(SharedPreUtil.getTimer1());
                                        } else {
                                            showDialogf(60000);
                                        }
                                    } else if (result.getStatus() == 2) {
                                        // Status 2 means a reset link went to the email address.
                                        // The alert cannot be dismissed without pressing confirm,
                                        // and confirming closes this screen.
                                        new AlertDialog(ForgetPwdActivity.this).builder()
                                                .setMsg("已经向您的" + etmb.getText().toString().trim() + "邮箱发送重置密码链接，请查收")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        finish();
                                                    }
                                                }).setCancelable(false).show();
                                    } else if (result.getStatus() == -2) {
                                        // Status -2 and status -12 get fixed messages, and any
                                        // other status shows the server's own description.
                                        CustomToast.showToast(getApplicationContext(), "用户名不存在", 1000);
                                    } else if (result.getStatus() == -12) {
                                        CustomToast.showToast(getApplicationContext(), "请输入正确的手机号/邮箱", 1000);
                                    } else {
                                        CustomToast.showToast(getApplicationContext(), result.getDesc(), 1000);
                                    }
                                }
                            });
                        }
                    } else {
                        // Same request and status handling as in the email branch above. A change
                        // to one branch must be copied to the other, or mobile and email input
                        // will behave differently.
                        new Builder().content(gson.toJson(new ForgetPwCodeRequestBean(mb)))
                                .url("https://api.example/appSignOn/index").post(new MyResultCallback<ForgetPwdGetCodeResponseBean>() {
                            @Override
                            public void onResponse(ForgetPwdGetCodeResponseBean result) {
                                if (result.getStatus() == 1) {
                                    password_key = result.getData().getPassword_key();
                                    if (SharedPreUtil.getPhoneNum1().equals(etmb.getText().toString().trim())) {
                                        showDialogf(SharedPreUtil.getTimer1());
                                    } else {
                                        showDialogf(60000);
                                    }
                                } else if (result.getStatus() == 2) {
                                    new AlertDialog(ForgetPwdActivity.this).builder()
                                            .setMsg("已经向您的" + etmb.getText().toString().trim() + "邮箱发送重置密码链接，请查收")
                                            .setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    finish();
                                                }
                                            }).setCancelable(false).show();
                                } else if (result.getStatus() == -2) {
                                    CustomToast.showToast(getApplicationContext(), "用户名不存在", 1000);
                                } else if (result.getStatus() == -12) {
                                    CustomToast.showToast(getApplicationContext(), "请输入正确的手机号/邮箱", 1000);
                                } else {
                                    CustomToast.showToast(getApplicationContext(), result.getDesc(), 1000);
                                }
                            }
                        });
                    }
                }
            }
        });

        /**
         * 点击屏幕，关闭软键盘
         */
        findViewById(R.id.fragment_root_layout).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Hides the soft keyboard using the tapped root view's window token.
                        switch (view.getId()) {
                            case R.id.fragment_root_layout:
                                ((InputMethodManager) ForgetPwdActivity.this
                                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                                break;
                        }
                    }
                });

    }
}
