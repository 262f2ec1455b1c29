/*
 * Shows the details of one investment record passed in the launching Intent and lets the user
 * change how it is settled at maturity. onCreate reads the record and the "untdata" flag, binds
 * the views, then fills them and builds the settlement-type spinner. Picking a different spinner
 * entry sends a request to the server. The spinner then either keeps the new choice or moves back
 * to the stored one, depending on the response status. Clicks on the contract, product and
 * transfer rows open other screens, each using fields from the same record.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.DqTradingRequesBean;
import com.cyvaza.http.response.bean.AuthResponseBean;
import com.cyvaza.http.response.bean.MineMIGDInverstmentResponseBean;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;

public class MineMIGDInverstmentItemActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Record shown on this screen, read from the "bean" extra; getAuth overwrites its finish type
     * after a successful switch, so later spinner checks compare against the new value.
     */
    MineMIGDInverstmentResponseBean.TData tdata;
    TextView buytime;// 认购时间
    TextView inverstment_mide;// 适用产品
    TextView end_date;// 到期时间
    TextView duration;// 下期付息日
    TextView repayment_style;// 还款方式
    TextView type_name;// 投资类型类型名称 如持有中
    TextView textView2;// （收益金额(元)/投资金额(元)）
    View mine_mide_claim;
    private TextView textView3;
    private TextView textView4;
    TextView rate;
    TextView interest_amount;
    TextView start_amount;
    TextView project_name;
    Spinner finish_type;
    View contact;
    private TextView month;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_mine_migd_inverstment_tiem);

        initTitle("交易详情");
        tdata = (MineMIGDInverstmentResponseBean.TData) getIntent().getSerializableExtra("bean");
        // Defaults to 0 when the extra is absent; only 0, together with operate status "1", leaves
        // the settlement type editable.
        untdata = getIntent().getIntExtra("untdata", 0);
        initview();
        getData();
    }

    int untdata;

    private void getData() {
        project_name.setText("增利计划");

        interest_amount.setText(tdata.getInterest_amount());
        start_amount.setText(tdata.getStart_amount());
        rate.setText(tdata.getRate());
        buytime.setText(tdata.getBuytime());
        end_date.setText(tdata.getEnd_date());
        repayment_style.setText(tdata.getRepayment_style());
        type_name.setText(tdata.getType_namen());
        textView2.setText(tdata.getFinish_info());
        month.setText("第" + tdata.getStep() + "月");

        String[] str;

        // An editable record gets the full option list from resources; otherwise the spinner is
        // disabled and shows a single fixed label chosen from the stored finish type, where "1"
        // gives the maturity-redemption label and any other value gives the reinvest label.
        if (untdata == 0 && tdata.getOperate_status().equals("1")) {
            str = getResources().getStringArray(R.array.finish_type);
        } else {
            if (tdata.getFinish_type().equals("1")) {
                finish_type.setEnabled(false);
                str = new String[]{"到期赎回"};
            } else {
                finish_type.setEnabled(false);
                str = new String[]{"本金复投"};
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, str);
        finish_type.setAdapter(adapter);

        // Finish types are 1-based while spinner positions are 0-based, so a stored "2" selects
        // index 1; a single-entry list needs no selection.
        if (str.length > 1) {
            finish_type.setSelection(Integer.parseInt(tdata.getFinish_type()) - 1, true);
        }
        // Spinner may report the current selection when it is first laid out; the position check
        // ignores any selection equal to the stored type, so only a real user change reaches the
        // server.
        finish_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       final int position, long id) {
                if (untdata == 0 && tdata.getOperate_status().equals("1")
                        && position != Integer.parseInt(tdata.getFinish_type()) - 1) {
                    getAuth(tdata.getCredit_id(), position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        inverstment_mide.setOnClickListener(this);

        // Expired records relabel the two column headers as income received and amount invested.
        if ("已到期".equals(tdata.getType_namen())) {

            textView3 = (TextView) findViewById(R.id.textView3);
            textView4 = (TextView) findViewById(R.id.textView4);

            textView3.setText("已收收益(元)");
            textView4.setText("投资金额(元)");
        }
    }

    private void initview() {
        textView2 = (TextView) findViewById(R.id.textView2);
        mine_mide_claim = findViewById(R.id.mine_mide_claim);
        inverstment_mide = (TextView) findViewById(R.id.inverstment_mide);
        finish_type = (Spinner) findViewById(R.id.finish_type);

        type_name = (TextView) findViewById(R.id.type_name);
        project_name = (TextView) findViewById(R.id.project_name);
        interest_amount = (TextView) findViewById(R.id.interest_amount);
        start_amount = (TextView) findViewById(R.id.start_amount);
        rate = (TextView) findViewById(R.id.rate);
        buytime = (TextView) findViewById(R.id.buytime);
        end_date = (TextView) findViewById(R.id.end_date);
        repayment_style = (TextView) findViewById(R.id.repayment_style);
        contact = findViewById(R.id.contact);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView4 = (TextView) findViewById(R.id.textView4);

        month = (TextView) findViewById(R.id.month);

        // An empty contract string first makes the contract row invisible, and the following block
        // then collapses it with GONE so it takes no space.
        if (tdata.getContract().length() < 1) {
            contact.setVisibility(View.INVISIBLE);
        }

        try {
            if (tdata.getContract().length() <= 0) {
                contact.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        mine_mide_claim.setOnClickListener(this);
        contact.setOnClickListener(this);
        project_name.setOnClickListener(this);
    }

    /**
     * Posts the token, credit id and the chosen type as a 1-based string (position 0 becomes "1")
     * to the sign-on endpoint.
     */
    public void getAuth(final String creditId, final int position) {
        DqTradingRequesBean bean = new DqTradingRequesBean(
                SharedPreUtil.getToken(), creditId, ""
                + (position + 1));

        new OkHttpRequest.Builder().content(gson.toJson(bean))
            .url("https://api.finance.example/appSignOn/index").post(new LaunchResultCallback<AuthResponseBean>() {


            @Override
            public void onResponse(AuthResponseBean response) {
                // Every response passes through reStatus before its own status is checked.
                reStatus(response, MineMIGDInverstmentItemActivity.this);
                if (response.getStatus() == 1) {
                    // Storing the new type first means the selection call below reports a position
                    // equal to the stored type, so the listener does not send a second request.
                    tdata.setFinish_type("" + (position + 1));
                    finish_type.setSelection(position, true);
                    CustomToast
                        .showToast(getApplicationContext(), "切换成功", 1000);
                } else {
                    // Failure moves the spinner back to the stored type; that position matches the
                    // stored value, so the listener ignores it.
                    finish_type.setSelection(Integer.parseInt(tdata.getFinish_type()) - 1, true);
                    CustomToast
                        .showToast(getApplicationContext(), "切换失败", 1000);
                }
            }
        })
        ;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each branch uses ContinueClickUtils.isFastClick to drop repeated taps before it
            // starts a screen.
            case R.id.contact:///合同
                if (!ContinueClickUtils.isFastClick())
                    startActivity(new Intent(this, HelpActivity.class).putExtra("url", tdata.getContract()).putExtra("flag", "contact"));
                break;
            case R.id.inverstment_mide:// 适用产品
                if (!ContinueClickUtils.isFastClick())
                    isAuth("" + R.id.inverstment_mide, new IAuthInves() {
                        @Override
                        public void isSuccess() {
                            startActivity(new Intent(MineMIGDInverstmentItemActivity.this, InvestActivity.class)
                                    .putExtra("query_id", tdata.getQuery_id())
                                    .putExtra("product_type", tdata.getProduct_type()).putExtra("InType", 3).putExtra("minlimit", tdata.getMinlimit()));
                        }
                    });

                break;
            case R.id.mine_mide_claim:// 申请债券转让
                if (!ContinueClickUtils.isFastClick())
                    startActivity(new Intent(this, ClaimActivity.class).putExtra("credit_id", tdata.getCredit_id()).putExtra("bean", tdata));
                break;
            default:
                break;
        }
    }


}
