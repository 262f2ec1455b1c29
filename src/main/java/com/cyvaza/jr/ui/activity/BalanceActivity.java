/*
 * Shows the account balance screen. getAuth posts the stored token as JSON to the balance endpoint
 * and fills the total, available and frozen amounts and the current-plan rate into text views. It
 * also keeps the daily withdrawal count and the available balance in two fields, which the
 * withdraw button checks before opening DespositActivity. onCreate and onResume both bind the
 * views, attach the button handlers and start a balance request. On a first launch onResume runs
 * right after onCreate, so two requests go out.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.BalanceRequestBean;
import com.cyvaza.http.response.bean.BalanceResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

public class BalanceActivity extends BaseActivity {
    TextView balance_balance;// 余额
    TextView balance_frost_balance;// 冻结金额
    TextView balance_balance_use;// 可用余额
    TextView balance_interest;// 收益率
    TextView deposit;// 提现
    TextView recharge;// 充值
    /**
     * Withdrawals left today, as a string from the last successful response. It stays null until
     * one arrives, so the "0" check in the withdraw handler does not match before then.
     */
    protected String cashdraw_count;
    private RelativeLayout rl_bar;
    /**
     * Available balance exactly as the server formats it. The withdraw check compares it to the
     * literal "0.00", so another spelling of zero, such as "0", does not match.
     */
    protected String format_balance;

    /**
     * Each call replaces the amounts with placeholders before sending. On status 1 it writes the
     * new values and the two gating fields. The withdraw and recharge handlers also call it just
     * before leaving the screen.
     */
    public void getAuth() {
            new OkHttpRequest.Builder().content(gson.toJson(new BalanceRequestBean(SharedPreUtil.getToken())))
                    .url("https://api.example/appSignOn/index").post(new LaunchResultCallback<BalanceResponseBean>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Placeholders hide the previous amounts while the request is in
                            // flight.
                            balance_balance.setText("--.--");
                            balance_balance_use.setText("--.--");
                            balance_frost_balance.setText("--.--");
                        }

                        @Override
                        public void onError(Request response, Exception exception) {
                            super.onError(response, exception);
                            // A failed request keeps the placeholders, but cashdraw_count and
                            // format_balance keep their values from the last successful response.
                            balance_balance.setText("--.--");
                            balance_balance_use.setText("--.--");
                            balance_frost_balance.setText("--.--");
                        }
                        @Override
                        public void onResponse(BalanceResponseBean bean) {
                            // The base-class reStatus gets every response, whatever its status,
                            // before the status check here.
                            reStatus(bean, BalanceActivity.this);
                            if (bean.getStatus() == 1) {
                                balance_balance.setText(bean.getData().getCapital_all());
                                // The same getter feeds both this view and format_balance, so the
                                // withdraw check tests exactly what the user sees as available.
                                balance_balance_use.setText(bean.getData().getFormatbalance());
                                balance_frost_balance.setText(bean.getData().getFreezing_amount());
                                // The rate is shown after a fixed label and is not stored for
                                // later use.
                                balance_interest.setText("活期计划" + bean.getData().getCurrent_rate());
                                cashdraw_count = bean.getData().getCashdraw_count();
                                format_balance = bean.getData().getFormatbalance();
                            } else {
                                // Any status other than 1 shows a 1000 ms toast, leaves the
                                // placeholders on screen and keeps the old gating fields.
                                CustomToast.showToast(getApplicationContext(), R.string.fail, 1000);
                            }

                        }
                    });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        balance_balance = (TextView) findViewById(R.id.balance_balance);
        balance_balance_use = (TextView) findViewById(R.id.balance_balance_use);
        balance_frost_balance = (TextView) findViewById(R.id.balance_frost_balance);
        balance_interest = (TextView) findViewById(R.id.balance_interest);
        deposit = (TextView) findViewById(R.id.deposit);
        deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Taps that isFastClick reports as too quick are dropped before isAuth is reached.
                if (!ContinueClickUtils.isFastClick()) {
                    // The clicked view's id goes to isAuth as a string, and the checks below run
                    // only in its isSuccess callback.
                    isAuth("" + arg0.getId(), new BaseActivity.IAuthInves() {
                        @Override
                        public void isSuccess() {
                            // The count is checked before the balance. For example, count "0" with
                            // balance "0.00" shows the out-of-withdrawals dialog, not the no-funds
                            // toast.
                            if ("0".equals(cashdraw_count)) {
                                new AlertDialog(BalanceActivity.this).builder().setMsg("今日提现次数已用光，请明天再来").setPositiveButton("确定", null).show();
                            } else if ("0.00".equals(format_balance)) {
                                CustomToast.showToast(getApplicationContext(), "没有可提现金额", 1000);
                            } else {
                                // The refresh is not awaited, so DespositActivity starts while the
                                // request is still pending.
                                getAuth();
                                startActivity(new Intent(BalanceActivity.this, DespositActivity.class));
                            }
                        }
                    });
                }
            }
        });
        recharge = (TextView) findViewById(R.id.recharge);
        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!ContinueClickUtils.isFastClick()) {
                    isAuth("" + arg0.getId(), new IAuthInves() {
                        @Override
                        public void isSuccess() {
                            // Recharge is not gated by the count or the balance. It only needs
                            // isAuth to succeed.
                            getAuth();
                            startActivity(new Intent(BalanceActivity.this, RechargeActivity.class));
                        }
                    });
                }
            }
        });
        // First balance load after the views are bound, because the callbacks write to those
        // views.
        getAuth();
        initTitle("账户余额");
        setLeftImg(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tapping the bar opens ManageHqActivity using the application context, not the activity.
        rl_bar=(RelativeLayout)findViewById(R.id.rl_bar);
        rl_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ManageHqActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the JPush SDK on every return to the screen.
        JPushInterface.onResume(getApplicationContext());
        // Rebinding here replaces the listeners set in onCreate with equal copies each time the
        // screen resumes.
        balance_balance = (TextView) findViewById(R.id.balance_balance);
        balance_balance_use = (TextView) findViewById(R.id.balance_balance_use);
        balance_frost_balance = (TextView) findViewById(R.id.balance_frost_balance);
        balance_interest = (TextView) findViewById(R.id.balance_interest);
        deposit = (TextView) findViewById(R.id.deposit);
        deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!ContinueClickUtils.isFastClick()) {
                    isAuth("" + arg0.getId(), new BaseActivity.IAuthInves() {
                        @Override
                        public void isSuccess() {
                            // Same gating order as the onCreate handler. Uses the field values
                            // from the latest successful response, which may come from before this
                            // resume.
                            if ("0".equals(cashdraw_count)) {
                                new AlertDialog(BalanceActivity.this).builder().setMsg("今日提现次数已用光，请明天再来").setPositiveButton("确定", null).show();
                            } else if ("0.00".equals(format_balance)) {
                                CustomToast.showToast(getApplicationContext(), "没有可提现金额", 1000);
                            } else {
                                getAuth();
                                startActivity(new Intent(BalanceActivity.this, DespositActivity.class));
                            }
                        }
                    });
                }
            }
        });
        recharge = (TextView) findViewById(R.id.recharge);
        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!ContinueClickUtils.isFastClick()) {
                    isAuth("" + arg0.getId(), new IAuthInves() {
                        @Override
                        public void isSuccess() {
                            getAuth();
                            startActivity(new Intent(BalanceActivity.this, RechargeActivity.class));
                        }
                    });
                }
            }
        });
        // Returning from recharge or withdrawal reaches here, so the amounts shown are refreshed
        // after those screens close.
        getAuth();
        initTitle("账户余额");
        setLeftImg(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Re-fetched and re-bound the same way as in onCreate, with the same target activity.
        rl_bar=(RelativeLayout)findViewById(R.id.rl_bar);
        rl_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ManageHqActivity.class));
            }
        });
    }


}
