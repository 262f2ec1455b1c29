/*
 * Shows the details of one holding passed in through the intent's "bean" extra and routes taps
 * from that screen to other activities. onCreate must read the bean before initview and getData,
 * because both dereference it, and listeners are attached only after initview has filled the view
 * fields. A single onClick serves four views by switching on the view id, and it reuses the same
 * bean to build the extras for each screen it opens.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvaza.http.response.bean.MineHJLResponseBean.TData;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.utils.ContinueClickUtils;

/**
 * 我的合聚利-详情
 */

public class MineHJLItemActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout acitivty_mine_detil;

    private TextView inverstment_inves;
    private View contact;

    TData tdata; //我的合聚利数据实体
    RelativeLayout inv_rl;
    private TextView textView3;
    private TextView textView4;
    TextView project_name;
    TextView interest_amount;
    TextView start_amount;
    TextView type_name;
    TextView rate;
    TextView duration;
    TextView buytime;
    TextView end_date;
    TextView repayment_style;

    /**
     * Copies the bean's values into the text views; rate gains a percent sign and duration gets
     * the unit appended, so a rate of 8.5 shows as "8.5%" and a duration of 12 with a unit of 月
     * shows as "12月".
     */
    private void getData() {
        project_name.setText(tdata.getProject_name());
        interest_amount.setText(tdata.getInterest_amount());
        start_amount.setText(tdata.getStart_amount());
        rate.setText(tdata.getRate() + "%");
        duration.setText(tdata.getDuration() + tdata.getUnit());
        buytime.setText(tdata.getBuytime());
        end_date.setText(tdata.getEnd_date());
        repayment_style.setText(tdata.getRepayment_style());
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


        inverstment_inves = (TextView) findViewById(R.id.invest_rightnow);
        inv_rl = (RelativeLayout) findViewById(R.id.inv_rl);
        textView3 = (TextView) findViewById(R.id.date_income);
        textView4 = (TextView) findViewById(R.id.date_amount);

        // Hides the contract link when the contract string is empty; any exception from this check
        // is swallowed and leaves the link visible.
        try {
            if (tdata.getContract().length() <= 0)
                contact.setVisibility(View.GONE);
        } catch (Exception e) {

        }


        acitivty_mine_detil = (RelativeLayout) findViewById(R.id.acitivty_mine_detil);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact://跳转webview\
                // Opens the contract URL in HelpActivity only when isFastClick returns false,
                // which keeps repeated taps from stacking copies of the page.
                if (!ContinueClickUtils.isFastClick())
                    startActivity(new Intent(this, HelpActivity.class).putExtra("url", tdata.getContract()).putExtra("flag", "contact1"));

                break;

            case R.id.invest_rightnow:
                // Only a holding whose status name equals this bidding label can go to the
                // purchase screen, and it passes along the id, product type and minimum amount.
                if ("投标中".equals(tdata.getStatus_name())) {
                    startActivity(new Intent(this, SuellyInvestActivity.class)
                            .putExtra("query_id", tdata.getQuery_id())
                            .putExtra("product_type", tdata.getProduct_type())
                            .putExtra("minlimit", tdata.getMinlimit()));
                } else {
                    // For any other status the dialog's confirm button hides the invest bar, so
                    // the option is not offered again on this screen.
                    new AlertDialog(this).builder()
                            .setMsg("项目已融资成功，请投资其他产品")
                            .setCancelable(true)
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //隐藏盖区域
                                    inv_rl.setVisibility(View.GONE);
                                }
                            }).show();

                }

                break;

            case R.id.acitivty_mine_detil:
                if (ContinueClickUtils.isFastClick()) {
                    break;
                }
                break;

            case R.id.project_name:
                if (!ContinueClickUtils.isFastClick()) {//过滤双击事件
                    // The query id is sent under both "id" and "query_id" for the details screen.
                    startActivity(new Intent(getApplicationContext(), ManageHJLDetailsActivity.class).putExtra("id", tdata.getQuery_id()).putExtra("query_id", tdata.getQuery_id())
                            .putExtra("product_type", tdata.getProduct_type())
                            .putExtra("minlimit", tdata.getMinlimit()));

                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_hjl_item);
        initTitle("交易详情");

        // The bean has to be present before initview and getData run, since both read it without a
        // null check.
        tdata = (TData) getIntent().getSerializableExtra("bean");


        initview();
        getData();

        contact.setOnClickListener(this);
        acitivty_mine_detil.setOnClickListener(this);
        project_name.setOnClickListener(this);
        inverstment_inves.setOnClickListener(this);



        // The invest bar is made visible only for the bidding status; otherwise it keeps the
        // visibility set by the layout.
        if ("投标中".equals(tdata.getStatus_name())) {
            inv_rl.setVisibility(View.VISIBLE);
        }
        // When the caller passes "untdata" = 1, the two column labels are relabelled as income
        // received and amount invested; a missing extra defaults to -1 and keeps the layout text.
        if (1 == getIntent().getIntExtra("untdata", -1)) {
            textView3 = (TextView) findViewById(R.id.date_income);
            textView4 = (TextView) findViewById(R.id.date_amount);
            textView3.setText("已收收益" + "(元)");
            textView4.setText("投资金额" + "(元)");
        }
    }
}
