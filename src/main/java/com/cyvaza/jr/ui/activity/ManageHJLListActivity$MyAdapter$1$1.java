package com.cyvaza.jr.ui.activity;

import android.view.View;

class ManageHJLListActivity$MyAdapter$1$1
  implements View.OnClickListener
{
  final ManageHJLListActivity$MyAdapter$1 countDownTimer;
  
  ManageHJLListActivity$MyAdapter$1$1(ManageHJLListActivity$MyAdapter$1 paramCountDownTimer)
  {
    this.countDownTimer = paramCountDownTimer;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.countDownTimer.adapter.activity.queryYue(this.countDownTimer.adapter.mDatas.get(this.countDownTimer.position));
  }
}
