package com.cyvaza.jr.ui.activity;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.response.bean.HJLListResponseBean;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;

class ManageHJLListActivity$2
  extends MyResultCallback<HJLListResponseBean>
{
  final ManageHJLListActivity activity;
  
  ManageHJLListActivity$2(ManageHJLListActivity paramManageHJLListActivity)
  {
    super();
    this.activity = paramManageHJLListActivity;
  }
  
  @Override
  public void onAfter()
  {
    this.activity.hideLoadingView();
  }
  
  @Override
  public void onBefore(Request paramAm)
  {
    this.activity.hideNetError();
    this.activity.setLoadingView();
  }
  
  @Override
  public void onError(Request paramAm, Exception paramException)
  {
    if ((paramException instanceof UnknownHostException)) {
      CustomToast.showToast(this.activity.getApplicationContext(), 2131230811, 1000);
    } else {
      CustomToast.showToast(this.activity.getApplicationContext(), 2131230810, 1000);
    }
    this.activity.mDatas.clear();
    this.activity.page = 1;
    this.activity.pulllistview.setVisibility(8);
    this.activity.setNetError();
    this.activity.pulllistview.onRefreshComplete();
  }
  
  @Override
  public void onResponse(HJLListResponseBean paramHJLListResponseBean)
  {
    this.activity.pulllistview.onRefreshComplete();
    if (paramHJLListResponseBean.getStatus().intValue() == 1)
    {
      this.activity.pulllistview.setVisibility(0);
      if ((paramHJLListResponseBean.getData() != null) && (paramHJLListResponseBean.getData().length > 0))
      {
        if (this.activity.page == 1) {
          this.activity.mDatas.clear();
        }
        int i = 0;
        while (i < paramHJLListResponseBean.getData().length)
        {
          this.activity.mDatas.add(new HJLListResponseBean.TData(paramHJLListResponseBean.getData()[i].getId(), paramHJLListResponseBean.getData()[i].getQuery_id(), paramHJLListResponseBean.getData()[i].getProduct_type(), paramHJLListResponseBean.getData()[i].getRate(), paramHJLListResponseBean.getData()[i].getProject_name(), paramHJLListResponseBean.getData()[i].getDuration(), paramHJLListResponseBean.getData()[i].getUnit(), paramHJLListResponseBean.getData()[i].getProportion(), paramHJLListResponseBean.getData()[i].getStatus(), paramHJLListResponseBean.getData()[i].getStatus_name(), paramHJLListResponseBean.getData()[i].getStart_date(), paramHJLListResponseBean.getData()[i].getInvesting(), paramHJLListResponseBean.getData()[i].getIs_newer(), paramHJLListResponseBean.getData()[i].getRemark(), paramHJLListResponseBean.getData()[i].getFinance_amount(), paramHJLListResponseBean.getData()[i].getTotalDisplay()));
          i += 1;
        }
        if (this.activity.page == 1)
        {
          this.activity.pulllistview.setMode(PullToRefreshBase.Mode.BOTH);
          this.activity.mAdapter = new ManageHJLListActivity$MyAdapter(this.activity, this.activity.getApplicationContext(), this.activity.mDatas);
          this.activity.pulllistview.getRefreshableView().setAdapter(this.activity.mAdapter);
        }
        else
        {
          this.activity.mAdapter.notifyDataSetChanged();
        }
        this.activity.page += 1;
      }
      else
      {
        this.activity.pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        if (this.activity.page == 1)
        {
          this.activity.setEmpty();
        }
        else
        {
          this.activity.page -= 1;
          Toast.makeText(this.activity, "已是最后一页", 0).show();
        }
      }
    }
    else if (paramHJLListResponseBean.getStatus().intValue() == -1)
    {
      Toast.makeText(this.activity, paramHJLListResponseBean.getDesc(), 0).show();
    }
  }
}
