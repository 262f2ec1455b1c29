package com.cyvaza.jr.ui.activity;

import android.content.Intent;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

class ManageHJLDetailsActivityClosure8
  extends LaunchResultCallback<YuEResponseBean>
{
  final ManageHJLDetailsActivity activity;
  
  ManageHJLDetailsActivityClosure8(ManageHJLDetailsActivity paramManageHJLDetailsActivity)
  {
    super();
    this.activity = paramManageHJLDetailsActivity;
  }
  
  @Override
  public void onErrorM(Request paramAm)
  {
    CustomToast.showToast(this.activity.getApplicationContext(), 2131230810, 1000);
  }
  
  @Override
  public void onResponse(YuEResponseBean paramYuEResponseBean)
  {
    reStatus(paramYuEResponseBean, this.activity);
    if (paramYuEResponseBean.getStatus().intValue() == -998)
    {
      Intent loginIntent = new Intent(this.activity, LoginActivity.class);
      this.activity.startActivity(loginIntent);
    }
    else if (paramYuEResponseBean.getStatus().intValue() == 1)
    {
      Intent localIntent = new Intent(this.activity, SuellyInvestActivity.class);
      this.activity.vp.getCurrentItem();
      localIntent.putExtra("query_id", this.activity.getIntent().getStringExtra("query_id"));
      localIntent.putExtra("product_type", this.activity.getIntent().getStringExtra("product_type"));
      localIntent.putExtra("minlimit", this.activity.getIntent().getStringExtra("minlimit"));
      localIntent.putExtra("InType", 4);
      localIntent.putExtra("totaltrue", this.activity.infos.getData().getTotalTrue());
      localIntent.putExtra("totalf", this.activity.infos.getData().getTotalDisplay());
      localIntent.putExtra("fban", paramYuEResponseBean.getData().getFormatbalance());
      localIntent.putExtra("ban", paramYuEResponseBean.getData().getBalance());
      localIntent.putExtra("pid", this.activity.infos.getData().getId());
      if (this.activity.infos.getData().getDuration().equals("1")) {
        localIntent.putExtra("type", 1);
      } else {
        localIntent.putExtra("type", 0);
      }
      this.activity.startActivity(localIntent);
    }
  }
}
