package com.cyvaza.jr.ui.activity;

import android.content.Intent;

import com.cyvaza.jr.utils.CustomToast;

class MineCurrentActivityoldClosure9x1 implements BaseActivity.IAuthInves {
    final MineCurrentActivityoldClosure9 listener;

    MineCurrentActivityoldClosure9x1(MineCurrentActivityoldClosure9 listener) {
        this.listener = listener;
    }

    @Override
    public void isSuccess() {
        if ("0".equals(this.listener.activity.totalTrue)) {
            CustomToast.showToast(this.listener.activity.getApplicationContext(), "没有可赎回的金额", 1000);
            return;
        }
        this.listener.activity.startActivity(new Intent(this.listener.activity.getApplicationContext(), RedeemActivity.class));
    }
}
