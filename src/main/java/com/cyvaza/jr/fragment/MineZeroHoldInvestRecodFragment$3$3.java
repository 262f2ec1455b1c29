package com.cyvaza.jr.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvaza.jr.ui.activity.MineZeroDetailActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;

import java.io.Serializable;

class MineZeroHoldInvestRecodFragment$3$3 implements AdapterView.OnItemClickListener {
    final MineZeroHoldInvestRecodFragment$3 this$1;

    MineZeroHoldInvestRecodFragment$3$3(MineZeroHoldInvestRecodFragment$3 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!ContinueClickUtils.isFastClick()) {
            Intent intent = new Intent(this.this$1.this$0.getActivity(), MineZeroDetailActivity.class);
            // position 0 is the pull-to-refresh header
            if (this.this$1.this$0.rq == 1) {
                this.this$1.this$0.startActivity(intent.putExtra("bean", (Serializable) this.this$1.this$0.mDatas.get(position - 1)).putExtra("untdata", 1));
            } else if (this.this$1.this$0.rq == 0) {
                this.this$1.this$0.startActivity(intent.putExtra("bean", (Serializable) this.this$1.this$0.mDatas.get(position - 1)));
            }
        }
    }
}
