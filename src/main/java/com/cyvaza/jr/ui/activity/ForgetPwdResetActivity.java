/*
 * Lets the user choose a new login password after the code step and sends it to the server. The
 * number ("mb") and the key ("password_key") arrive as intent extras. Both password fields clear
 * themselves whenever they gain focus. The submit handler validates the two entries in a fixed
 * order and posts the reset request; on status 1, cleara2 closes this screen and the activity
 * listed beneath it in JrActivityManager. onRestart repeats the whole view and listener setup from
 * onCreate.
 */
package com.cyvaza.jr.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest.Builder;
import com.cyvaza.http.request.bean.ForgetPwResetRequestBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.JrActivityManager;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.LoginRegexUtil;

/**
 * 此界面是忘记密码  重新设置密码
 */
public class ForgetPwdResetActivity extends BaseActivity {
    ClearEditText et_password;
    ClearEditText et_password2;
    Button btn;

    /**
     * Closes this screen, then the activity that is last in JrActivityManager's list once this one
     * has been removed. The order matters: removing this activity first is what moves index
     * getActivitySize() - 1 off this screen. For example, if the list holds three activities with
     * this one last, removing it leaves size 2, so index 1 is the activity before it, which is
     * finished too. At least one other activity must remain in the manager.
     */
    final void cleara2() {
        JrActivityManager jrActivityManager = JrActivityManager.getInstance();
        this.finish();
        jrActivityManager.removeActivity(ForgetPwdResetActivity.this);
        Activity activity = jrActivityManager.getActivity(jrActivityManager.getActivitySize() - 1);
        activity.finish();
        jrActivityManager.removeActivity(activity);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_reset);
        initTitle(R.string.title_forget_pwd);


        et_password = (ClearEditText) findViewById(R.id.login_pwd);
        // Gaining focus wipes both the hint and any typed text, so returning to the field always
        // starts empty. The gain of focus is then passed on to the field's own onFocusChange.
        // Losing focus only restores the hint "新密码" and leaves the text as it is.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    et_password.setHint("");
                    et_password.setText("");
                    et_password.onFocusChange(view, hasFocus);
                } else {
                    et_password.setHint("新密码");
                }
            }
        });
        et_password2 = (ClearEditText) findViewById(R.id.login_pwd2);
        // Same focus behaviour as the first field, with the hint "再次输入".
        et_password2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    et_password2.setHint("");
                    et_password2.setText("");
                    et_password2.onFocusChange(view, hasFocus);
                } else {
                    et_password2.setHint("再次输入");
                }
            }
        });

        btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in a fixed order, and each failing check stops at its toast: first
                // field empty, second field empty, first field rejected by LoginRegexUtil.isPwd,
                // fields different. Only the first entry is trimmed. For example, typing "abc123 "
                // in both fields compares "abc123" with "abc123 ", and the match check fails.
                if (!ContinueClickUtils.isFastClick()) {
                    final String pwd1 = et_password.getText().toString().trim();
                    String pwd2 = et_password2.getText().toString();
                    if (TextUtils.isEmpty(pwd1)) {
                        CustomToast.showToast(getApplicationContext(), "请输入新密码", 1000);
                    } else if (TextUtils.isEmpty(pwd2)) {
                        CustomToast.showToast(getApplicationContext(), "请再输入一次新密码", 1000);
                    } else if (!LoginRegexUtil.isPwd(pwd1)) {
                        CustomToast.showToast(getApplicationContext(), "密码为6-20位的数字、字母或符号", 1000);
                    } else if (!pwd1.equals(pwd2)) {
                        CustomToast.showToast(getApplicationContext(), "两次新密码输入不一致", 1000);
                    } else {

                        // The number and the key come from the extras set when ForgetPwdActivity
                        // opened this screen.
                        String mobile = getIntent().getStringExtra("mb");
                        String password_key = getIntent().getStringExtra("password_key");
                        ForgetPwResetRequestBean getResult = new ForgetPwResetRequestBean(mobile, pwd1, password_key);
                        new Builder()
                                .content(gson.toJson(getResult))
                                .url("https://api.example/appSignOn/index")
                                .post(new MyResultCallback<ResponseBaseBean>() {
                                    @Override
                                    public void onResponse(ResponseBaseBean result) {
                                        // Status 1 shows the success toast and closes this screen
                                        // and the previous one through cleara2. Any other status
                                        // shows the server's description and leaves the form
                                        // filled in.
                                        if (result.getStatus() == 1) {
                                            CustomToast.showToast(getApplicationContext(),"登录密码重置成功",1000);
                                            cleara2();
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
         * 点击屏幕，隐藏输入框的隐藏键盘
         */
        findViewById(R.id.fragment_root_layout).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Tapping blank space on the root layout hides the soft keyboard opened by
                        // either password field.
                        switch (view.getId()) {
                            case R.id.fragment_root_layout:
                                ((InputMethodManager) ForgetPwdResetActivity.this
                                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                                break;
                        }
                    }
                });
    }

    /**
     * Runs when the activity comes back from being stopped. It finds the same views again and sets
     * fresh copies of the focus, submit and keyboard listeners, replacing the ones set in
     * onCreate. Any change to the setup in onCreate must also be made here, or the screen will
     * behave differently after the user returns to it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        initTitle(R.string.title_forget_pwd);

        et_password = (ClearEditText) findViewById(R.id.login_pwd);
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    et_password.setHint("");
                    et_password.setText("");
                    et_password.onFocusChange(view, hasFocus);
                } else {
                    et_password.setHint("新密码");
                }
            }
        });
        et_password2 = (ClearEditText) findViewById(R.id.login_pwd2);
        et_password2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    et_password2.setHint("");
                    et_password2.setText("");
                    et_password2.onFocusChange(view, hasFocus);
                } else {
                    et_password2.setHint("再次输入");
                }
            }
        });

        btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    final String pwd1 = et_password.getText().toString().trim();
                    String pwd2 = et_password2.getText().toString();
                    if (TextUtils.isEmpty(pwd1)) {
                        CustomToast.showToast(getApplicationContext(), "请输入新密码", 1000);
                    } else if (TextUtils.isEmpty(pwd2)) {
                        CustomToast.showToast(getApplicationContext(), "请再输入一次新密码", 1000);
                    } else if (!LoginRegexUtil.isPwd(pwd1)) {
                        CustomToast.showToast(getApplicationContext(), "密码为6-20位的数字、字母或符号", 1000);
                    } else if (!pwd1.equals(pwd2)) {
                        CustomToast.showToast(getApplicationContext(), "两次新密码输入不一致", 1000);
                    } else {

                        String mobile = getIntent().getStringExtra("mb");
                        String password_key = getIntent().getStringExtra("password_key");
                        ForgetPwResetRequestBean getResult = new ForgetPwResetRequestBean(mobile, pwd1, password_key);
                        new Builder()
                                .content(gson.toJson(getResult))
                                .url("https://api.example/appSignOn/index")
                                .post(new MyResultCallback<ResponseBaseBean>() {
                                    @Override
                                    public void onResponse(ResponseBaseBean result) {
                                        // Same result handling as the submit handler set in
                                        // onCreate.
                                        if (result.getStatus() == 1) {
                                            CustomToast.showToast(getApplicationContext(),"登录密码重置成功",1000);
                                            cleara2();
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
         * 点击屏幕，隐藏输入框的隐藏键盘
         */
        findViewById(R.id.fragment_root_layout).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.fragment_root_layout:
                                ((InputMethodManager) ForgetPwdResetActivity.this
                                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                                break;
                        }
                    }
                });
    }
}
