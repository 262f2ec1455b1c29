/*
 * Shows a product's details as label and value rows built at runtime from whichever bean the
 * launching intent carries. The fixed-term bean is checked first: when "dqInfoResponseBean" has
 * data, the entry picked by "index" is shown. Otherwise the "ztDetailsResponseBean" project bean
 * is used, and with neither the row list stays empty. Every row goes through addRow.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaza.http.response.bean.DqInfoResponseBean;
import com.cyvaza.http.response.bean.ZtDetailsResponseBean;
import com.cyvaza.jr.R;

/**
 * 产品明细：定期（dqInfoResponseBean + index）或项目直投（ztDetailsResponseBean）
 */
public class InvestmentlActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investmentl);
        initTitle("产品明细");
        LinearLayout rows = (LinearLayout) findViewById(R.id.investment_rows);
        DqInfoResponseBean dq = (DqInfoResponseBean) getIntent().getSerializableExtra("dqInfoResponseBean");
        ZtDetailsResponseBean zt = (ZtDetailsResponseBean) getIntent().getSerializableExtra("ztDetailsResponseBean");
        if (dq != null && dq.getData() != null) {
            int index = getIntent().getIntExtra("index", 0);
            // An index at or past the end of the array falls back to the first entry, e.g. index 5
            // with three entries shows entry 0.
            DqInfoResponseBean.TData info = dq.getData()[index < dq.getData().length ? index : 0];
            // Numeric fields get their unit suffix appended here, and the other rows show the bean
            // text as it is.
            addRow(rows, "产品期限", info.getDuration() + "个月");
            addRow(rows, "年化收益率", info.getRate() + "%");
            addRow(rows, "起投金额", info.getMinlimit() + "元");
            addRow(rows, "剩余可投", info.getTotalDisplay());
            addRow(rows, "产品说明", info.getDescription());
            addRow(rows, "备注", info.getRemark());
        } else if (zt != null && zt.getData() != null) {
            ZtDetailsResponseBean.TData info = zt.getData();
            addRow(rows, "项目名称", info.getProject_name());
            addRow(rows, "年化收益率", info.getRate() + "%");
            // Duration and unit are joined directly, so the unit text comes from the bean rather
            // than a fixed suffix.
            addRow(rows, "项目期限", info.getDuration() + info.getUnit());
            addRow(rows, "融资金额", info.getFinance_amount());
            addRow(rows, "还款方式", info.getRepayment_style());
            addRow(rows, "起息时间", info.getProfit_stime());
            addRow(rows, "起投金额", info.getMinlimit());
            addRow(rows, "剩余可投", info.getTotalDisplay());
            addRow(rows, "项目状态", info.getStatus_name());
        }
    }

    /**
     * 加一行“名称：值”
     */
    static void addRow(LinearLayout rows, String label, String value) {
        TextView row = new TextView(rows.getContext());
        // Padding is 10dp converted to pixels, e.g. 30px on every side at density 3.0.
        int padding = (int) (10 * rows.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        // A null value prints only the label and the full-width colon, never the text "null".
        row.setText(label + "：" + (value == null ? "" : value));
        rows.addView(row);
    }
}
