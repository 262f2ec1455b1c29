package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

class ManageHJLListActivity$MyAdapter$3
  implements View.OnClickListener
{
  final ManageHJLListActivity$MyAdapter adapter;
  final int position;
  
  ManageHJLListActivity$MyAdapter$3(ManageHJLListActivity$MyAdapter paramMyAdapter, int paramInt)
  {
    this.adapter = paramMyAdapter;
    this.position = paramInt;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (!ContinueClickUtils.isFastClick())
    {
      Intent localIntent = new Intent(this.adapter.activity, ManageHJLDetailsActivity.class);
      localIntent.putExtra("id", this.adapter.mDatas.get(this.position).getId());
      localIntent.putExtra("query_id", this.adapter.mDatas.get(this.position).getId());
      localIntent.putExtra("product_type", this.adapter.mDatas.get(this.position).getProduct_type());
      localIntent.putExtra("rate", this.adapter.mDatas.get(this.position).getRate());
      localIntent.putExtra("t", this.adapter.activity.t);
      localIntent.putExtra("t2", this.adapter.activity.t2);
      localIntent.putExtra("tdate", this.adapter.mDatas.get(this.position).getStart_date());
      this.adapter.activity.startActivity(localIntent);
    }
  }
}
