package com.cyvaza.jr.ui.activity;

import android.content.Intent;

import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

class ManageHJLListActivity$3
  extends MyResultCallback<YuEResponseBean>
{
  final ManageHJLListActivity activity;
  
  ManageHJLListActivity$3(ManageHJLListActivity paramManageHJLListActivity)
  {
    super();
    this.activity = paramManageHJLListActivity;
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
      localIntent.putExtra("InType", 4);
      localIntent.putExtra("fban", paramYuEResponseBean.getData().getFormatbalance());
      localIntent.putExtra("ban", paramYuEResponseBean.getData().getBalance());
      localIntent.putExtra("pid", this.activity.bean.getId());
      if (this.activity.bean.getDuration().equals("1")) {
        localIntent.putExtra("type", 1);
      } else {
        localIntent.putExtra("type", 0);
      }
      localIntent.putExtra("query_id", this.activity.bean.getId());
      localIntent.putExtra("product_type", this.activity.bean.getProduct_type());
      this.activity.startActivity(localIntent);
    }
  }
}
