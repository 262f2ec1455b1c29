/*
 * Shows a paged list of investment products loaded from a server. Each row can count down to its
 * opening time, and a tap opens either a detail screen or the investment flow. requestData posts
 * the current page number, and onResponse appends the returned rows to mDatas. The first page
 * builds the adapter, and page grows after each non-empty page. For status 2 rows that open one
 * day or less from now, the adapter starts a CountDownTimer, keeps it in countDownTimers by
 * position, and onDestroy cancels them all. Tapping an investable row runs isAuth and then
 * queryYue, which fetches the balance before opening InvestActivity.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest.Builder;
import com.cyvaza.http.request.bean.InversmentRequestBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.response.bean.InvestmentResponseBean;
import com.cyvaza.http.response.bean.InvestmentResponseBean.TData;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DensityUtil;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageZTHomeActivity extends ShareBaseActivity implements OnRefreshListener2<ListView> {

    /**
     * The adapter is given this same list instance, so clearing or appending here and then calling
     * notifyDataSetChanged is enough to update the screen.
     */
    List<TData> mDatas = new ArrayList<TData>();
    PullToRefreshListView pulllistview;
    MyAdapter mAdapter;
    /**
     * One-based number of the next page to request. It is reset to 1 on pull-down, restart and
     * error, and increased only after a page that returned rows.
     */
    public int page = 1;
    /**
     * Product chosen for investment, kept in a field so the asynchronous balance callback in
     * queryYue can still read it.
     */
    TData bean;

    /**
     * t2 is milliseconds until opening and t is the same span in days as a fraction. getView
     * resets both for each row, so listeners must copy them into locals.
     */
    public long t2;
    public float t;
    CountDownTimer countDownTimer;
    /**
     * Keyed by list position: binding a row again cancels that position's earlier timer before a
     * new one is stored.
     */
    Map<Integer, CountDownTimer> countDownTimers = new HashMap<Integer, CountDownTimer>();// 各行的开标倒计时

    /**
     * format2 parses each row's start date and format3 renders the countdown text.
     */
    DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat format3 = new SimpleDateFormat("HH:mm:ss");

    /**
     * Fixed when the activity is created, so the day count and t2 in getView are measured from
     * that moment, not from the time the row is drawn.
     */
    Date currentTime = new Date();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactionlist);
        initTitle(R.string.title_investment);
        pulllistview = (PullToRefreshListView) findViewById(R.id.listmsg);
        pulllistview.setOnRefreshListener(this);
        // Until the first page arrives only pull-up loading is allowed; onResponse switches to
        // both directions once rows exist.
        pulllistview.setMode(Mode.PULL_FROM_END);
        // The list stays hidden until a response with status 1 makes it visible.
        pulllistview.setVisibility(View.GONE);

        requestData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing the rows and paging before the request makes the page-1 response start from an
        // empty list.
        page = 1;
        mDatas.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Loads whatever page currently holds, which is the next page after the last one that
        // returned rows.
        requestData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to the activity paging restarts from 1; old rows stay on screen until the
        // page-1 response clears them.
        pulllistview = (PullToRefreshListView) findViewById(R.id.listmsg);
        page = 1;
        requestData();
    }

    /**
     * Posts the page number as JSON. The loading view shows in onBefore and hides in onAfter, and
     * the list and paging state change only in onError and onResponse.
     */
    public void requestData() {
        new Builder().content(gson.toJson(new InversmentRequestBean(page))).url("https://finance.example/appSignOn/index").post(new MyResultCallback<InvestmentResponseBean>() {

            @Override
            public void onBefore(Request request) {
                hideNetError();
                setLoadingView();
            }

            @Override
            public void onError(Request request, Exception e) {
                // An unknown host is reported with the network tip, and any other failure gets the
                // generic error tip.
                if (e instanceof UnknownHostException) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_tip, 1000);
                } else {
                    CustomToast.showToast(getApplicationContext(), R.string.error_tip, 1000);
                }
                // After a failure the list is emptied and paging returns to 1, so the retry button
                // in setNetError starts over.
                mDatas.clear();
                page = 1;
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                setNetError();
                pulllistview.onRefreshComplete();
            }

            @Override
            public void onAfter() {
                hideLoadingView();
            }

            @Override
            public void onResponse(InvestmentResponseBean response) {
                // The refresh indicator is stopped before the status is checked, so it stops for
                // every status code.
                pulllistview.onRefreshComplete();
                if (response.getStatus() == 1) {
                    pulllistview.setVisibility(View.VISIBLE);
                    // Null or empty data is treated as the end of the list.
                    if (response.getData() != null && response.getData().length > 0) {
                        // Page 1 replaces the current rows, and later pages append to them.
                        if (page == 1) {
                            mDatas.clear();
                        }
                        for (int i = 0; i < response.getData().length; i++) {

                            // Each server item is copied field by field into a new TData held by
                            // the list.
                            mDatas.add(new TData(response.getData()[i].getId(), response.getData()[i].getStart_date(), response.getData()[i]
                                    .getProportion(), response.getData()[i].getUnit(), response.getData()[i].getDuration(), response.getData()[i].getIs_newer(),
                                    response.getData()[i].getRate(), response.getData()[i].getProject_name(), response.getData()[i].getPublish_time(),
                                    response.getData()[i].getStatus(), response.getData()[i].getColor(), response.getData()[i].getStatus_name(), response
                                    .getData()[i].getRemark(), response.getData()[i].getInvesting(), response.getData()[i].getProduct_type(), response.getData()[i]
                                    .getFinance_amount(), response.getData()[i].getMinlimit(), response.getData()[i].getTotalTrue(), response.getData()[i]
                                    .getRepayment_style(), response.getData()[i].getTotalDisplay(),response.getData()[i].getProduct_info(),response.getData()[i].getProduct_question()));
                        }
                        // The adapter is created only for the first page and pull in both
                        // directions is enabled; later pages just notify the existing adapter.
                        if (page == 1) {
                            pulllistview.setMode(Mode.BOTH);
                            mAdapter = new MyAdapter(getApplicationContext(), mDatas);
                            pulllistview.getRefreshableView().setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                        // Example: after pages 1 and 2 both return rows, page is 3 and the next
                        // pull-up asks for page 3.
                        page++;
                    } else {
                        // With no more rows only pull-down stays available, which turns off
                        // further load-more requests.
                        pulllistview.setMode(Mode.PULL_FROM_START);
                        if (page == 1) {
                            setEmpty();
                        } else {
                            page--;
                            Toast.makeText(ManageZTHomeActivity.this, "已是最后一页", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (response.getStatus() == -1) {
                    // For status -1 the server's description is shown as a toast; other status
                    // values change nothing.
                    Toast.makeText(ManageZTHomeActivity.this, response.getDesc(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Renders rows from the list it was given, which is the activity's mDatas, so both names refer
     * to one list.
     */
    public class MyAdapter extends BaseAdapter {

        Context context;
        List<TData> mDatas;

        MyAdapter(Context context, List<TData> mDatas) {
            this.context = context;
            this.mDatas = mDatas;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row view and holder are inflated on every call, and convertView is not used.
            // Every listener and timer below is therefore bound to the view built here.
            View view = View.inflate(getApplicationContext(), R.layout.item_investment, null);
            final ViewHolder holder = new ViewHolder();
            holder.titleText = (TextView) view.findViewById(R.id.tx_p_title);
            holder.txt1 = (TextView) view.findViewById(R.id.txt_rate);
            holder.txt2 = (TextView) view.findViewById(R.id.txt_month);
            holder.txt3 = (TextView) view.findViewById(R.id.txt_rateo);
            holder.btn = (TextView) view.findViewById(R.id.btn_item);
            holder.textView12 = (TextView) view.findViewById(R.id.textView12);
            holder.progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.txtap = (TextView) view.findViewById(R.id.txtap);
            holder.layw = (RelativeLayout) view.findViewById(R.id.txa1);
            holder.having = (TextView) view.findViewById(R.id.already_having);
            view.setTag(holder);
            holder.titleText.setText(mDatas.get(position).getProject_name());
            holder.txt1.setText(mDatas.get(position).getRate());
            holder.txt2.setText(mDatas.get(position).getDuration());
            holder.txt3.setText(mDatas.get(position).getUnit());

            holder.having.setText(mDatas.get(position).getTotalDisplay());
            // The same proportion value drives both the percent label and the progress bar.
            holder.textView12.setText(mDatas.get(position).getProportion() + "%");
            holder.progressBar1.setProgress(mDatas.get(position).getProportion());
            holder.tv_time.setText("投资期限");
            holder.titleText.setVisibility(View.VISIBLE);

            // The button is red only when the status name equals the invest label, and gray
            // otherwise.
            if ("投资".equals(mDatas.get(position).getStatus_name())) {
                holder.btn.setBackground(getResources().getDrawable(R.drawable.btn_red));
            } else {
                holder.btn.setBackgroundColor(getResources().getColor(R.color.gary));
            }
            //新手专享
            if (mDatas.get(position).getIs_newer() == 1) {
                // The remark is shown as a tag. Only the two remark values checked below change
                // its background and text colour; any other remark keeps the layout's styling.
                holder.txtap.setVisibility(View.VISIBLE);
                holder.txtap.setText(mDatas.get(position).getRemark());
                if ("手机专享".equals(mDatas.get(position).getRemark())) {
                    holder.txtap.setBackground(getResources().getDrawable(R.drawable.txt));
                    holder.txtap.setTextColor(getResources().getColor(R.color.orange));
                } else if ("新手专享".equals(mDatas.get(position).getRemark())) {
                    holder.txtap.setBackground(getResources().getDrawable(R.drawable.txt4));
                    holder.txtap.setTextColor(getResources().getColor(R.color.green));
                }
            } else {
                holder.txtap.setVisibility(View.GONE);
            }
            //判断是否可投资
            if (mDatas.get(position).getInvesting() == 1) {
                holder.btn.setEnabled(true);
            } else {
                holder.btn.setClickable(true);
            }

            // Reset so rows not in status 2 pass 0 for t and t2 to the detail screen, instead of
            // values left by an earlier row.
            t = 0;
            t2 = 0;
            // Only status 2 rows show time to opening; every other status shows its status name on
            // the button.
            if (mDatas.get(position).getStatus() == 2) {
                try {
                    long time = format2.parse(mDatas.get(position).getStart_date()).getTime();
                    // Example: a start date 36 hours after currentTime gives t = 1.5 and the label
                    // shows 1 day. At 20 hours, t is about 0.83 and a live countdown is used.
                    t = ((float) (time - currentTime.getTime())
                            / (float) (1000 * 60 * 60 * 24));
                    t2 = time - currentTime.getTime();
                    if (t > 1) {
                        holder.btn.setText("距开标\n" + (int) Math.floor(t) + "天");
                        holder.btn.setTextSize(10);
                    } else {
                        holder.btn.setTextSize(10);
                        // Cancelling the old timer for this position keeps two timers from writing
                        // to the same row when it is bound again.
                        if (countDownTimers.containsKey(position)) {
                            countDownTimers.get(position).cancel();
                        }
                        // The duration is measured from the current time, not from currentTime. A
                        // start time already in the past gives a non-positive duration, which
                        // makes CountDownTimer finish at once.
                        countDownTimer = new CountDownTimer(format2.parse(mDatas.get(position).getStart_date()).getTime() - new Date().getTime(), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // shift by eight hours so the HH:mm:ss format shows the remaining time
                                Date date = new Date(millisUntilFinished - 8 * 60 * 60 * 1000);
                                holder.btn.setText("距开标\n" + format3.format(date));
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown ends the button switches to its invest look.
                                // Its click listener is replaced with one that goes straight to
                                // authorisation and the balance query, without the investing check
                                // in the listener set below.
                                holder.btn.setText("投资");
                                holder.btn.setEnabled(true);
                                holder.btn.setBackground(getResources().getDrawable(R.drawable.btn_red));
                                holder.btn.setTextSize(DensityUtil.dip2px(5));
                                holder.btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!ContinueClickUtils.isFastClick()) {
                                            isAuth(mDatas.get(position).getId(), new IAuthInves() {
                                                @Override
                                                public void isSuccess() {
                                                    queryYue(mDatas.get(position));
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        };
                        countDownTimers.put(position, countDownTimer);
                        countDownTimer.start();
                    }
                } catch (ParseException e) {
                    // If the first parse fails, t and t2 stay 0 and the button keeps its inflated
                    // text.
                    e.printStackTrace();
                }
            } else {
                holder.btn.setText(mDatas.get(position).getStatus_name());
            }
            // Copies are needed because t and t2 are fields that the next getView call overwrites
            // before any click happens.
            final float rowT = t;
            final long rowT2 = t2;
            // The analytics event is logged on every tap, including taps that the fast-click guard
            // then ignores.
            holder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(ManageZTHomeActivity.this, "investinvestment");
                    if (!ContinueClickUtils.isFastClick()){
                        //为1的时候可以投资
                        if (mDatas.get(position).getInvesting() == 1) {
                            isAuth(mDatas.get(position).getId(), new IAuthInves() {
                                @Override
                                public void isSuccess() {
                                    queryYue(mDatas.get(position));
                                }
                            });
                        } else {
                            Intent intent = new Intent(ManageZTHomeActivity.this, ManageZTDetailsActivity.class);
                            intent.putExtra("id", mDatas.get(position).getId());
                            intent.putExtra("rate", mDatas.get(position).getRate());
                            intent.putExtra("query_id", mDatas.get(position).getId());
                            intent.putExtra("product_type", mDatas.get(position).getProduct_type());
                            intent.putExtra("minlimit", mDatas.get(position).getMinlimit());
                            intent.putExtra("t", rowT);
                            intent.putExtra("t2", rowT2);
                            intent.putExtra("product_info", mDatas.get(position).getProduct_info());
                            intent.putExtra("tdate", mDatas.get(position).getStart_date());
                            startActivity(intent);
                        }
                    }
                }
            });
            // Tapping the row area always opens the detail screen whatever the investing flag is.
            // Unlike the button path, it does not pass product_info.
            holder.layw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ContinueClickUtils.isFastClick()){
                        Intent intent = new Intent(ManageZTHomeActivity.this, ManageZTDetailsActivity.class);
                        intent.putExtra("id", mDatas.get(position).getId());
                        intent.putExtra("query_id", mDatas.get(position).getId());
                        intent.putExtra("product_type", mDatas.get(position).getProduct_type());
                        intent.putExtra("minlimit", mDatas.get(position).getMinlimit());
                        intent.putExtra("rate", mDatas.get(position).getRate());
                        intent.putExtra("t", rowT);
                        intent.putExtra("t2", rowT2);
                        intent.putExtra("tdate", mDatas.get(position).getStart_date());
                        startActivity(intent);
                    }
                }
            });
            return view;
        }

        /**
         * Set as the view's tag, but getView never reads a tag back, so it only groups the views
         * the listeners need.
         */
        class ViewHolder {

            TextView txt1, txt2, txt3;
            TextView btn;
            TextView titleText;
            TextView textView12;
            ProgressBar progressBar1;
            TextView tv_time;
            TextView txtap;
            RelativeLayout layw;
            TextView having;
        }
    }

    /*
     * 查询余额接口
     */
    final void queryYue(TData mDatas) {
        // The parameter is a single TData and hides the list field of the same name inside this
        // method.
        bean = mDatas;
        Builder builder = new Builder();
        builder.content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil.getToken()))).url("https://finance.example/appSignOn/index").post(new MyResultCallback<YuEResponseBean>() {

            // Any request failure is shown only as the generic error toast.
            @Override
            public void onErrorM(Request request) {
                CustomToast.showToast(getApplicationContext(), R.string.error_tip, 1000);
            }

            @Override
            public void onResponse(YuEResponseBean response) {
                // reStatus sees every response first. Then -998 opens the login screen, 1 opens
                // InvestActivity with the balance and the stored product, and other codes do
                // nothing here.
                reStatus(response, ManageZTHomeActivity.this);
                if (response.getStatus() == -998) {
                    Intent intent = new Intent(ManageZTHomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else if (response.getStatus() == 1) {
                    Intent intent = new Intent(ManageZTHomeActivity.this, InvestActivity.class);
                    intent.putExtra("minlimit", bean.getMinlimit());
                    intent.putExtra("InType", 4);
                    intent.putExtra("totaltrue", bean.getTotalTrue());
                    intent.putExtra("totalf", bean.getTotalDisplay());
                    intent.putExtra("fban", response.getData().getFormatbalance());
                    intent.putExtra("ban", response.getData().getBalance());
                    intent.putExtra("pid", bean.getId());
                    // A duration of "1" sends type 1 and anything else sends 0; for example "12"
                    // gives 0. Duration must be non-null here, because equals is called on it.
                    if (bean.getDuration().equals("1")) {
                        intent.putExtra("type", 1);
                    } else {
                        intent.putExtra("type", 0);
                    }
                    intent.putExtra("query_id", bean.getId());
                    intent.putExtra("product_type", bean.getProduct_type());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every timer created in getView so none keeps updating row views after the
        // activity is gone.
        for (CountDownTimer timer : countDownTimers.values()) {
            timer.cancel();
        }
    }

    /**
     * Shows the error layout and points its retry button at requestData. The listener is set again
     * each time an error occurs.
     */
    public void setNetError() {
        findViewById(R.id.layout_net_error).setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.tv_refresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    public void hideNetError() {
        findViewById(R.id.layout_net_error).setVisibility(View.GONE);
    }

    public void setLoadingView() {
        ((LinearLayout) findViewById(R.id.progressContainer)).setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        ((LinearLayout) findViewById(R.id.progressContainer)).setVisibility(View.GONE);
    }

    /**
     * Creates a new centred text view on each call and gives it to the list as its empty view.
     */
    public void setEmpty() {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("无记录");
        pulllistview.setEmptyView(textView);
    }
}
