package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

/**
 *友e详情，页面 明细详情,投资点击监听
 */
class ManageDqDetailsActivityClosure8 implements View.OnClickListener {
    /**
     * 外部类实例：友e详情，页面
     */
    final ManageDqDetailsActivity activity;

    /**
     * constructor
     * 友e详情，页面
     */
    ManageDqDetailsActivityClosure8(ManageDqDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 明细详情,投资点击监听
     *
     * @param view --被点击的view
     */
    @Override
    public void onClick(View view) {
        if (ContinueClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(activity, InvestmentlActivity.class);
        intent.putExtra("dqInfoResponseBean", activity.resp);
        intent.putExtra("index", activity.pos);
        activity.startActivity(intent);
    }
}
