package com.cyvaza.jr.ui.activity;

import android.view.View;

class MineCurrentActivityold$MyOnClickListener implements View.OnClickListener {
    private int index;
    final MineCurrentActivityold activity;

    public MineCurrentActivityold$MyOnClickListener(MineCurrentActivityold activity, int i) {
        this.activity = activity;
        this.index = 0;
        this.index = i;
    }

    public void onClick(View v) {
        this.activity.viewPager.setCurrentItem(this.index);
    }
}
