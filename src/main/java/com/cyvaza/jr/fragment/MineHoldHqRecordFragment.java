/*
 * Shows one of two lists in a pull-to-refresh list view, picked by the "type" argument: a paged
 * list of deal records (rq 1) or a cumulative income list drawn as horizontal bars (rq 0). Both
 * requests post a token-bearing JSON body to the same endpoint through OkHttpRequest, and each
 * call toggles the fragment's loading, network-error and empty views. Deal pages are appended to
 * mDatas; page goes up on pull-up and back down when a page fails or comes back empty. The income
 * response is copied into interestList, and each entry's share of the largest interest is stored
 * in dous. MyAdapter reads dous by position to split each row between two weighted views.
 */
package com.cyvaza.jr.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.MineCurrentDealRequestBean;
import com.cyvaza.http.request.bean.MineCurrentIncomeRequestBean;
import com.cyvaza.http.response.bean.MineCurrentDealResponseBean;
import com.cyvaza.http.response.bean.MineCurrentIncomeResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DensityUtil;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.ToastUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */

public class MineHoldHqRecordFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    PullToRefreshListView pulllistview;
    Activity mContext;
    /**
     * Page number sent with deal requests. It starts at 1 and is raised before each pull-up
     * request. It is lowered again on error or on an empty page, so the next attempt asks for the
     * same number.
     */
    int page = 1;
    /**
     * Stays 0 unless the "type" argument is exactly 1, so a missing or unknown type shows the
     * income list.
     */
    int rq = 0;//0累计收益；1交易记录
    String product_id = "";
    /**
     * Holds deal rows from every page loaded so far; shown code only appends to it, never clears
     * it.
     */
    List<MineCurrentDealResponseBean.TBData> mDatas = new ArrayList<>();
    /**
     * Built on the first non-empty deal page. Later pages only notify it, because it already holds
     * mDatas by reference.
     */
    CommonAdapter<MineCurrentDealResponseBean.TBData> myAdapter;
    /**
     * Income adapter, created once. Later responses refill interestList in place and call
     * notifyDataSetChanged instead of building a new adapter.
     */
    protected MyAdapter myadpter;
    /**
     * The same list object is handed to MyAdapter, so clearing and refilling it here changes what
     * the adapter shows.
     */
    List<MineCurrentIncomeResponseBean.TData.InterestList> interestList = new ArrayList<>();
    /**
     * Scratch values for the income bars. Interest text that fails to parse counts as 0.
     */
    double maxInterest, interest, ratio;
    /**
     * One ratio per income entry, with the same index as interestList; MyAdapter.getView reads it
     * by row position.
     */
    double dous[];
    long times[];

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the context for toasts, for inflating the empty view and for building both
        // adapters.
        this.mContext = activity;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        if (getArguments() != null) {
            int type = getArguments().getInt("type");
            if (type == 1) {
                rq = 1;
            } else if (type == 0) {
                rq = 0;
            }
        }

        setContentView(R.layout.layout_listview_show);
        pulllistview = (PullToRefreshListView) findViewById(R.id.pulllistview);

        pulllistview.setOnRefreshListener(this);
        // Only pull-up gestures reach the listener, which is why onPullDownToRefresh can stay
        // empty.
        pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Stays hidden until a response has status 1 or setEmpty makes it visible.
        pulllistview.setVisibility(View.GONE);

        // Starts the first load for the chosen mode; income mode has no paging.
        if (1 == rq) {
            requesUNTData(page);
        } else {
            requesTData1();
        }

    }

    /**
     * Left empty; in PULL_FROM_END mode only pull-up reaches this listener.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    /**
     * Also called by the network-error retry button. Example: page 2 fails, so onError lowers page
     * to 1; retry raises it to 2 again and asks for the same page.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (1 == rq) {
            page++;
            requesUNTData(page);
        } else {
            // Income mode reloads the whole list each time rather than fetching more.
            requesTData1();
        }
    }

    /**
     * 累计收益
     */
    public void requesTData1() {
        // onBefore hides the error view and shows loading; onAfter hides loading once the activity
        // is still attached.
        new OkHttpRequest.Builder().
                content(gson.toJson(new MineCurrentIncomeRequestBean(SharedPreUtil.getToken())))
                .url("https://api.finance.example/appSignOn/index")
                .post(new LaunchResultCallback<MineCurrentIncomeResponseBean>() {
                    @Override
                    public void onAfter() {
                        // A null activity means the fragment is detached, so its views are not
                        // touched.
                        if (getActivity() == null) {
                            return;
                        }
                        super.onAfter();
                        hideLoadingView();
                    }

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                        hideNetError();
                        setLoadingView();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() == null) {
                            return;
                        }
                        // A host lookup failure is reported as no network. Any other exception
                        // shows the timeout toast for 1000 ms.
                        if (e instanceof UnknownHostException) {
                            ToastUtil.showActionResult(R.string.toast_no_network);
                        } else {
                            CustomToast.showToast(getApplicationContext(), R.string.network_timeout, 1000);
                        }
                        setNetError();
                        // Ends the refresh spinner so the pull gesture can be used again.
                        pulllistview.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(MineCurrentIncomeResponseBean response) {
                        // reStatus runs before the detached check, so it sees every response.
                        reStatus(response, mContext);
                        if (getActivity() == null) {
                            return;
                        }
                        pulllistview.onRefreshComplete();
                        // Cleared before refilling so repeated pulls do not duplicate rows.
                        interestList.clear();
                        if (response.getData() != null) {
                            // Sized to this response's list; if data is null, dous and times keep
                            // their earlier arrays.
                            dous = new double[response.getData().getInterest_list().size()];
                            times = new long[response.getData().getInterest_list().size()];
                        }
                        if (response.getStatus() == 1) {
                            pulllistview.setVisibility(View.VISIBLE);
                            if (response.getData() != null) {
                                try {
                                    // If max_interest cannot be parsed, it becomes 0, and every
                                    // ratio below then becomes 0.
                                    maxInterest = Double.parseDouble(response.getData().getMax_interest());
                                } catch (Exception e) {
                                    maxInterest = 0;
                                }
                                if (response.getData().getInterest_list().size() > 0) {

                                    for (int i = 0; i < response.getData().getInterest_list().size(); i++) {
                                        MineCurrentIncomeResponseBean.TData.InterestList data = new MineCurrentIncomeResponseBean.TData.InterestList(
                                                response.getData().getInterest_list().get(i).getInterest(),
                                                response.getData().getInterest_list().get(i).getDate());
                                        try {
                                            interest = Double.parseDouble(response.getData().getInterest_list().get(i).getInterest());
                                        } catch (Exception e) {
                                            interest = 0;
                                        }

                                        interestList.add(data);
                                        // Example: max "50.00" and interest "20.00" give ratio
                                        // 0.4, stored at dous[i]. A zero maximum avoids dividing
                                        // by zero.
                                        ratio = maxInterest == 0 ? 0 : interest / maxInterest;
                                        dous[i] = ratio;
                                    }
                                    // The first successful load attaches the adapter; later loads
                                    // reuse it through the shared interestList.
                                    if (myadpter != null) {
                                        myadpter.notifyDataSetChanged();
                                    } else {
                                        myadpter = new MyAdapter(mContext, interestList);
                                        pulllistview.getRefreshableView().setAdapter(myadpter);
                                    }
                                } else {
                                    // An empty interest list shows the empty view with its retry
                                    // button hidden.
                                    setEmpty("暂无收益");
                                }
                            }
                        } else if (response.getStatus() == -1) {
                            // Status -1 toasts the server's description; any other status shows
                            // nothing beyond what reStatus does.
                            Toast.makeText(mContext, response.getDesc(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }

    /**
     * 交易记录
     */
    public void requesUNTData(int page) {
        // The request body reads the field page, not the parameter. Both callers pass the field's
        // current value, so the two match.
        new OkHttpRequest.Builder().
                content(gson.toJson(new MineCurrentDealRequestBean(SharedPreUtil.getToken(), this.page + "")))
                .url("https://api.finance.example/appSignOn/index")
                .post(new MyResultCallback<MineCurrentDealResponseBean>() {
                    @Override
                    public void onAfter() {
                        if (getActivity() == null) {
                            return;
                        }
                        hideLoadingView();
                    }

                    @Override
                    public void onBefore(Request request) {
                        hideNetError();
                        setLoadingView();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (e instanceof UnknownHostException) {
                            ToastUtil.showActionResult(R.string.toast_no_network);
                        } else {
                            CustomToast.showToast(getApplicationContext(), R.string.network_timeout, 1000);
                        }
                        // Undo the increment made before this request, so a retry asks for the
                        // page that failed.
                        MineHoldHqRecordFragment.this.page--;
                        setNetError();
                        pulllistview.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(MineCurrentDealResponseBean response) {
                        reStatus(response, mContext);
                        if (getActivity() == null) {
                            return;
                        }
                        pulllistview.onRefreshComplete();
                        if (response.getStatus() == 1) {
                            pulllistview.setVisibility(View.VISIBLE);
                            // Each server item is copied into a new TBData and appended after rows
                            // from earlier pages.
                            if (response.getData() != null && response.getData().size() > 0) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    MineCurrentDealResponseBean.TBData data = new MineCurrentDealResponseBean.TBData(
                                            response.getData().get(i).getContent(),
                                            response.getData().get(i).getOperating_time(),
                                            response.getData().get(i).getAmount(),
                                            response.getData().get(i).getType(),
                                            response.getData().get(i).getQuery_id(),
                                            response.getData().get(i).getProduct_type()
                                    );
                                    mDatas.add(data);
                                }

                                if (myAdapter != null) {
                                    myAdapter.notifyDataSetChanged();
                                } else {
                                    // The row colour depends on the type: "1" is orange and "2" is
                                    // blue. Any other type leaves the amount field as inflated.
                                    myAdapter = new CommonAdapter<MineCurrentDealResponseBean.TBData>(
                                            mContext, mDatas, R.layout.item_trade_total_amount) {
                                        @Override
                                        public void convert(ViewHolder helper, final MineCurrentDealResponseBean.TBData item) {
                                            helper.setText(R.id.tv_trade_prod_name, item.getContent());
                                            helper.setText(R.id.tv_addup_income_record_date, item.getOperating_time());
                                            if ("1".equals(item.getType())) {
                                                helper.setText(R.id.tv_addup_trade_amount, item.getAmount());
                                                helper.setTextColor(R.id.tv_addup_trade_amount, getResources().getColor(R.color.color_font_orange));
                                            } else if ("2".equals(item.getType())) {
                                                helper.setText(R.id.tv_addup_trade_amount, item.getAmount());
                                                helper.setTextColor(R.id.tv_addup_trade_amount, getResources().getColor(R.color.color_font_blue));
                                            }
                                        }
                                    };
                                    pulllistview.getRefreshableView().setAdapter(myAdapter);
                                }
                            } else {
                                // An empty page lowers the counter again. Example: pages 1–2 are
                                // loaded and page 3 is empty, so page goes back to 2 and the next
                                // pull asks for 3 again. The empty view only appears when nothing
                                // was ever loaded.
                                MineHoldHqRecordFragment.this.page--;
                                if (mDatas.size() <= 0) {
                                    setEmpty("暂无交易记录");
                                }
                            }
                        } else if (response.getStatus() == -1) {
                            Toast.makeText(mContext, response.getDesc(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Inflates the empty layout, sets the message and hides its retry button. It installs the
     * layout as the ListView's empty view and makes the list visible, so the message can show.
     */
    public void setEmpty(String content) {
        View view = mContext.getLayoutInflater().inflate(R.layout.listview_empty, null);
        TextView tv_empty_msg = (TextView) view.findViewById(R.id.tv_empty_msg);
        tv_empty_msg.setText(content);
        Button bt_empty_again = (Button) view.findViewById(R.id.bt_empty_again);
        bt_empty_again.setVisibility(View.GONE);
        pulllistview.getRefreshableView().setEmptyView(view);
        pulllistview.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏网络错误页面
     */
    public void hideNetError() {
        findViewById(R.id.layout_net_error_parent).setVisibility(View.GONE);
    }

    /**
     * 显示错误页面
     */
    public void setNetError() {
        // The retry button comes from the fragment's own layout and is rebound on every error. It
        // routes to onPullUpToRefresh, so deal mode retries the failed page and income mode
        // reloads.
        findViewById(R.id.layout_net_error_parent).setVisibility(View.VISIBLE);
        Button bt_error_again = (Button) findViewById(R.id.bt_empty_again);
        bt_error_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPullUpToRefresh(pulllistview);
            }
        });
    }

    public void setLoadingView() {
        // Unlike hideLoadingView, this does not check for null, so the layout must contain
        // include_loading.
        LinearLayout loadingView = (LinearLayout) findViewById(R.id.include_loading);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        LinearLayout loadingView = (LinearLayout) findViewById(R.id.include_loading);
        // Skips the change if the loading include is not in the current layout.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Draws each income entry as a 40dp row split between rl_layout and tv_deal_income_bak by
     * LinearLayout weights taken from dous.
     */
    class MyAdapter extends BaseAdapter {
        // kept across getView calls; reused when the position lies beyond dous
        private float leftWeight;
        private float rightWeight;
        private long time;
        Context context;
        List<MineCurrentIncomeResponseBean.TData.InterestList> interestList;

        MyAdapter(Context context, List<MineCurrentIncomeResponseBean.TData.InterestList> interestList) {
            super();
            this.context = context;
            this.interestList = interestList;
        }

        @Override
        public int getCount() {
            return interestList.size();
        }

        @Override
        public Object getItem(int position) {
            return interestList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parenat) {
            // Inflates a new row on every call and ignores convertView, so the holder only lives
            // for this call.
            View view = View.inflate(getApplicationContext(), R.layout.linechart_item, null);
            ViewHolder holder = new ViewHolder();
            holder.rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
            holder.tv_deal_income_bak = (TextView) view.findViewById(R.id.tv_deal_income_bak);
            holder.tv_deal_date = (TextView) view.findViewById(R.id.tv_deal_date);
            holder.tv_deal_income = (TextView) view.findViewById(R.id.tv_deal_income);
            holder.tv_deal_date.setText(interestList.get(position).getDate());
            holder.tv_deal_income.setText(interestList.get(position).getInterest() + "元");

            // The first row gets the purple background and uses local weights instead of the
            // shared fields.
            if (position == 0) {
                // Left weight is 1 − ratio and right weight is the ratio. Example: a ratio of 0.25
                // gives 0.75 and 0.25.
                float firstLeftWeight = 1 - (float) dous[position];
                float firstRightWeight = (float) dous[position];

                // (1 − r)/r ≥ 1.5 holds when r ≤ 0.4, so any nonzero ratio up to 0.4 is drawn as
                // 0.6/0.4. Example: 0.75/0.25 = 3, so it is clamped. A ratio of 0 skips the
                // division and keeps 1/0.
                if (firstRightWeight != 0 && firstLeftWeight / firstRightWeight >= 1.5) {
                    firstLeftWeight = 0.6f;
                    firstRightWeight = 0.4f;
                }
                LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(40), firstLeftWeight);
                holder.rl_layout.setLayoutParams(emptyParams);
                holder.rl_layout.setBackgroundResource(R.color.line_chart_bg_purple);
                LinearLayout.LayoutParams emptyParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(40), firstRightWeight);
                holder.tv_deal_income_bak.setLayoutParams(emptyParams2);
            } else {
                // Both weights come from the same dous entry, so left + right = 1 before clamping.
                if (position < dous.length) {
                    leftWeight = 1 - (float) dous[position];
                }

                if (position < dous.length) {
                    rightWeight = (float) dous[position];
                }
                // Same clamp as the first row: any nonzero ratio at or below 0.4 is shown as
                // 0.6/0.4.
                if (rightWeight != 0 && leftWeight / rightWeight >= 1.5) {
                    leftWeight = 0.6f;
                    rightWeight = 0.4f;
                }
                LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(40), leftWeight);
                holder.rl_layout.setLayoutParams(emptyParams);
                // Rows after the first use the plain line-chart background to set them apart from
                // row 0.
                holder.rl_layout.setBackgroundResource(R.color.line_chart_bg);

                LinearLayout.LayoutParams emptyParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(40), rightWeight);
                holder.tv_deal_income_bak.setLayoutParams(emptyParams2);

            }

            return view;
        }

        /**
         * Holds the four views of one inflated row. It is never stored as a view tag, so it is not
         * reused.
         */
        class ViewHolder {
            RelativeLayout rl_layout;
            TextView tv_deal_date;
            TextView tv_deal_income;
            TextView tv_deal_income_bak;

        }
    }

}
