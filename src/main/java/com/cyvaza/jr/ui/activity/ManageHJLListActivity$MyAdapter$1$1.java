package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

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
    if (!ContinueClickUtils.isFastClick())
    {
      final ManageHJLListActivity$MyAdapter localMyAdapter = this.countDownTimer.adapter;
      final int i = this.countDownTimer.position;
      localMyAdapter.activity.isAuth(localMyAdapter.mDatas.get(i).getId(), new BaseActivity.IAuthInves()
      {
        @Override
        public void isSuccess()
        {
          localMyAdapter.activity.queryYue(localMyAdapter.mDatas.get(i));
        }
      });
    }
  }
}
