package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

/**
 * 余额不足提示框的“去充值”：按差额打开充值页
 */
class GratisInvestActivity$8$1 implements View.OnClickListener {
    final GratisInvestActivity$8 this$1;

    GratisInvestActivity$8$1(GratisInvestActivity$8 callback) {
        this.this$1 = callback;
    }

    @Override
    public void onClick(View v) {
        if (!ContinueClickUtils.isFastClick()) {
            GratisInvestActivity activity = this.this$1.this$0;
            activity.invest_money = activity.invest_money.replace(",", "");
            activity.display = activity.display.replace(",", "");
            activity.difv = Double.parseDouble(activity.invest_money) - Double.parseDouble(activity.display);
            activity.startActivity(new Intent(activity.getApplicationContext(), RechargeActivity.class)
                    .putExtra("diffV", (int) Math.ceil(activity.difv)));
        }
    }
}
