package com.cyvaza.jr.ui.activity;

import android.content.Intent;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

class ManageZTDetailsActivityClosure8 extends LaunchResultCallback<YuEResponseBean>
{
  final ManageZTDetailsActivity activity;

  ManageZTDetailsActivityClosure8(ManageZTDetailsActivity paramManageZTDetailsActivity)
  {
    super();
    this.activity = paramManageZTDetailsActivity;
  }

  @Override
  public void onErrorM(Request paramError)
  {
    CustomToast.showToast(this.activity.getApplicationContext(), 2131230810, 1000);
  }

  @Override
  public void onResponse(YuEResponseBean paramYuEResponseBean)
  {
    reStatus(paramYuEResponseBean, this.activity);
    if (paramYuEResponseBean.getStatus().intValue() == -998)
    {
      Intent localIntent2 = new Intent(this.activity, LoginActivity.class);
      this.activity.startActivity(localIntent2);
    }
    else if (paramYuEResponseBean.getStatus().intValue() == 1)
    {
      Intent localIntent1 = new Intent(this.activity, InvestActivity.class);
      this.activity.vp.getCurrentItem();
      localIntent1.putExtra("query_id", this.activity.getIntent().getStringExtra("query_id"));
      localIntent1.putExtra("product_type", this.activity.getIntent().getStringExtra("product_type"));
      localIntent1.putExtra("minlimit", this.activity.getIntent().getStringExtra("minlimit"));
      localIntent1.putExtra("InType", 4);
      localIntent1.putExtra("totaltrue", this.activity.infos.getData().getTotalTrue());
      localIntent1.putExtra("totalf", this.activity.infos.getData().getTotalDisplay());
      localIntent1.putExtra("fban", paramYuEResponseBean.getData().getFormatbalance());
      localIntent1.putExtra("ban", paramYuEResponseBean.getData().getBalance());
      localIntent1.putExtra("pid", this.activity.infos.getData().getId());
      if (this.activity.infos.getData().getDuration().equals("1"))
        localIntent1.putExtra("type", 1);
      else
        localIntent1.putExtra("type", 0);
      this.activity.startActivity(localIntent1);
    }
  }
}
