package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

// 赎回
class MineCurrentActivityoldClosure9 implements View.OnClickListener {
    final MineCurrentActivityold activity;

    MineCurrentActivityoldClosure9(MineCurrentActivityold activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ContinueClickUtils.isFastClick()) {
            this.activity.isAuth(new StringBuilder(String.valueOf(v.getId())).toString(), new MineCurrentActivityoldClosure9x1(this));
        }
    }
}
