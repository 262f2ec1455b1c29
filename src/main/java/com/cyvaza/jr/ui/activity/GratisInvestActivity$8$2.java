package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

/**
 * 购买失败提示框的“确定”：关闭投资页
 */
class GratisInvestActivity$8$2 implements View.OnClickListener {
    final GratisInvestActivity$8 this$1;

    GratisInvestActivity$8$2(GratisInvestActivity$8 callback) {
        this.this$1 = callback;
    }

    @Override
    public void onClick(View v) {
        if (!ContinueClickUtils.isFastClick()) {
            this.this$1.this$0.finish();
        }
    }
}
