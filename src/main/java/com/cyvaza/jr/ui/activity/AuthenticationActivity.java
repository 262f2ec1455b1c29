/*
 * Runs the real-name verification screen. It first asks the server whether the account is already
 * verified and, if so, replaces the input form with a read-only view of the stored name and a
 * masked ID number. Otherwise the user enters a name and ID number, which are checked locally and
 * then posted by property(). The welcome extra from the launching Intent decides where a
 * successful submission leads, and whether the back arrow or back key asks for confirmation or
 * opens TabMainActivity. onResume repeats the setup and status query from onCreate, so the status
 * is fetched again each time the screen returns.
 */
package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.AuthRequestBean;
import com.cyvaza.http.request.bean.AuthenticRequesBean;
import com.cyvaza.http.response.bean.AuthResponseBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.OtherUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;

/**
 * 类描述：实名认证
 */
public class AuthenticationActivity extends BaseActivity {

    /**
     * Name and ID number inputs; their trimmed text is checked by the submit button and then sent
     * by property().
     */
    ClearEditText auth_editText1, auth_editText2;
    protected String idcard;
    private MYHandler handler;
    /**
     * Flow mode from the Intent's welcome extra, default 0. Modes 1 and 3 make the back arrow ask
     * for confirmation, and any positive value sends a successful submission on to
     * BindingBankActivity. Mode 1 also makes the back key open TabMainActivity.
     */
    int welcome = 0;
    /**
     * auth_truename is the input area and auth_to_watch the read-only area; getAuth hides the
     * first and shows the second when the account is already verified.
     */
    View auth_truename, include1_title;
    TextView auth_truename_watch, auth_idcrad_watch;
    View auth_to_watch;

    @SuppressLint("HandlerLeak")
    class MYHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        try {
            // A missing extra yields 0, the plain mode: no confirmation dialog, and a success
            // toast instead of moving on to bank binding.
            welcome = getIntent().getIntExtra("welcome", 0);
        } catch (Exception e) {
        }
        initTitle(R.string.auth_close_title, welcome);
        try {
            // Any exception from the token lookup or the statistics call is swallowed, so setup
            // carries on.
            statistics(SharedPreUtil.getToken(), "1501013", "1501014");
        } catch (Exception e) {
        }
        include1_title = findViewById(R.id.include1_title);
        // A caller passing include1_title=1 gets the screen without this title block.
        if (getIntent().getIntExtra("include1_title", 0) == 1) {
            include1_title.setVisibility(View.GONE);
        }
        auth_to_watch = findViewById(R.id.auth_to_watch);
        auth_truename = findViewById(R.id.auth_truename);
        auth_editText1 = (ClearEditText) findViewById(R.id.auth_editText1);
        auth_editText2 = (ClearEditText) findViewById(R.id.auth_editText2);
        // 隐藏键盘
        OtherUtils.Hidekeyboard(getApplicationContext(), auth_editText1);
        OtherUtils.Hidekeyboard(getApplicationContext(), auth_editText2);
        auth_truename_watch = (TextView) findViewById(R.id.auth_truename_watch);
        auth_idcrad_watch = (TextView) findViewById(R.id.auth_idcrad_watch);
        // The views that getAuth's callback writes to are looked up above, before this
        // asynchronous query starts.
        getAuth();
        findViewById(R.id.auth_bt).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Clicks that isFastClick flags are ignored. The checks run in order and stop at
                // the first failure: empty name, empty ID, then an ID that checkIdCard rejects.
                // Only a form that passes all three reaches property().
                if (!ContinueClickUtils.isFastClick()) {
                    if ("".equals(auth_editText1.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(), "真实姓名不能为空", 1000);
                    } else if ("".equals(auth_editText2.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(), "身份证号不能为空", 1000);
                    } else if (!OtherUtils.checkIdCard(auth_editText2.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(), "请输入真实的身份证号", 1000);
                    } else {
                        property();
                    }
                }
            }
        });
        // 左上角返回
        setLeftImg(R.drawable.ic_title_back, new OnClickListener() {
            public void onClick(View v) {
                // Re-reads welcome from the Intent on each click, so the branch below always
                // follows the extra.
                welcome = getIntent().getIntExtra("welcome", 0);
                // 本流程中断，直接返回我的页面
                if (welcome == 1) {
                    new AlertDialog(AuthenticationActivity.this).builder().setMsg("是否放弃安全认证？你可以从我的-账户安全中继续")
                            .setCancelable(false).setPositiveButton("放弃", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getApplicationContext(), TabMainActivity.class));
                        }
                    }).setNegativeButton("取消", null).show();
                } else if (welcome == 3) {

                    new AlertDialog(AuthenticationActivity.this).builder().setMsg("是否放弃安全认证？你可以从我的-账户安全中继续")
                            .setCancelable(false).setPositiveButton("放弃", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setNegativeButton("取消", null).show();

                } else {
                    // Any other mode closes the screen without asking.
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In mode 1 the back key opens TabMainActivity with CLEAR_TOP and SINGLE_TOP, and the key
        // is then still passed to super.onKeyDown. Other modes get only the default handling.
        if (welcome == 1 && keyCode == KeyEvent.KEYCODE_BACK) {
            Tools.launchActivity(this, null, TabMainActivity.class, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP});
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Repeats the onCreate setup step by step, so each return to the foreground redoes the
        // title, the statistics call, the listeners and the verification query.
        super.onResume();
        JPushInterface.onResume(getApplicationContext());
        try {
            welcome = getIntent().getIntExtra("welcome", 0);
        } catch (Exception e) {
        }
        initTitle(R.string.auth_close_title, welcome);
        try {
            statistics(SharedPreUtil.getToken(), "1501013", "1501014");
        } catch (Exception e) {
        }
        include1_title = findViewById(R.id.include1_title);
        if (getIntent().getIntExtra("include1_title", 0) == 1) {
            include1_title.setVisibility(View.GONE);
        }
        auth_to_watch = findViewById(R.id.auth_to_watch);
        auth_truename = findViewById(R.id.auth_truename);
        auth_editText1 = (ClearEditText) findViewById(R.id.auth_editText1);
        auth_editText2 = (ClearEditText) findViewById(R.id.auth_editText2);
        // 隐藏键盘
        OtherUtils.Hidekeyboard(getApplicationContext(), auth_editText1);
        OtherUtils.Hidekeyboard(getApplicationContext(), auth_editText2);
        auth_truename_watch = (TextView) findViewById(R.id.auth_truename_watch);
        auth_idcrad_watch = (TextView) findViewById(R.id.auth_idcrad_watch);
        getAuth();
        findViewById(R.id.auth_bt).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    if ("".equals(auth_editText1.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(), "真实姓名不能为空", 1000);
                    } else if ("".equals(auth_editText2.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(), "身份证号不能为空", 1000);
                    } else if (!OtherUtils.checkIdCard(auth_editText2.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(), "请输入真实的身份证号", 1000);
                    } else {
                        property();
                    }
                }
            }
        });
        // 左上角返回
        setLeftImg(R.drawable.ic_title_back, new OnClickListener() {
            public void onClick(View v) {
                welcome = getIntent().getIntExtra("welcome", 0);
                // 本流程中断，直接返回我的页面
                if (welcome == 1) {
                    new AlertDialog(AuthenticationActivity.this).builder().setMsg("是否放弃安全认证？你可以从我的-账户安全中继续")
                            .setCancelable(false).setPositiveButton("放弃", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getApplicationContext(), TabMainActivity.class));
                        }
                    }).setNegativeButton("取消", null).show();
                } else if (welcome == 3) {

                    new AlertDialog(AuthenticationActivity.this).builder().setMsg("是否放弃安全认证？你可以从我的-账户安全中继续")
                            .setCancelable(false).setPositiveButton("放弃", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setNegativeButton("取消", null).show();

                } else {
                    finish();
                }
            }
        });
    }

    //向后台更新信息
    public void property() {
        // Posts an AuthenticRequesBean serialized by gson with the token, the name text as typed,
        // and the trimmed ID number.
        new OkHttpRequest.Builder().content(gson.toJson(new AuthenticRequesBean(SharedPreUtil.getToken(), auth_editText1.getText().toString(), auth_editText2
                .getText().toString().trim()))).url("https://jr.finance.example/appSignOn/index").post(new LaunchResultCallback<ResponseBaseBean>() {
            @Override
            public void onResponse(ResponseBaseBean response) {
                // The response goes to reStatus before its status is examined.
                reStatus(response, AuthenticationActivity.this);
                // Status 1 means accepted. With welcome above 0 the flow moves to
                // BindingBankActivity carrying the same welcome value; otherwise a success toast
                // is shown, and either way this screen closes. Any other status shows the server's
                // desc text and leaves the form open for another try.
                if (response.getStatus() == 1) {
                    if (welcome > 0) {
                        startActivity(new Intent(getApplicationContext(), BindingBankActivity.class).putExtra("welcome", welcome));
                        finish();
                    } else {
                        CustomToast.showToast(getApplicationContext(), "实名认证成功", 1000);
                        finish();
                    }
                } else {
                    CustomToast.showToast(getApplicationContext(), response.getDesc(), 1000);
                }
            }
        });
    }

    //查看是否实名
    public void getAuth() {
        // Sends only the token to learn whether the account is verified.
        new OkHttpRequest.Builder().content(gson.toJson(new AuthRequestBean(SharedPreUtil.getToken()))).url("https://jr.finance.example/appSignOn/index").post(new LaunchResultCallback<AuthResponseBean>() {
            @Override
            public void onResponse(AuthResponseBean response) {
                reStatus(response, AuthenticationActivity.this);
                // 是否实名认证 0 否 1 是
                if (response.getStatus() == 1) {
                    // Switches to the read-only view by retitling the screen and swapping the
                    // input area for the display area; any other status leaves the form in place.
                    initTitle("实名信息");
                    auth_to_watch.setVisibility(View.VISIBLE);
                    // The displayed ID keeps its first two characters and everything from index 5
                    // on, with *** standing for indices 2 to 4. For example, 110101199001011234
                    // becomes 11***1199001011234, the same length as the input.
                    auth_truename.setVisibility(View.GONE);
                    // 显示名字
                    auth_truename_watch.setText(response.getData().getTruename());
                    // 显示身份证号
                    auth_idcrad_watch.setText(response.getData().getIdcard().substring(0, 2) + "***" + response.getData().getIdcard().substring(5));
                }
            }
        });
    }
}
