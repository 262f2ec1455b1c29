package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.request.OkHttpRequest.Builder;
import com.cyvaza.http.request.bean.HJLListRequestBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.response.bean.HJLListResponseBean;
import com.cyvaza.jr.utils.SharedPreUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageHJLListActivity
  extends BaseActivity
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  HJLListResponseBean.TData bean;
  ManageHJLListActivity$MyAdapter mAdapter;
  List<HJLListResponseBean.TData> mDatas = new ArrayList<>();
  PullToRefreshListView pulllistview;
  public int page = 1;
  public float t;
  SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  SimpleDateFormat format3 = new SimpleDateFormat("HH:mm:ss");
  public long t2;
  Date currentDate = new Date();
  Map<Integer, CountDownTimer> countDownTimers = new HashMap<Integer, CountDownTimer>();// 各行的开标倒计时
  
  final void queryYue(HJLListResponseBean.TData paramTData)
  {
    this.bean = paramTData;
    new Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue.intValue(), SharedPreUtil.getToken()))).url("https://finance.example/appSignOn/index").post(new ManageHJLListActivity$3(this));
  }
  
  public void hideLoadingView()
  {
    ((LinearLayout)findViewById(2131624456)).setVisibility(8);
  }
  
  public void hideNetError()
  {
    findViewById(2131624116).setVisibility(8);
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130968634);
    initTitle("合聚利");
    this.pulllistview = ((PullToRefreshListView)findViewById(2131624115));
    this.pulllistview.setOnRefreshListener(this);
    this.pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    this.pulllistview.setVisibility(8);
    requestData();
  }
  
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
  {
    this.page = 1;
    this.mDatas.clear();
    if (this.mAdapter != null) {
      this.mAdapter.notifyDataSetChanged();
    }
    requestData();
  }
  
  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
  {
    requestData();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    for (CountDownTimer localCountDownTimer : this.countDownTimers.values()) {
      localCountDownTimer.cancel();
    }
  }
  
  @Override
  protected void onRestart()
  {
    super.onRestart();
    this.pulllistview = ((PullToRefreshListView)findViewById(2131624115));
    this.page = 1;
    requestData();
  }
  
  public void requestData()
  {
    new Builder().content(gson.toJson(new HJLListRequestBean("" + this.page))).url("https://finance.example/appSignOn/index").post(new ManageHJLListActivity$2(this));
  }
  
  public void setEmpty()
  {
    TextView localTextView = new TextView(this);
    localTextView.setGravity(17);
    localTextView.setText("暂无项目");
    this.pulllistview.setEmptyView(localTextView);
  }
  
  public void setLoadingView()
  {
    ((LinearLayout)findViewById(2131624456)).setVisibility(0);
  }
  
  public void setNetError()
  {
    View localView = findViewById(2131624116);
    localView.setVisibility(0);
    localView = (Button)localView.findViewById(2131624455);
    localView.setOnClickListener(new ManageHJLListActivity$1(this));
  }
}
