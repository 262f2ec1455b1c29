/*
 * Runs a withdrawal in three server calls. getInfo loads the card, fee notice, withdrawable
 * amount, coupon and mobile into fields. desposit validates the entered amount and password
 * locally, then posts DespositSMSRequestBean with an empty code, and a status-100 reply opens
 * SMSDialog. The dialog reuses the stored money, password and coupon_id, resubmits with the
 * entered code, and on confirmation shows a toast and closes the activity; a code-send reply
 * inside the dialog counts only with status 100.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.DespositRequestBean;
import com.cyvaza.http.request.bean.DespositSMSRequestBean;
import com.cyvaza.http.response.bean.DespositResponseBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.dialog.SMSCodeDialog;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

/**
 * 提现：DESPOSIT_INFO 取银行卡和可提现金额；DESPOSIT_SMS 不带验证码时发短信（status 100），带验证码时提交提现（status 1）
 */
public class DespositActivity extends BaseActivity {
    ClearEditText desposit_money;
    ClearEditText desposit_password;
    TextView desposit_amount;
    /**
     * Starts at "0", so every positive amount is rejected until getInfo succeeds; the value may
     * contain commas, which parse strips.
     */
    String cashdraw_amount = "0";
    /**
     * Becomes an empty string when the server gives no coupon, never null, so both requests always
     * carry a string.
     */
    String coupon_id = "";
    String mobile = "";
    /**
     * desposit captures money and password on each tap, and SMSDialog.confirm reads them again, so
     * the dialog submits whatever they hold when the code is confirmed.
     */
    String money;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desposit);
        initTitle("提现");
        desposit_money = (ClearEditText) findViewById(R.id.desposit_money);
        desposit_password = (ClearEditText) findViewById(R.id.desposit_password);
        desposit_amount = (TextView) findViewById(R.id.desposit_amount);
        findViewById(R.id.desposit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    desposit();
                }
            }
        });
        getInfo();
    }

    void getInfo() {
        new OkHttpRequest.Builder().content(gson.toJson(new DespositRequestBean(SharedPreUtil.getToken())))
                .url("https://app.lending.example/appSignOn/index").post(new LaunchResultCallback<DespositResponseBean>() {
            @Override
            public void onResponse(DespositResponseBean response) {
                reStatus(response, DespositActivity.this);
                // A status other than 1, or missing data, shows the server's desc and leaves the
                // defaults in place.
                if (response.getStatus() != 1 || response.getData() == null) {
                    CustomToast.showToast(getApplicationContext(), response.getDesc(), 1000);
                    return;
                }
                DespositResponseBean.TData data = response.getData();
                try {
                    // The bank logo is looked up by reflection as R.drawable.bank_ plus the
                    // lowercased bank code, e.g. code ABC gives bank_abc; an unknown code leaves
                    // the layout's default image.
                    Field field = R.drawable.class.getField("bank_" + data.getBankcode().toLowerCase());
                    ((ImageView) findViewById(R.id.desposit_bank_img)).setBackgroundResource(field.getInt(null));
                } catch (Exception e) {
                }
                ((TextView) findViewById(R.id.desposit_bankname)).setText(data.getBankname());
                ((TextView) findViewById(R.id.desposit_card_no)).setText("**** **** ****" + data.getCard_no());
                ((TextView) findViewById(R.id.desposit_fee)).setText("手续费" + data.getHanding_fee() + "元，今日还可提现" + data.getCashdraw_count() + "次");
                ((TextView) findViewById(R.id.desposit_notice)).setText(data.getNotice());
                cashdraw_amount = data.getCashdraw_amount();
                desposit_amount.setText("可提现金额" + cashdraw_amount + "元");
                coupon_id = data.getCoupon_id() == null ? "" : data.getCoupon_id();
                // Shown in the SMS dialog title.
                mobile = data.getMobile();
            }
        });
    }

    void desposit() {
        money = desposit_money.getText().toString().trim();
        password = desposit_password.getText().toString();
        // Parsed before the checks; an empty string also parses to 0, but the empty check comes
        // first so it gets its own message.
        double amount = parse(money);
        if ("".equals(money)) {
            CustomToast.showToast(getApplicationContext(), "提现金额不能为空", 1000);
        } else if (amount <= 0) {
            CustomToast.showToast(getApplicationContext(), "请输入正确的提现金额", 1000);
        } else if (amount > parse(cashdraw_amount)) {
            CustomToast.showToast(getApplicationContext(), "提现金额不能大于可提现金额", 1000);
        } else if ("".equals(password)) {
            CustomToast.showToast(getApplicationContext(), "交易密码不能为空", 1000);
        } else {
            // json is final because the anonymous callback passes it on to the dialog builder.
            final String json = gson.toJson(new DespositSMSRequestBean(SharedPreUtil.getToken(), money, password, "", coupon_id));
            new OkHttpRequest.Builder().content(json).url("https://app.lending.example/appSignOn/index")
                    .post(new LaunchResultCallback<ResponseBaseBean>() {
                        @Override
                        public void onResponse(ResponseBaseBean response) {
                            reStatus(response, DespositActivity.this);
                            if (response.getStatus() == 100) {
                                new SMSDialog().builder().setContent(json).setTitle("已发送验证码至" + mobile)
                                        .setCancelable(false).show(false);
                            } else {
                                // A wrong-password reply, matched on its exact desc text, also
                                // clears the password field.
                                if ("交易密码不正确".equals(response.getDesc())) {
                                    desposit_password.setText("");
                                }
                                CustomToast.showToast(getApplicationContext(), response.getDesc(), 1000);
                            }
                        }
                    });
        }
    }

    /**
     * Strips thousands separators and returns 0 for null or unparsable input, e.g. "1,000" gives
     * 1000.0 and "abc" gives 0.
     */
    static double parse(String number) {
        try {
            return Double.parseDouble(number.replace(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /** 输入短信验证码后提交提现 */
    class SMSDialog extends SMSCodeDialog<SMSDialog> {
        SMSDialog() {
            super(DespositActivity.this, DEFAULT_MILLIS);
        }

        @Override
        protected boolean codeSent(JsonObject reply) {
            // There is no order number to update here; a resend counts as sent only on status 100.
            return status(reply) == 100;
        }

        @Override
        protected void confirm(String code) {
            // Sends the same fields as the first request, now with the entered code.
            submit(new DespositSMSRequestBean(SharedPreUtil.getToken(), money, password, code, coupon_id));
        }

        @Override
        protected void onConfirmed(JsonObject reply) {
            CustomToast.showToast(getApplicationContext(), "提现申请已提交", 1000);
            finish();
        }
    }
}
