/*
 * Shows a paged list of investment products loaded from a server, where each row shows its rate,
 * duration and progress and a status button that may count down to the product's opening.
 * requestData posts the current page number, and ListCallback appends the results to mDatas, which
 * MyAdapter holds by reference, then moves page forward so the next pull-up asks for the following
 * page. Tapping an investable product runs isAuth, then queryYue stores the product in bean and
 * posts a balance request. BalanceCallback then opens login or the invest screen; other taps open
 * the details screen. Row countdown timers are keyed by position and cancelled in onDestroy.
 */
package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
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

import com.cyvaza.jr.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest.Builder;
import com.cyvaza.http.request.bean.HJLListRequestBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.response.bean.HJLListResponseBean;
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
  /**
   * Product picked by queryYue; BalanceCallback reads it when the balance response arrives, so it
   * must be assigned before the request is posted.
   */
  HJLListResponseBean.TData bean;
  MyAdapter mAdapter;
  /**
   * Same list object MyAdapter reads, so clearing or appending here changes the rows once
   * notifyDataSetChanged or a new adapter is applied.
   */
  List<HJLListResponseBean.TData> mDatas = new ArrayList<>();
  PullToRefreshListView pulllistview;
  /**
   * Next page to request: starts at 1, goes up by one after each non-empty page, and goes back to
   * 1 on pull-down, restart or a request error.
   */
  public int page = 1;
  /**
   * Scratch values that getView writes for the row it is building: t is days until start, and t2
   * (below) is the same gap in milliseconds. Both are reset to zero per row, and the row's click
   * listeners copy them when they are constructed.
   */
  public float t;
  SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Parses each row's start_date; text that does not match the pattern throws ParseException,
   * which getView catches.
   */
  SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Formats a countdown's remaining time; it has no day field, so it suits only gaps under a day.
   */
  SimpleDateFormat format3 = new SimpleDateFormat("HH:mm:ss");
  public long t2;
  /**
   * Set once when the activity is created, so getView's day count measures from that moment, while
   * countdown durations are measured from the current time.
   */
  Date currentDate = new Date();
  /**
   * Keyed by row position; getView cancels any existing timer for a position before it stores a
   * new one.
   */
  Map<Integer, CountDownTimer> countDownTimers = new HashMap<Integer, CountDownTimer>();// 各行的开标倒计时
  
  /**
   * Called only after isAuth succeeds. The balance result decides whether the invest screen or
   * login opens.
   */
  final void queryYue(HJLListResponseBean.TData product)
  {
    this.bean = product;
    new Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil.getToken()))).url("https://finance.example/appSignOn/index").post(new BalanceCallback(this));
  }
  
  public void hideLoadingView()
  {
    ((LinearLayout)findViewById(R.id.progressContainer)).setVisibility(View.GONE);
  }
  
  public void hideNetError()
  {
    findViewById(R.id.layout_net_error).setVisibility(View.GONE);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The list stays hidden until a successful response makes it visible, and PULL_FROM_END allows
    // only pull-up before the first page arrives.
    setContentView(R.layout.activity_transactionlist);
    initTitle("合聚利");
    this.pulllistview = ((PullToRefreshListView)findViewById(R.id.listmsg));
    this.pulllistview.setOnRefreshListener(this);
    this.pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    this.pulllistview.setVisibility(View.GONE);
    requestData();
  }
  
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // Resets to the first page and empties the shown rows right away, so stale rows are not
    // visible while the request runs.
    this.page = 1;
    this.mDatas.clear();
    if (this.mAdapter != null) {
      this.mAdapter.notifyDataSetChanged();
    }
    requestData();
  }
  
  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // page already points past the last loaded page, so this fetches the next one.
    requestData();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Stops every row timer so none keeps changing row views after the activity is gone.
    for (CountDownTimer timer : this.countDownTimers.values()) {
      timer.cancel();
    }
  }
  
  @Override
  protected void onRestart()
  {
    super.onRestart();
    // Reloads from page 1 without clearing mDatas here; ListCallback clears it when page 1 comes
    // back with data.
    this.pulllistview = ((PullToRefreshListView)findViewById(R.id.listmsg));
    this.page = 1;
    requestData();
  }
  
  public void requestData()
  {
    // The page number is sent as a string, so page 3 becomes "3".
    new Builder().content(gson.toJson(new HJLListRequestBean("" + this.page))).url("https://finance.example/appSignOn/index").post(new ListCallback(this));
  }
  
  public void setEmpty()
  {
    // Installed only when page 1 comes back empty; the list shows this centred text while it has
    // no rows.
    TextView emptyView = new TextView(this);
    emptyView.setGravity(Gravity.CENTER);
    emptyView.setText("暂无项目");
    this.pulllistview.setEmptyView(emptyView);
  }
  
  public void setLoadingView()
  {
    ((LinearLayout)findViewById(R.id.progressContainer)).setVisibility(View.VISIBLE);
  }
  
  public void setNetError()
  {
    // Shows the error panel and wires its refresh button to requestData, which reloads the current
    // page.
    View view = findViewById(R.id.layout_net_error);
    view.setVisibility(View.VISIBLE);
    view = (Button)view.findViewById(R.id.tv_refresh);
    view.setOnClickListener(new ReloadClickListener(this));
  }
  
  static class ReloadClickListener
    implements View.OnClickListener
  {
    final ManageHJLListActivity activity;

    ReloadClickListener(ManageHJLListActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
      this.activity.requestData();
    }
  }
  
  /**
   * Handles list responses; it shows the loading panel around each request and merges or replaces
   * rows depending on page.
   */
  static class ListCallback
    extends MyResultCallback<HJLListResponseBean>
  {
    final ManageHJLListActivity activity;

    ListCallback(ManageHJLListActivity activity)
    {
      super();
      this.activity = activity;
    }

    @Override
    public void onAfter()
    {
      this.activity.hideLoadingView();
    }

    @Override
    public void onBefore(Request request)
    {
      // Any earlier error panel is hidden before the spinner shows for the new attempt.
      this.activity.hideNetError();
      this.activity.setLoadingView();
    }

    @Override
    public void onError(Request request, Exception e)
    {
      // An unresolved host gets the net_error_tip message; every other failure gets
      // error_access_network.
      if (e instanceof UnknownHostException) {
        CustomToast.showToast(this.activity.getApplicationContext(), R.string.net_error_tip, 1000);
      } else {
        CustomToast.showToast(this.activity.getApplicationContext(), R.string.error_access_network, 1000);
      }
      // Resets to a clean first page and hides the list behind the error panel; the adapter is not
      // notified here.
      this.activity.mDatas.clear();
      this.activity.page = 1;
      this.activity.pulllistview.setVisibility(View.GONE);
      this.activity.setNetError();
      this.activity.pulllistview.onRefreshComplete();
    }

    @Override
    public void onResponse(HJLListResponseBean response)
    {
      // The refresh indicator is ended first, whatever the status, so it never stays spinning.
      this.activity.pulllistview.onRefreshComplete();
      if (response.getStatus() == 1)
      {
        this.activity.pulllistview.setVisibility(View.VISIBLE);
        // A null or zero-length data array goes to the no-more-rows branch below.
        if ((response.getData() != null) && (response.getData().length > 0))
        {
          if (this.activity.page == 1) {
            this.activity.mDatas.clear();
          }
          int i = 0;
          while (i < response.getData().length)
          {
            // Each server item is copied field by field into a new TData before it is appended to
            // the shared list.
            this.activity.mDatas.add(new HJLListResponseBean.TData(response.getData()[i].getId(), response.getData()[i].getQuery_id(), response.getData()[i].getProduct_type(), response.getData()[i].getRate(), response.getData()[i].getProject_name(), response.getData()[i].getDuration(), response.getData()[i].getUnit(), response.getData()[i].getProportion(), response.getData()[i].getStatus(), response.getData()[i].getStatus_name(), response.getData()[i].getStart_date(), response.getData()[i].getInvesting(), response.getData()[i].getIs_newer(), response.getData()[i].getRemark(), response.getData()[i].getFinance_amount(), response.getData()[i].getTotalDisplay()));
            i += 1;
          }
          // Page 1 gets a fresh adapter and enables both pull directions; later pages only notify
          // the existing adapter, which already holds mDatas.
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
          // For example, after page 1 loads, page becomes 2, and the next pull-up requests page 2.
          this.activity.page += 1;
        }
        else
        {
          // Pull-up is turned off once no rows come back. With page 1 this shows the empty view.
          // Otherwise page steps back by one, so after page 2 loads (page 3), an empty page 3
          // leaves page at 2.
          this.activity.pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
          if (this.activity.page == 1)
          {
            this.activity.setEmpty();
          }
          else
          {
            this.activity.page -= 1;
            Toast.makeText(this.activity, "已是最后一页", Toast.LENGTH_SHORT).show();
          }
        }
      }
      else if (response.getStatus() == -1)
      {
        // Status -1 shows the server's message; any status other than 1 or -1 leaves the screen
        // unchanged.
        Toast.makeText(this.activity, response.getDesc(), Toast.LENGTH_SHORT).show();
      }
    }
  }
  
  /**
   * Receives the balance lookup started by queryYue and routes to login or to the invest screen
   * for bean.
   */
  static class BalanceCallback
    extends MyResultCallback<YuEResponseBean>
  {
    final ManageHJLListActivity activity;

    BalanceCallback(ManageHJLListActivity activity)
    {
      super();
      this.activity = activity;
    }

    @Override
    public void onErrorM(Request request)
    {
      CustomToast.showToast(this.activity.getApplicationContext(), R.string.error_access_network, 1000);
    }

    @Override
    public void onResponse(YuEResponseBean response)
    {
      // reStatus runs before the status checks below.
      reStatus(response, this.activity);
      // Status -998 opens LoginActivity instead of the invest screen.
      if (response.getStatus() == -998)
      {
        Intent loginIntent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(loginIntent);
      }
      else if (response.getStatus() == 1)
      {
        Intent intent = new Intent(this.activity, SuellyInvestActivity.class);
        intent.putExtra("InType", 4);
        intent.putExtra("fban", response.getData().getFormatbalance());
        intent.putExtra("ban", response.getData().getBalance());
        intent.putExtra("pid", this.activity.bean.getId());
        // type is 1 only when the duration string is exactly "1", otherwise 0; a null duration
        // would throw here.
        if (this.activity.bean.getDuration().equals("1")) {
          intent.putExtra("type", 1);
        } else {
          intent.putExtra("type", 0);
        }
        intent.putExtra("query_id", this.activity.bean.getId());
        intent.putExtra("product_type", this.activity.bean.getProduct_type());
        this.activity.startActivity(intent);
      }
    }
  }
  
  /**
   * Builds one row per entry of the shared list, and the rows' click handlers look products up
   * again by position when tapped.
   */
  public static class MyAdapter
    extends BaseAdapter
  {
    final ManageHJLListActivity activity;
    Context context;
    List<HJLListResponseBean.TData> mDatas;

    MyAdapter(ManageHJLListActivity activity, Context context, List<HJLListResponseBean.TData> datas)
    {
      super();
      this.activity = activity;
      this.context = context;
      this.mDatas = datas;
    }

    @Override
    public int getCount()
    {
      return this.mDatas.size();
    }

    @Override
    public Object getItem(int position)
    {
      return this.mDatas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
      // Position doubles as the row id.
      return position;
    }

    @Override
    @SuppressLint({"NewApi"})
    public View getView(int position, View convertView, ViewGroup parent)
    {
      // A new row is inflated on every call and convertView is not reused, so each call builds
      // fresh views, listeners and possibly a timer.
      convertView = View.inflate(this.activity.getApplicationContext(), R.layout.item_investment, null);
      ViewHolder holder = new ViewHolder(this);
      holder.titleText = ((TextView)convertView.findViewById(R.id.tx_p_title));
      holder.txt1 = ((TextView)convertView.findViewById(R.id.txt_rate));
      holder.txt2 = ((TextView)convertView.findViewById(R.id.txt_month));
      holder.txt3 = ((TextView)convertView.findViewById(R.id.txt_rateo));
      holder.btn = ((TextView)convertView.findViewById(R.id.btn_item));
      holder.textView12 = ((TextView)convertView.findViewById(R.id.textView12));
      holder.progressBar1 = ((ProgressBar)convertView.findViewById(R.id.progressBar1));
      holder.tv_time = ((TextView)convertView.findViewById(R.id.tv_time));
      holder.txtap = ((TextView)convertView.findViewById(R.id.txtap));
      holder.layw = ((RelativeLayout)convertView.findViewById(R.id.txa1));
      holder.having = ((TextView)convertView.findViewById(R.id.already_having));
      convertView.setTag(holder);
      holder.titleText.setText(this.mDatas.get(position).getProject_name());
      holder.txt1.setText(this.mDatas.get(position).getRate());
      holder.txt2.setText(this.mDatas.get(position).getDuration());
      holder.txt3.setText(this.mDatas.get(position).getUnit());
      holder.having.setText(this.mDatas.get(position).getTotalDisplay());
      // The same proportion value drives the percent text and the progress bar.
      holder.textView12.setText(this.mDatas.get(position).getProportion() + "%");
      holder.progressBar1.setProgress(this.mDatas.get(position).getProportion());
      holder.tv_time.setText("投资期限");
      holder.titleText.setVisibility(View.VISIBLE);
      // A status name equal to "投资" gets the red drawable; any other gets the gray colour.
      if ("投资".equals(this.mDatas.get(position).getStatus_name())) {
        holder.btn.setBackground(this.activity.getResources().getDrawable(R.drawable.btn_red));
      } else {
        holder.btn.setBackgroundColor(this.activity.getResources().getColor(R.color.gary));
      }
      if ("1".equals(this.mDatas.get(position).getInvesting())) {
        holder.btn.setEnabled(true);
      } else {
        holder.btn.setClickable(true);
      }
      // Cleared so that rows outside the status "2" path, or whose date fails to parse, hand zeros
      // to their click listeners.
      this.activity.t = 0.0F;
      this.activity.t2 = 0L;
      // Status "2" rows show time until opening; all others show the status name as the button
      // text.
      if ("2".equals(this.mDatas.get(position).getStatus()))
      {
        try
        {
          long startTime = this.activity.format2.parse(this.mDatas.get(position).getStart_date()).getTime();
          // 8.64E7 milliseconds per day
          this.activity.t = ((startTime - this.activity.currentDate.getTime()) / 8.64E7F);
          this.activity.t2 = (startTime - this.activity.currentDate.getTime());
          // More than one day away shows whole days, so 2.5 days becomes 2. One day or less starts
          // a per-second countdown instead.
          if (this.activity.t > 1.0F)
          {
            holder.btn.setText("距开标\n" + (int)Math.floor(this.activity.t) + "天");
            holder.btn.setTextSize(10.0F);
          }
          else
          {
            holder.btn.setTextSize(10.0F);
            if (this.activity.countDownTimers.containsKey(position)) {
              this.activity.countDownTimers.get(position).cancel();
            }
            // The timer's length is measured from the current time, not from currentDate.
            this.activity.countDownTimers.put(position, new OpeningCountdown(this, this.activity.format2.parse(this.mDatas.get(position).getStart_date()).getTime() - new Date().getTime(), 1000L, holder, position));
            this.activity.countDownTimers.get(position).start();
          }
        }
        catch (ParseException e)
        {
          // On a parse failure the button keeps its laid-out text and t and t2 stay zero.
          e.printStackTrace();
        }
      }
      else
      {
        holder.btn.setText(this.mDatas.get(position).getStatus_name());
      }
      // Both listeners are built after t and t2 are final for this row, so each captures this
      // row's values.
      holder.btn.setOnClickListener(new InvestButtonClickListener(this, position));
      holder.layw.setOnClickListener(new RowClickListener(this, position));
      return convertView;
    }
    
    /**
     * Holds one row's views. It is stored as the row tag but only read back by that row's timer.
     */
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

      ViewHolder(MyAdapter adapter)
      {
        this.adapter = adapter;
      }
    }
    
    /**
     * Updates the button of the row that created it, once per second, until the opening time and
     * then switches that button to its invest state.
     */
    static class OpeningCountdown
      extends CountDownTimer
    {
      final MyAdapter adapter;
      final ViewHolder holder;
      final int position;

      OpeningCountdown(MyAdapter adapter, long millisInFuture, long countDownInterval, ViewHolder holder, int position)
      {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
      }

      @Override
      public void onFinish()
      {
        // When the countdown ends the button turns into an active invest button, and the click
        // handler is replaced so taps go straight to authorisation.
        this.holder.btn.setText("投资");
        this.holder.btn.setEnabled(true);
        this.holder.btn.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.btn_red));
        this.holder.btn.setTextSize(DensityUtil.dip2px(16.0F));
        this.holder.btn.setOnClickListener(new OpenedInvestClickListener(this));
      }

      @Override
      public void onTick(long millisUntilFinished)
      {
        // Shifted back by eight hours so the remaining time prints as HH:mm:ss in the local time zone
        Date date = new Date(millisUntilFinished - 28800000L);
        // getView starts timers only for gaps of a day or less, which suits this formatter's lack
        // of a day field.
        this.holder.btn.setText("距开标\n" + this.adapter.activity.format3.format(date));
      }
    }
    
    /**
     * Click handler used after a countdown finishes; it reads the product by the timer's position.
     */
    static class OpenedInvestClickListener
      implements View.OnClickListener
    {
      final OpeningCountdown countDownTimer;

      OpenedInvestClickListener(OpeningCountdown countDownTimer)
      {
        this.countDownTimer = countDownTimer;
      }

      @Override
      public void onClick(View view)
      {
        // isFastClick filters rapid repeat taps so only one authorisation starts.
        if (!ContinueClickUtils.isFastClick())
        {
          final MyAdapter adapter = this.countDownTimer.adapter;
          final int i = this.countDownTimer.position;
          // Authorisation is checked against the product id, and only on success is the balance
          // queried for that row's product.
          adapter.activity.isAuth(adapter.mDatas.get(i).getId(), new BaseActivity.IAuthInves()
          {
            @Override
            public void isSuccess()
            {
              adapter.activity.queryYue(adapter.mDatas.get(i));
            }
          });
        }
      }
    }
    
    /**
     * Main button handler for rows that were not counting down, or were rendered before any
     * countdown finished.
     */
    static class InvestButtonClickListener
      implements View.OnClickListener
    {
      final MyAdapter adapter;
      final int position;
      final float t;
      final long t2;

      InvestButtonClickListener(MyAdapter adapter, int position)
      {
        this.adapter = adapter;
        this.position = position;
        this.t = adapter.activity.t;
        this.t2 = adapter.activity.t2;
      }

      @Override
      public void onClick(View view)
      {
        // The analytics event is logged on every tap, including taps the fast-click check then
        // ignores.
        MobclickAgent.onEvent(this.adapter.activity, "investinvestment");
        if (!ContinueClickUtils.isFastClick())
        {
          // Products flagged investing "1" go through authorisation and then the balance query;
          // others open the details screen with the captured t, t2 and start date.
          if ("1".equals(this.adapter.mDatas.get(this.position).getInvesting()))
          {
            this.adapter.activity.isAuth(this.adapter.mDatas.get(this.position).getId(), new InvestButtonAuthCallback(this));
          }
          else
          {
            Intent intent = new Intent(this.adapter.activity, ManageHJLDetailsActivity.class);
            intent.putExtra("id", this.adapter.mDatas.get(this.position).getId());
            intent.putExtra("rate", this.adapter.mDatas.get(this.position).getRate());
            intent.putExtra("query_id", this.adapter.mDatas.get(this.position).getId());
            intent.putExtra("product_type", this.adapter.mDatas.get(this.position).getProduct_type());
            intent.putExtra("t", this.t);
            intent.putExtra("t2", this.t2);
            intent.putExtra("tdate", this.adapter.mDatas.get(this.position).getStart_date());
            this.adapter.activity.startActivity(intent);
          }
        }
      }
    }
    
    /**
     * Bridges a successful isAuth to queryYue for the clicked row.
     */
    static class InvestButtonAuthCallback
      implements BaseActivity.IAuthInves
    {
      final InvestButtonClickListener clickListener;

      InvestButtonAuthCallback(InvestButtonClickListener clickListener)
      {
        this.clickListener = clickListener;
      }

      @Override
      public void isSuccess()
      {
        this.clickListener.adapter.activity.queryYue(this.clickListener.adapter.mDatas.get(this.clickListener.position));
      }
    }
    
    /**
     * Tapping anywhere on the row body opens details for that position, whatever its investing
     * flag.
     */
    static class RowClickListener
      implements View.OnClickListener
    {
      final MyAdapter adapter;
      final int position;
      final float t;
      final long t2;

      RowClickListener(MyAdapter adapter, int position)
      {
        this.adapter = adapter;
        this.position = position;
        this.t = adapter.activity.t;
        this.t2 = adapter.activity.t2;
      }

      @Override
      public void onClick(View view)
      {
        if (!ContinueClickUtils.isFastClick())
        {
          Intent intent = new Intent(this.adapter.activity, ManageHJLDetailsActivity.class);
          intent.putExtra("id", this.adapter.mDatas.get(this.position).getId());
          intent.putExtra("query_id", this.adapter.mDatas.get(this.position).getId());
          intent.putExtra("product_type", this.adapter.mDatas.get(this.position).getProduct_type());
          intent.putExtra("rate", this.adapter.mDatas.get(this.position).getRate());
          intent.putExtra("t", this.t);
          intent.putExtra("t2", this.t2);
          intent.putExtra("tdate", this.adapter.mDatas.get(this.position).getStart_date());
          this.adapter.activity.startActivity(intent);
        }
      }
    }
  }
}
