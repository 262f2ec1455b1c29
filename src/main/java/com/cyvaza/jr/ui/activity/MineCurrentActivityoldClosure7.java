package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

class MineCurrentActivityoldClosure7 implements View.OnClickListener {
    final MineCurrentActivityold activity;

    MineCurrentActivityoldClosure7(MineCurrentActivityold activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ContinueClickUtils.isFastClick()) {
            this.activity.isAuth(new StringBuilder(String.valueOf(v.getId())).toString(), new MineCurrentActivityoldClosure7x1(this));
        }
    }
}
