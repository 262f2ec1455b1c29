/*
 * Shows one fixed-term plan transaction from the Serializable "bean" extra and lets the holder
 * change what happens at maturity. The "untdata" extra (0 by default) marks held or finished
 * records, and 1 relabels the earnings caption and locks the maturity choice. initFinishType fills
 * the spinner. When editing is allowed, a change of selection calls changeFinishType, which posts
 * the new choice and then either stores it in tdata or moves the spinner back. Contract and
 * claim-list taps open HelpActivity and ClaimDqActivity.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.DqTradingRequesBean;
import com.cyvaza.http.response.bean.AuthResponseBean;
import com.cyvaza.http.response.bean.RegularResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;

/**
 * 定期计划交易详情：到期处理方式、合同、债权列表
 */
public class RegularItemActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Record being shown. Its finish_type is kept as the maturity choice the server has confirmed,
     * and the spinner is compared against it.
     */
    RegularResponseBean.TData tdata;
    /**
     * 0 leaves the maturity choice editable if operate_status allows it; 1 shows the
     * received-earnings caption and makes the choice read-only.
     */
    int untdata;
    Spinner finish_type;
    View contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_item);
        initTitle("交易详情");
        // Every field below is read from this bean, so the launching screen must put it in the
        // intent.
        tdata = (RegularResponseBean.TData) getIntent().getSerializableExtra("bean");
        untdata = getIntent().getIntExtra("untdata", 0);
        ((TextView) findViewById(R.id.project_name)).setText("定期计划" + tdata.getDuration() + "个月");
        ((TextView) findViewById(R.id.type_name)).setText(tdata.getType_namen());
        ((TextView) findViewById(R.id.interest_amount)).setText(tdata.getInterest_amount());
        ((TextView) findViewById(R.id.start_amount)).setText(tdata.getStart_amount());
        ((TextView) findViewById(R.id.rate)).setText(tdata.getRate());
        ((TextView) findViewById(R.id.buytime)).setText(tdata.getBuytime());
        ((TextView) findViewById(R.id.end_date)).setText(tdata.getEnd_date());
        ((TextView) findViewById(R.id.repayment_style)).setText(tdata.getRepayment_style());
        ((TextView) findViewById(R.id.textView2)).setText(tdata.getFinish_info());
        if (untdata == 1) {
            ((TextView) findViewById(R.id.textView3)).setText("已收收益(元)");
        }
        contact = findViewById(R.id.contact);
        // With no contract address the contract entry is hidden, so its click handler below cannot
        // fire.
        if (tdata.getContract() == null || tdata.getContract().length() <= 0) {
            contact.setVisibility(View.GONE);
        }
        contact.setOnClickListener(this);
        findViewById(R.id.regular_claim).setOnClickListener(this);
        initFinishType();
    }

    /** 持有中且可操作时可切换到期处理方式（1 到期赎回，2 本金复投） */
    private void initFinishType() {
        finish_type = (Spinner) findViewById(R.id.finish_type);
        // Editing needs both a held record and operate_status "1"; otherwise the spinner shows one
        // disabled entry that names the current choice.
        final boolean editable = untdata == 0 && "1".equals(tdata.getOperate_status());
        String[] str;
        if (editable) {
            str = getResources().getStringArray(R.array.finish_type);
        } else {
            finish_type.setEnabled(false);
            // Any finish_type other than "1" is shown as principal reinvestment.
            str = new String[]{"1".equals(tdata.getFinish_type()) ? "到期赎回" : "本金复投"};
        }
        finish_type.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, str));
        if (editable) {
            // Spinner positions map to finish_type values as position + 1, so "2" selects position
            // 1; false skips the animation.
            finish_type.setSelection(Integer.parseInt(tdata.getFinish_type()) - 1, false);
            finish_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Comparing with the stored value means no request is sent when the spinner
                    // reports the choice already in force, such as the selection made at setup or
                    // the rollback after a failed change.
                    if (!String.valueOf(position + 1).equals(tdata.getFinish_type())) {
                        changeFinishType(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    void changeFinishType(final int position) {
        // The request carries the token, the record's credit_id and the new value as a string,
        // e.g. position 0 sends "1".
        new OkHttpRequest.Builder().content(gson.toJson(new DqTradingRequesBean(SharedPreUtil.getToken(), tdata.getCredit_id(), "" + (position + 1))))
                .url("https://api.lending.example/appSignOn/index").post(new LaunchResultCallback<AuthResponseBean>() {
            @Override
            public void onResponse(AuthResponseBean response) {
                reStatus(response, RegularItemActivity.this);
                if (response.getStatus() == 1) {
                    // Only a confirmed change updates tdata, so later selections are compared
                    // against the server's value.
                    tdata.setFinish_type("" + (position + 1));
                    CustomToast.showToast(getApplicationContext(), "切换成功", 1000);
                } else {
                    // On failure the spinner moves back to the stored choice, and the listener
                    // then sees no change and sends nothing.
                    finish_type.setSelection(Integer.parseInt(tdata.getFinish_type()) - 1, false);
                    CustomToast.showToast(getApplicationContext(), "切换失败", 1000);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ContinueClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.contact) {
            startActivity(new Intent(this, HelpActivity.class).putExtra("url", tdata.getContract()).putExtra("flag", "contact"));
        } else if (v.getId() == R.id.regular_claim) {
            // The claim list receives both the credit_id and the whole bean.
            startActivity(new Intent(this, ClaimDqActivity.class).putExtra("credit_id", tdata.getCredit_id()).putExtra("bean", tdata));
        }
    }
}
