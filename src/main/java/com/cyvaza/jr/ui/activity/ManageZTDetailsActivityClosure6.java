package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

class ManageZTDetailsActivityClosure6
  implements View.OnClickListener
{
  final ManageZTDetailsActivity activity;

  ManageZTDetailsActivityClosure6(ManageZTDetailsActivity paramManageZTDetailsActivity)
  {
    this.activity = paramManageZTDetailsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!ContinueClickUtils.isFastClick())
    {
      Intent localIntent = new Intent(this.activity, InvestmentlActivity.class);
      localIntent.putExtra("ztDetailsResponseBean", this.activity.esponseBean);
      this.activity.startActivity(localIntent);
    }
  }
}
