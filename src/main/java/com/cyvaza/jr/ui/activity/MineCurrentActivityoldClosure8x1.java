package com.cyvaza.jr.ui.activity;

import android.content.Intent;

class MineCurrentActivityoldClosure8x1 implements BaseActivity.IAuthInves {
    final MineCurrentActivityoldClosure8 listener;

    MineCurrentActivityoldClosure8x1(MineCurrentActivityoldClosure8 listener) {
        this.listener = listener;
    }

    @Override
    public void isSuccess() {
        this.listener.activity.startActivity(new Intent(this.listener.activity.getApplicationContext(), InvestActivity.class).putExtra("InType", 1).putExtra("pop_title", "活期计划").putExtra("query_id", this.listener.activity.query_id).putExtra("product_type", this.listener.activity.product_type).putExtra("minlimit", this.listener.activity.minlimit));
    }
}
