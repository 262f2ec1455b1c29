package com.cyvaza.jr.ui.activity;

import android.os.CountDownTimer;

import com.cyvaza.jr.utils.DensityUtil;

import java.util.Date;

class ManageHJLListActivity$MyAdapter$1
  extends CountDownTimer
{
  final ManageHJLListActivity$MyAdapter adapter;
  final ManageHJLListActivity$MyAdapter$ViewHolder holder;
  final int position;
  
  ManageHJLListActivity$MyAdapter$1(ManageHJLListActivity$MyAdapter paramMyAdapter, long paramLong1, long paramLong2, ManageHJLListActivity$MyAdapter$ViewHolder paramViewHolder, int paramInt)
  {
    super(paramLong1, paramLong2);
    this.adapter = paramMyAdapter;
    this.holder = paramViewHolder;
    this.position = paramInt;
  }
  
  @Override
  public void onFinish()
  {
    this.holder.btn.setText("投资");
    this.holder.btn.setEnabled(true);
    this.holder.btn.setBackground(this.adapter.activity.getResources().getDrawable(2130837636));
    this.holder.btn.setTextSize(DensityUtil.dip2px(16.0F));
    this.holder.btn.setOnClickListener(new ManageHJLListActivity$MyAdapter$1$1(this));
  }
  
  @Override
  public void onTick(long paramLong)
  {
    // Shifted back by eight hours so the remaining time prints as HH:mm:ss in the local time zone
    Date localDate = new Date(paramLong - 28800000L);
    this.holder.btn.setText("距开标\n" + this.adapter.activity.format3.format(localDate));
  }
}
