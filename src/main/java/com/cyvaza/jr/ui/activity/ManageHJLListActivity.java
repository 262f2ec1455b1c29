package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest.Builder;
import com.cyvaza.http.request.bean.HJLListRequestBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.response.bean.HJLListResponseBean;
import com.cyvaza.http.response.bean.HJLListResponseBean$TData;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DensityUtil;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.net.UnknownHostException;
import java.text.ParseException;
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
  HJLListResponseBean$TData bean;
  MyAdapter mAdapter;
  List<HJLListResponseBean$TData> mDatas = new ArrayList<>();
  PullToRefreshListView pulllistview;
  public int page = 1;
  public float t;
  SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  SimpleDateFormat format3 = new SimpleDateFormat("HH:mm:ss");
  public long t2;
  Date currentDate = new Date();
  Map<Integer, CountDownTimer> countDownTimers = new HashMap<Integer, CountDownTimer>();// 各行的开标倒计时
  
  final void queryYue(HJLListResponseBean$TData paramTData)
  {
    this.bean = paramTData;
    new Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue.intValue(), SharedPreUtil.getToken()))).url("https://finance.example/appSignOn/index").post(new BalanceCallback(this));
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
    new Builder().content(gson.toJson(new HJLListRequestBean("" + this.page))).url("https://finance.example/appSignOn/index").post(new ListCallback(this));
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
    localView.setOnClickListener(new ReloadClickListener(this));
  }
  
  static class ReloadClickListener
    implements View.OnClickListener
  {
    final ManageHJLListActivity activity;

    ReloadClickListener(ManageHJLListActivity paramManageHJLListActivity)
    {
      this.activity = paramManageHJLListActivity;
    }

    @Override
    public void onClick(View paramView)
    {
      this.activity.requestData();
    }
  }
  
  static class ListCallback
    extends MyResultCallback<HJLListResponseBean>
  {
    final ManageHJLListActivity activity;

    ListCallback(ManageHJLListActivity paramManageHJLListActivity)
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
            this.activity.mDatas.add(new HJLListResponseBean$TData(paramHJLListResponseBean.getData()[i].getId(), paramHJLListResponseBean.getData()[i].getQuery_id(), paramHJLListResponseBean.getData()[i].getProduct_type(), paramHJLListResponseBean.getData()[i].getRate(), paramHJLListResponseBean.getData()[i].getProject_name(), paramHJLListResponseBean.getData()[i].getDuration(), paramHJLListResponseBean.getData()[i].getUnit(), paramHJLListResponseBean.getData()[i].getProportion(), paramHJLListResponseBean.getData()[i].getStatus(), paramHJLListResponseBean.getData()[i].getStatus_name(), paramHJLListResponseBean.getData()[i].getStart_date(), paramHJLListResponseBean.getData()[i].getInvesting(), paramHJLListResponseBean.getData()[i].getIs_newer(), paramHJLListResponseBean.getData()[i].getRemark(), paramHJLListResponseBean.getData()[i].getFinance_amount(), paramHJLListResponseBean.getData()[i].getTotalDisplay()));
            i += 1;
          }
          if (this.activity.page == 1)
          {
            this.activity.pulllistview.setMode(PullToRefreshBase.Mode.BOTH);
            this.activity.mAdapter = new MyAdapter(this.activity, this.activity.getApplicationContext(), this.activity.mDatas);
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
  
  static class BalanceCallback
    extends MyResultCallback<YuEResponseBean>
  {
    final ManageHJLListActivity activity;

    BalanceCallback(ManageHJLListActivity paramManageHJLListActivity)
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
  
  public static class MyAdapter
    extends BaseAdapter
  {
    final ManageHJLListActivity activity;
    Context context;
    List<HJLListResponseBean$TData> mDatas;

    MyAdapter(ManageHJLListActivity paramManageHJLListActivity, Context paramContext, List<HJLListResponseBean$TData> paramList)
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
      ViewHolder localViewHolder = new ViewHolder(this);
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
            this.activity.countDownTimers.put(paramInt, new OpeningCountdown(this, this.activity.format2.parse(this.mDatas.get(paramInt).getStart_date()).getTime() - new Date().getTime(), 1000L, localViewHolder, paramInt));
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
      localViewHolder.btn.setOnClickListener(new InvestButtonClickListener(this, paramInt));
      localViewHolder.layw.setOnClickListener(new RowClickListener(this, paramInt));
      return paramView;
    }
    
    static class ViewHolder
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
      final MyAdapter adapter;

      ViewHolder(MyAdapter paramMyAdapter)
      {
        this.adapter = paramMyAdapter;
      }
    }
    
    static class OpeningCountdown
      extends CountDownTimer
    {
      final MyAdapter adapter;
      final ViewHolder holder;
      final int position;

      OpeningCountdown(MyAdapter paramMyAdapter, long paramLong1, long paramLong2, ViewHolder paramViewHolder, int paramInt)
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
        this.holder.btn.setOnClickListener(new OpenedInvestClickListener(this));
      }

      @Override
      public void onTick(long paramLong)
      {
        // Shifted back by eight hours so the remaining time prints as HH:mm:ss in the local time zone
        Date localDate = new Date(paramLong - 28800000L);
        this.holder.btn.setText("距开标\n" + this.adapter.activity.format3.format(localDate));
      }
    }
    
    static class OpenedInvestClickListener
      implements View.OnClickListener
    {
      final OpeningCountdown countDownTimer;

      OpenedInvestClickListener(OpeningCountdown paramCountDownTimer)
      {
        this.countDownTimer = paramCountDownTimer;
      }

      @Override
      public void onClick(View paramView)
      {
        if (!ContinueClickUtils.isFastClick())
        {
          final MyAdapter localMyAdapter = this.countDownTimer.adapter;
          final int i = this.countDownTimer.position;
          localMyAdapter.activity.isAuth(localMyAdapter.mDatas.get(i).getId(), new BaseActivity.IAuthInves()
          {
            @Override
            public void isSuccess()
            {
              localMyAdapter.activity.queryYue(localMyAdapter.mDatas.get(i));
            }
          });
        }
      }
    }
    
    static class InvestButtonClickListener
      implements View.OnClickListener
    {
      final MyAdapter adapter;
      final int position;
      final float t;
      final long t2;

      InvestButtonClickListener(MyAdapter paramMyAdapter, int paramInt)
      {
        this.adapter = paramMyAdapter;
        this.position = paramInt;
        this.t = paramMyAdapter.activity.t;
        this.t2 = paramMyAdapter.activity.t2;
      }

      @Override
      public void onClick(View paramView)
      {
        MobclickAgent.onEvent(this.adapter.activity, "investinvestment");
        if (!ContinueClickUtils.isFastClick())
        {
          if ("1".equals(this.adapter.mDatas.get(this.position).getInvesting()))
          {
            this.adapter.activity.isAuth(this.adapter.mDatas.get(this.position).getId(), new InvestButtonAuthCallback(this));
          }
          else
          {
            Intent localIntent = new Intent(this.adapter.activity, ManageHJLDetailsActivity.class);
            localIntent.putExtra("id", this.adapter.mDatas.get(this.position).getId());
            localIntent.putExtra("rate", this.adapter.mDatas.get(this.position).getRate());
            localIntent.putExtra("query_id", this.adapter.mDatas.get(this.position).getId());
            localIntent.putExtra("product_type", this.adapter.mDatas.get(this.position).getProduct_type());
            localIntent.putExtra("t", this.t);
            localIntent.putExtra("t2", this.t2);
            localIntent.putExtra("tdate", this.adapter.mDatas.get(this.position).getStart_date());
            this.adapter.activity.startActivity(localIntent);
          }
        }
      }
    }
    
    static class InvestButtonAuthCallback
      implements BaseActivity.IAuthInves
    {
      final InvestButtonClickListener clickListener;

      InvestButtonAuthCallback(InvestButtonClickListener paramClickListener)
      {
        this.clickListener = paramClickListener;
      }

      @Override
      public void isSuccess()
      {
        this.clickListener.adapter.activity.queryYue(this.clickListener.adapter.mDatas.get(this.clickListener.position));
      }
    }
    
    static class RowClickListener
      implements View.OnClickListener
    {
      final MyAdapter adapter;
      final int position;
      final float t;
      final long t2;

      RowClickListener(MyAdapter paramMyAdapter, int paramInt)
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
  }
}
