package com.cyvaza.jr.fragment;

import android.view.View;

class MineZeroHoldInvestRecodFragment$1 implements View.OnClickListener {
    final MineZeroHoldInvestRecodFragment this$0;

    MineZeroHoldInvestRecodFragment$1(MineZeroHoldInvestRecodFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        this.this$0.requestData();
    }
}
