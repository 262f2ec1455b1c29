package com.cyvaza.jr.fragment;

import android.content.Intent;
import android.view.View;

import com.cyvaza.jr.ui.activity.ManageZeroListActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;

class MineZeroHoldInvestRecodFragment$2 implements View.OnClickListener {
    final MineZeroHoldInvestRecodFragment this$0;

    MineZeroHoldInvestRecodFragment$2(MineZeroHoldInvestRecodFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        if (!ContinueClickUtils.isFastClick()) {
            this.this$0.startActivity(new Intent(this.this$0.getActivity(), ManageZeroListActivity.class));
        }
    }
}
