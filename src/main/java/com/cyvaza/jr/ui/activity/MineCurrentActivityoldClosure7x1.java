package com.cyvaza.jr.ui.activity;

import android.content.Intent;

import com.cyvaza.jr.utils.CustomToast;

class MineCurrentActivityoldClosure7x1 implements BaseActivity.IAuthInves {
    final MineCurrentActivityoldClosure7 parent;

    MineCurrentActivityoldClosure7x1(MineCurrentActivityoldClosure7 parent) {
        this.parent = parent;
    }

    @Override
    public void isSuccess() {
        if ("0".equals(this.parent.activity.totalTrue)) {
            CustomToast.showToast(this.parent.activity.getApplicationContext(), "没有可赎回的金额", 1000);
        } else {
            this.parent.activity.startActivity(new Intent(this.parent.activity.getApplicationContext(), RedeemActivity.class));
        }
    }
}
