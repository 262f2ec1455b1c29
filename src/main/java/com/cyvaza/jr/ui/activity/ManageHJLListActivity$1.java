package com.cyvaza.jr.ui.activity;

import android.view.View;

class ManageHJLListActivity$1
  implements View.OnClickListener
{
  final ManageHJLListActivity activity;
  
  ManageHJLListActivity$1(ManageHJLListActivity paramManageHJLListActivity)
  {
    this.activity = paramManageHJLListActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.requestData();
  }
}
