package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;

class ManageHJLListActivity$MyAdapter$3
  implements View.OnClickListener
{
  final ManageHJLListActivity$MyAdapter adapter;
  final int position;
  final float t;
  final long t2;
  
  ManageHJLListActivity$MyAdapter$3(ManageHJLListActivity$MyAdapter paramMyAdapter, int paramInt)
  {
    this.adapter = paramMyAdapter;
    this.position = paramInt;
    this.t = paramMyAdapter.activity.t;
    this.t2 = paramMyAdapter.activity.t2;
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
      localIntent.putExtra("t", this.t);
      localIntent.putExtra("t2", this.t2);
      localIntent.putExtra("tdate", this.adapter.mDatas.get(this.position).getStart_date());
      this.adapter.activity.startActivity(localIntent);
    }
  }
}
