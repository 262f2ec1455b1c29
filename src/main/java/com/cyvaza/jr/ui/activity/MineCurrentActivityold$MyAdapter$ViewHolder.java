package com.cyvaza.jr.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

class MineCurrentActivityold$MyAdapter$ViewHolder {
    final MineCurrentActivityold$MyAdapter adapter;

    RelativeLayout rl_layout;
    TextView tv_deal_date;
    TextView tv_deal_income;
    TextView tv_deal_income_bak;

    MineCurrentActivityold$MyAdapter$ViewHolder(MineCurrentActivityold$MyAdapter adapter) {
        this.adapter = adapter;
    }
}
