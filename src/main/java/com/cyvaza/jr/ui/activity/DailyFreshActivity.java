/*
 * Shows product details from the Serializable "hqInfo" extra as label and value rows, which
 * InvestmentlActivity.addRow builds into R.id.daily_fresh_rows. The rate and the minimum amount
 * get % and 元 suffixes; the other values are shown as given. Without the extra or its data, the
 * rows stay empty.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.cyvaza.http.response.bean.HqInfo;
import com.cyvaza.jr.R;

/**
 * 活期产品介绍（hqInfo）
 */
public class DailyFreshActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_fresh);
        initTitle("产品介绍");
        LinearLayout rows = (LinearLayout) findViewById(R.id.daily_fresh_rows);
        HqInfo hqInfo = (HqInfo) getIntent().getSerializableExtra("hqInfo");
        if (hqInfo != null && hqInfo.getData() != null) {
            HqInfo.TData info = hqInfo.getData();
            InvestmentlActivity.addRow(rows, "年化收益率", info.getRate() + "%");
            InvestmentlActivity.addRow(rows, "起投金额", info.getMinlimit() + "元");
            InvestmentlActivity.addRow(rows, "剩余可投", info.getTotalDisplay());
            InvestmentlActivity.addRow(rows, "产品说明", info.getDescription());
            InvestmentlActivity.addRow(rows, "备注", info.getRemark());
        }
    }
}
