package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvaza.http.response.bean.HJLListResponseBean;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ManageHJLListActivity$MyAdapter
  extends BaseAdapter
{
  final ManageHJLListActivity activity;
  Context context;
  List<HJLListResponseBean.TData> mDatas;
  
  ManageHJLListActivity$MyAdapter(ManageHJLListActivity paramManageHJLListActivity, Context paramContext, List<HJLListResponseBean.TData> paramList)
  {
    super();
    this.activity = paramManageHJLListActivity;
    this.context = paramContext;
    this.mDatas = paramList;
  }
  
  @Override
  public int getCount()
  {
    return this.mDatas.size();
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return this.mDatas.get(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  @SuppressLint({"NewApi"})
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    paramView = View.inflate(this.activity.getApplicationContext(), 2130968721, null);
    ManageHJLListActivity$MyAdapter$ViewHolder localViewHolder = new ManageHJLListActivity$MyAdapter$ViewHolder(this);
    localViewHolder.titleText = ((TextView)paramView.findViewById(2131624514));
    localViewHolder.txt1 = ((TextView)paramView.findViewById(2131624466));
    localViewHolder.txt2 = ((TextView)paramView.findViewById(2131624467));
    localViewHolder.txt3 = ((TextView)paramView.findViewById(2131624516));
    localViewHolder.btn = ((TextView)paramView.findViewById(2131624196));
    localViewHolder.textView12 = ((TextView)paramView.findViewById(2131624083));
    localViewHolder.progressBar1 = ((ProgressBar)paramView.findViewById(2131624519));
    localViewHolder.tv_time = ((TextView)paramView.findViewById(2131624515));
    localViewHolder.txtap = ((TextView)paramView.findViewById(2131624464));
    localViewHolder.layw = ((RelativeLayout)paramView.findViewById(2131624513));
    localViewHolder.having = ((TextView)paramView.findViewById(2131624518));
    paramView.setTag(localViewHolder);
    localViewHolder.titleText.setText(this.mDatas.get(paramInt).getProject_name());
    localViewHolder.txt1.setText(this.mDatas.get(paramInt).getRate());
    localViewHolder.txt2.setText(this.mDatas.get(paramInt).getDuration());
    localViewHolder.txt3.setText(this.mDatas.get(paramInt).getUnit());
    localViewHolder.having.setText(this.mDatas.get(paramInt).getTotalDisplay());
    localViewHolder.textView12.setText(this.mDatas.get(paramInt).getProportion() + "%");
    localViewHolder.progressBar1.setProgress(this.mDatas.get(paramInt).getProportion().intValue());
    localViewHolder.tv_time.setText("投资期限");
    localViewHolder.titleText.setVisibility(0);
    if ("投资".equals(this.mDatas.get(paramInt).getStatus_name())) {
      localViewHolder.btn.setBackground(this.activity.getResources().getDrawable(2130837636));
    } else {
      localViewHolder.btn.setBackgroundColor(this.activity.getResources().getColor(2131558507));
    }
    if ("1".equals(this.mDatas.get(paramInt).getInvesting())) {
      localViewHolder.btn.setEnabled(true);
    } else {
      localViewHolder.btn.setClickable(true);
    }
    this.activity.t = 0.0F;
    this.activity.t2 = 0L;
    if ("2".equals(this.mDatas.get(paramInt).getStatus()))
    {
      try
      {
        long l = this.activity.format2.parse(this.mDatas.get(paramInt).getStart_date()).getTime();
        // 8.64E7 milliseconds per day
        this.activity.t = ((l - this.activity.currentDate.getTime()) / 8.64E7F);
        this.activity.t2 = (l - this.activity.currentDate.getTime());
        if (this.activity.t > 1.0F)
        {
          localViewHolder.btn.setText("距开标\n" + (int)Math.floor(this.activity.t) + "天");
          localViewHolder.btn.setTextSize(10.0F);
        }
        else
        {
          localViewHolder.btn.setTextSize(10.0F);
          if (this.activity.countDownTimers.containsKey(paramInt)) {
            this.activity.countDownTimers.get(paramInt).cancel();
          }
          this.activity.countDownTimers.put(paramInt, new ManageHJLListActivity$MyAdapter$1(this, this.activity.format2.parse(this.mDatas.get(paramInt).getStart_date()).getTime() - new Date().getTime(), 1000L, localViewHolder, paramInt));
          this.activity.countDownTimers.get(paramInt).start();
        }
      }
      catch (ParseException localParseException)
      {
        localParseException.printStackTrace();
      }
    }
    else
    {
      localViewHolder.btn.setText(this.mDatas.get(paramInt).getStatus_name());
    }
    localViewHolder.btn.setOnClickListener(new ManageHJLListActivity$MyAdapter$2(this, paramInt));
    localViewHolder.layw.setOnClickListener(new ManageHJLListActivity$MyAdapter$3(this, paramInt));
    return paramView;
  }
}
