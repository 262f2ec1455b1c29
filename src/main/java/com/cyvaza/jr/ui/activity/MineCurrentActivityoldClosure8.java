package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

// 活期计划
class MineCurrentActivityoldClosure8 implements View.OnClickListener {
    final MineCurrentActivityold activity;

    MineCurrentActivityoldClosure8(MineCurrentActivityold activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ContinueClickUtils.isFastClick()) {
            this.activity.isAuth(new StringBuilder(String.valueOf(v.getId())).toString(), new MineCurrentActivityoldClosure8x1(this));
        }
    }
}
