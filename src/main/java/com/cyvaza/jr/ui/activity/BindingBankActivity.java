/*
 * Lets a user bind a bank card. On open it fetches the account's bound-card state and the
 * cardholder's real name from the server, then shows either the bound card (masked) or a form for
 * card number and phone. Submitting the form checks the input locally and opens an SMS-code dialog
 * that sends the binding request. On success the flow goes on to the trading-password screen when
 * the "welcome" extra is above 0, and otherwise just closes. The same extra decides how the back
 * arrow and the back key leave the screen.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.AuthRequestBean;
import com.cyvaza.http.request.bean.BankBindingRequestBean;
import com.cyvaza.http.request.bean.SendBindingBankCodeRequestBean;
import com.cyvaza.http.response.bean.AuthResponseBean;
import com.cyvaza.http.response.bean.BankBindingResponseBean;
import com.cyvaza.http.response.bean.SendBindingBankCodeResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.dialog.SendBindingBankSMSDialog;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.LoginRegexUtil;
import com.cyvaza.jr.utils.OtherUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;

public class BindingBankActivity extends BaseActivity {
    TextView banding_bankname;
    protected String name;
    protected String order;
    TextView textView5;
    ClearEditText auth_editText1;
    ClearEditText auth_editText2;
    TextView bingding_bank_name;
    TextView bingding_bank_idcard;
    View bingding_bank_to_watch;
    View bingding_bank;
    TextView bank_notice;
    private View rootLayout;
    private View include1_title;
    /**
     * Entry mode from the "welcome" intent extra, default 0. With 1 or 3 the back arrow asks
     * before leaving, with 1 the back key also opens the main tabs, and any value above 0 sends a
     * successful bind on to TradingPasswordActivity.
     */
    int welcome = 0;
    private String truename;
    /**
     * Holds the SMS confirmation dialog most recently built by showDialog.
     */
    SendBindingBankSMSDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        // Extras are read inside try; if reading throws, welcome and truename keep their current
        // values.
        try {
            welcome = getIntent().getIntExtra("welcome", 0);
            truename = getIntent().getStringExtra("truename");
        } catch (Exception e) {

        }
        initTitle(R.string.title_bind_bank_card, welcome);
        // A failure while sending statistics is ignored so the screen still opens.
        try {
            statistics(SharedPreUtil.getToken(), "1501025", "1501026");
        } catch (Exception e) {

        }
        include1_title = findViewById(R.id.rl_show_bindbank);
        // Callers pass include1_title=1 to hide the rl_show_bindbank block; any other value, or no
        // extra, leaves it visible.
        if (getIntent().getIntExtra("include1_title", 0) == 1) {
            include1_title.setVisibility(View.GONE);
        }
        auth_editText1 = (ClearEditText) findViewById(R.id.auth_editText1);
        auth_editText2 = (ClearEditText) findViewById(R.id.auth_editText2);
        bingding_bank_to_watch = findViewById(R.id.rl_bingdibg_bank_to_watch);
        bingding_bank = findViewById(R.id.rl_bingdibg_bank);
        bingding_bank_name = (TextView) findViewById(R.id.bingding_bank_name);
        bingding_bank_idcard = (TextView) findViewById(R.id.bingding_bank_idcard);
        textView5 = (TextView) findViewById(R.id.textView5);
        // Both requests answer asynchronously into fields looked up here; bank_notice is assigned
        // before getAuth1 is called, and that request's callback writes to it.
        getAuth();
        bank_notice = (TextView) findViewById(R.id.bank_notice);
        getAuth1();

        findViewById(R.id.auth_button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters rapid repeated taps. The checks run in order and only the
                // first failing one shows a toast: empty card, empty phone, phone rejected by
                // LoginRegexUtil, then card length.
                if (!ContinueClickUtils.isFastClick()) {
                    if ("".equals(auth_editText1.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(),
                                "卡号不能为空", 1000);
                    } else if ("".equals(auth_editText2.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(),
                                "手机号不能为空", 1000);
                    } else if (!LoginRegexUtil.isMobile(auth_editText2.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(),
                                "请输入正确的手机号", 1000);
                    } else if (auth_editText1.getText().toString().trim().length() < 16
                            || auth_editText1.getText().toString().trim().length() > 20) {
                        CustomToast.showToast(getApplicationContext(),
                                "请输入正确的银行卡号", 1000);
                    } else {
                        // All checks passed; showDialog reads the two fields again to build its
                        // request.
                        showDialog();
                    }
                }
            }
        });

        rootLayout = findViewById(R.id.bindingcard_msg);
        OtherUtils.Hidekeyboard(getApplicationContext(), rootLayout);

        setLeftImg(R.drawable.white_return, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // welcome is re-read from the intent at click time, so the current intent decides
                // the branch.
                welcome = getIntent().getIntExtra("welcome", 0);
                // Mode 1 confirms, then starts TabMainActivity without finishing this activity.
                // Mode 3 confirms, then finishes. Other modes finish at once. The cancel button
                // has no listener in either dialog.
                if (welcome == 1) {
                    new AlertDialog(BindingBankActivity.this).builder().setMsg("是否放弃安全认证？你可以从我的-账户安全中继续").setCancelable(false)
                            .setPositiveButton("放弃", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getApplicationContext(), TabMainActivity.class));
                                }
                            }).setNegativeButton("取消", null).show();
                } else if (welcome == 3) {
                    new AlertDialog(BindingBankActivity.this).builder().setMsg("是否放弃安全认证？你可以从我的-账户安全中继续").setCancelable(false)
                            .setPositiveButton("放弃", new View.OnClickListener() {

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In mode 1 the back key also launches TabMainActivity with CLEAR_TOP and SINGLE_TOP. The
        // event is still passed to super, so the default back handling runs as well.
        if (welcome == 1 && keyCode == KeyEvent.KEYCODE_BACK) {
            Tools.launchActivity(BindingBankActivity.this, null, TabMainActivity.class,
                    new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP});
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the JPush SDK.
        JPushInterface.onResume(getApplicationContext());

        // Repeats the onCreate setup, so title, views, listeners and both server reads are
        // refreshed each time the activity returns to the foreground, for example after
        // SupportBankActivity.
        try {
            welcome = getIntent().getIntExtra("welcome", 0);
            truename = getIntent().getStringExtra("truename");
        } catch (Exception e) {

        }
        initTitle(R.string.title_bind_bank_card, welcome);
        try {
            statistics(SharedPreUtil.getToken(), "1501025", "1501026");
        } catch (Exception e) {

        }

        include1_title = findViewById(R.id.rl_show_bindbank);
        if (getIntent().getIntExtra("include1_title", 0) == 1) {
            include1_title.setVisibility(View.GONE);
        }
        auth_editText1 = (ClearEditText) findViewById(R.id.auth_editText1);
        auth_editText2 = (ClearEditText) findViewById(R.id.auth_editText2);
        bingding_bank_to_watch = findViewById(R.id.rl_bingdibg_bank_to_watch);
        bingding_bank = findViewById(R.id.rl_bingdibg_bank);
        bingding_bank_name = (TextView) findViewById(R.id.bingding_bank_name);
        bingding_bank_idcard = (TextView) findViewById(R.id.bingding_bank_idcard);
        textView5 = (TextView) findViewById(R.id.textView5);
        getAuth();
        bank_notice = (TextView) findViewById(R.id.bank_notice);
        getAuth1();

        findViewById(R.id.auth_button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    if ("".equals(auth_editText1.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(),
                                "卡号不能为空", 1000);
                    } else if ("".equals(auth_editText2.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(),
                                "手机号不能为空", 1000);
                    } else if (!LoginRegexUtil.isMobile(auth_editText2.getText().toString().trim())) {
                        CustomToast.showToast(getApplicationContext(),
                                "请输入正确的手机号", 1000);
                    } else if (auth_editText1.getText().toString().trim().length() < 16
                            || auth_editText1.getText().toString().trim().length() > 20) {
                        CustomToast.showToast(getApplicationContext(),
                                "请输入正确的银行卡号", 1000);
                    } else {
                        showDialog();
                    }
                }
            }
        });

        rootLayout = findViewById(R.id.bindingcard_msg);
        OtherUtils.Hidekeyboard(getApplicationContext(), rootLayout);

        setLeftImg(R.drawable.white_return, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                welcome = getIntent().getIntExtra("welcome", 0);
                if (welcome == 1) {
                    new AlertDialog(BindingBankActivity.this).builder().setMsg("是否放弃安全认证？你可以从我的-账户安全中继续").setCancelable(false)
                            .setPositiveButton("放弃", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getApplicationContext(), TabMainActivity.class));
                                }
                            }).setNegativeButton("取消", null).show();
                } else if (welcome == 3) {
                    new AlertDialog(BindingBankActivity.this).builder().setMsg("是否放弃安全认证？你可以从我的-账户安全中继续").setCancelable(false)
                            .setPositiveButton("放弃", new View.OnClickListener() {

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

    /**
     * Posts the user's token to the sign-on endpoint and picks the screen's mode. reStatus sees
     * every response first. Status 1 with a non-null bank name means a card is already bound: the
     * read-only card view replaces the form, the title changes, and the title-bar right button is
     * hidden. Any other answer keeps the form and turns that button into a link to
     * SupportBankActivity.
     */
    public void getAuth() {
        new OkHttpRequest.Builder()
                .content(gson.toJson(new BankBindingRequestBean(SharedPreUtil.getToken())))
                .url("https://api.example/appSignOn/index")
                .post(new MyResultCallback<BankBindingResponseBean>(this) {
                    @Override
                    public void onResponse(BankBindingResponseBean response) {
                        reStatus(response, BindingBankActivity.this);
                        if (response.getStatus() == 1
                                && response.getData().getBankname() != null) {
                            initTitle("银行卡信息");
                            bingding_bank_to_watch.setVisibility(View.VISIBLE);
                            bingding_bank.setVisibility(View.GONE);
                            bingding_bank_name.setText(response.getData()
                                    .getBankname());
                            // Only getCard_no's value follows three fixed masked groups; for
                            // example, a card_no of 1234 shows as "**** **** **** 1234".
                            bingding_bank_idcard.setText("**** **** **** "
                                    + response.getData().getCard_no());
                            findViewById(R.id.auth_next).findViewById(
                                    R.id.title_right).setVisibility(View.GONE);
                        } else {
                            TextView bondCardTextView = ((TextView) findViewById(R.id.auth_next).findViewById(
                                    R.id.title_right));
                            bondCardTextView.setText("支持的银行");
                            bondCardTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(BindingBankActivity.this, SupportBankActivity.class));
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Fetches identity data with the same token and endpoint. On status 1 it puts the real name
     * into the hint in textView5 and fills the notice block. Its callback is built without the
     * activity, unlike getAuth's MyResultCallback.
     */
    public void getAuth1() {
        new OkHttpRequest.Builder()
                .content(gson.toJson(new AuthRequestBean(SharedPreUtil.getToken())))
                .url("https://api.example/appSignOn/index")
                .post(new LaunchResultCallback<AuthResponseBean>() {
                    @Override
                    public void onResponse(AuthResponseBean response) {
                        reStatus(response, BindingBankActivity.this);
                        if (response.getStatus() == 1) {
                            textView5
                                    .setText("请绑定持卡人为"
                                            + response.getData().getTruename()
                                            + "的银行卡，充值提现均使用此卡，请慎重");
                            // An empty notice hides the bank_auth_notice block. A null notice
                            // fails this equals check, so the else branch shows the block and sets
                            // null as its text.
                            if ("".equals(response.getData().getNotice())) {
                                findViewById(R.id.bank_auth_notice).setVisibility(
                                        View.GONE);
                            } else {
                                findViewById(R.id.bank_auth_notice).setVisibility(
                                        View.VISIBLE);
                                bank_notice
                                        .setText(response.getData().getNotice());
                            }
                        }
                    }
                });
    }

    /**
     * Builds the SMS dialog with a JSON request carrying the token, phone and card number, and
     * titles it with the phone. setRequest receives the phone and card again, plus an empty third
     * argument.
     */
    public void showDialog() {
        dialog = new SendBindingBankSMSDialog(this).builder()
                .setContent(gson.toJson(new SendBindingBankCodeRequestBean(SharedPreUtil.getToken(),
                        auth_editText2.getText().toString().trim(), auth_editText1.getText().toString().trim())))
                .setTitle("已发送短信到" + auth_editText2.getText().toString().trim()).setCancelable(false)
                .setRequest(auth_editText2.getText().toString().trim(), auth_editText1.getText().toString().trim(), "")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null, new SendBindingBankSMSDialog.OnSelectCallBack() {
                    @Override
                    public void onCallBack(SendBindingBankCodeResponseBean obj) {
                        // Only status 1 acts. When welcome is above 0, TradingPasswordActivity
                        // starts with the same welcome value before this activity finishes;
                        // otherwise it only finishes. Any other status leaves the screen open.
                        if (obj.getStatus() == 1) {
                            if (welcome > 0) {
                                startActivity(new Intent(getApplicationContext(),
                                        TradingPasswordActivity.class).putExtra("welcome", welcome));
                                finish();
                            } else {
                                finish();
                            }
                        }
                    }
                }).show(true);
    }
}
