package com.cyvaza.jr.ui.activity;

import android.view.View;

class MineHJLListActivityold$MyOnClickListener implements View.OnClickListener {
  final MineHJLListActivityold activity;
  private int index = 0;

  public MineHJLListActivityold$MyOnClickListener(MineHJLListActivityold activityold, int index) {this.activity = activityold;
    this.index = index;
  }

  public void onClick(View view) {

    this.activity.viewPager.setCurrentItem(this.index);
  }
}
