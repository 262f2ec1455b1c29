/*
 * Shows the details of one investment record, which arrives as the serializable "bean" extra, and
 * reacts to taps on parts of it. onCreate reads the record first, then binds the views, copies the
 * record's fields into them and registers itself as click listener on four views. Tapping the
 * contract opens HelpActivity with the contract address. Tapping the project name opens its detail
 * page. The reinvest button opens InvestActivity only while the status name is "投标中"; otherwise a
 * dialog appears whose confirm button hides the reinvest row. An "untdata" extra of 1 relabels two
 * headings.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvaza.http.response.bean.MineInverstmentResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.utils.ContinueClickUtils;

public class MineInverstmentItemActivity extends
        BaseActivity implements View.OnClickListener {
    TextView start_amount;
    TextView interest_amount;
    TextView end_date;
    TextView buytime;
    TextView type_name;
    TextView duration;
    TextView project_name;
    TextView repayment_style;
    TextView rate;
    private TextView textView3;
    private TextView textView4;
    /**
     * 合同地址
     */
    private View contact;

    private TextView inverstment_inves;
    private RelativeLayout acitivty_mine_detil;
    RelativeLayout inv_rl;
    /**
     * Set from the intent in onCreate; every display and click path reads it, so callers must
     * supply the "bean" extra.
     */
    MineInverstmentResponseBean.TData tdata;

    /**
     * 投资信息展示
     */
    private void getData() {
        project_name.setText(tdata.getProject_name());
        interest_amount.setText(tdata.getInterest_amount());// 利息
        start_amount.setText(tdata.getStart_amount());
        // The rate gets a percent sign, so "8.5" shows as "8.5%".
        rate.setText(tdata.getRate() + "%");// 年化收益
        // Duration and unit are joined with no space; for example, "3" and "个月" give "3个月".
        duration.setText(tdata.getDuration() + tdata.getUnit());// 起息起限
        buytime.setText(tdata.getBuytime());// 投资日期
        end_date.setText(tdata.getEnd_date());// 结算日
        repayment_style.setText(tdata.getRepayment_style());// 回款方式
        type_name.setText(tdata.getType_name());
    }

    private void initview() {
        type_name = (TextView) findViewById(R.id.type_name);
        project_name = (TextView) findViewById(R.id.project_name);
        interest_amount = (TextView) findViewById(R.id.interest_amount);
        start_amount = (TextView) findViewById(R.id.start_amount);
        rate = (TextView) findViewById(R.id.rate);
        duration = (TextView) findViewById(R.id.duration);
        buytime = (TextView) findViewById(R.id.buytime);
        end_date = (TextView) findViewById(R.id.end_date);
        repayment_style = (TextView) findViewById(R.id.repayment_style);
        contact = findViewById(R.id.contact);
        inverstment_inves = (TextView) findViewById(R.id.inverstment_inves);
        inv_rl = (RelativeLayout) findViewById(R.id.inv_rl);

        textView3=(TextView)findViewById(R.id.textView3);
        textView4=(TextView)findViewById(R.id.textView4);
        try {
            // The contract entry is hidden only when the contract string is empty; if the lookup
            // throws, for example on a null contract, the exception is swallowed and the entry
            // stays visible.
            if(tdata.getContract().length()<=0){
                contact.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


        acitivty_mine_detil = (RelativeLayout) findViewById(R.id.acitivty_mine_detil);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 合同信息
            case R.id.contact:
                // Each navigating branch runs only when isFastClick() returns false, which filters
                // out quick repeated taps.
                if (!ContinueClickUtils.isFastClick()) {
                    startActivity(new Intent(MineInverstmentItemActivity.this,
                            HelpActivity.class)
                            .putExtra("url", tdata.getContract())
                            .putExtra("flag", "contact1"));
                }
                break;
            case R.id.acitivty_mine_detil:
                if (!ContinueClickUtils.isFastClick()) {
                }
                break;
            // 项目详情
            case R.id.project_name:
                if (!ContinueClickUtils.isFastClick()) {
                    // The record's query id is sent under both "id" and "query_id".
                    startActivity(new Intent(getApplicationContext(),
                            ManageZTDetailsActivity.class).putExtra("id", tdata.getQuery_id())
                            .putExtra("query_id", tdata.getQuery_id())
                            .putExtra("product_type", tdata.getProduct_type())
                            .putExtra("minlimit", tdata.getMinlimit()));
                }
                break;
                // 再投一次
            case R.id.inverstment_inves:
                // Reinvesting needs the "投标中" status; the request is marked InType 4 and carries
                // the record's minimum amount.
                if("投标中".equals(tdata.getStatus_name())){
                    startActivity(new Intent(this, InvestActivity.class).putExtra("query_id", tdata.getQuery_id())
                            .putExtra("product_type", tdata.getProduct_type())
                            .putExtra("InType", 4)
                            .putExtra("minlimit", tdata.getMinlimit()));
                }else{
                    new AlertDialog(this).builder().setMsg("项目已融资成功，请投资其他产品").setCancelable(true)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming hides the reinvest row so it cannot be tapped again.
                            inv_rl.setVisibility(View.GONE);
                        }
                    }).show();
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_inverstment_item);
        initTitle("交易详情");
        // Must be read before initview, which already uses tdata to decide whether the contract
        // entry shows.
        tdata = (MineInverstmentResponseBean.TData) getIntent().getSerializableExtra(
                "bean");
        initview();
        getData();
        contact.setOnClickListener(this);
        acitivty_mine_detil.setOnClickListener(this);
        project_name.setOnClickListener(this);
        inverstment_inves.setOnClickListener(this);
        // The reinvest row is made visible only for this status; otherwise it keeps the visibility
        // set in the layout.
        if ("投标中".equals(tdata.getStatus_name())) {
            inv_rl.setVisibility(View.VISIBLE);
        }

        /**
         * 查询是否是未到期，已到期，已回款
         */
        if(1==this.getIntent().getIntExtra("untdata",-1)){
            this.textView3=(TextView)findViewById(R.id.textView3);
            this.textView4=(TextView)findViewById(R.id.textView4);
            this.textView3.setText("已收收益(元)");
            this.textView4.setText("投资金额(元)");

        }
    }
}
