package com.cyvaza.jr.ui.activity;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ManageHJLListActivity$MyAdapter$ViewHolder
{
  ProgressBar progressBar1;
  TextView btn;
  TextView having;
  RelativeLayout layw;
  TextView textView12;
  TextView titleText;
  TextView tv_time;
  TextView txt1;
  TextView txt2;
  TextView txt3;
  TextView txtap;
  final ManageHJLListActivity$MyAdapter adapter;
  
  ManageHJLListActivity$MyAdapter$ViewHolder(ManageHJLListActivity$MyAdapter paramMyAdapter)
  {
    this.adapter = paramMyAdapter;
  }
}
