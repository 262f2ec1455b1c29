/*
 * Loads and shows a paged list of the user's fixed-term investment records, either those still
 * held or those already matured, chosen by rq. onCreateViewLazy picks the mode from the arguments,
 * sets up the list for pull-up paging only and sends the first request; each pull-up moves page on
 * and calls requestData again. Every successful page is appended to the shared mDatas list, which
 * one adapter is built over on the first non-empty page, so later pages only need a notify. A
 * failed request clears the list and resets page to 1, so the retry button reloads from the start.
 */
package com.cyvaza.jr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.RegularRequestBean;
import com.cyvaza.http.response.bean.RegularResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.ui.activity.ManageDqDetailsActivity;
import com.cyvaza.jr.ui.activity.RegularItemActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;
import com.umeng.socialize.utils.Log;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class MineRegularHoldInvestRecodFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>{
    // 页数
    int page = 1;
    // 不同的状态
    // 0,查询持有中，1,查询已经到期，默认为0
    int rq = 0;
    String product_id = "";
    // ListView数据
    CommonAdapter<RegularResponseBean.TData> mAdapter;
    /**
     * Holds every page loaded so far; the adapter is built over this same list object, so appends
     * show up after a notifyDataSetChanged.
     */
    List<RegularResponseBean.TData> mDatas = new ArrayList<RegularResponseBean.TData>();
    PullToRefreshListView pulllistview;
    /**
     * mDatas is created with the field and never reassigned, so the null check always passes; this
     * resets paging but does not notify the adapter, so the list on screen keeps its old rows
     * until the next response.
     */
    public void ClearmDatas() {
        if (mDatas != null){
            mDatas.clear();
            page = 1;
        }
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // getInt returns 0 when "type" is missing, and any value other than 0 or 1 leaves rq at
        // its default 0, so the held list is the fallback.
        if (getArguments()!=null){
            int type = getArguments().getInt("type");
            if (type == 1){
                rq = 1;
            }else if (type == 0){
                rq = 0;
            }
        }
        setContentView(R.layout.fragment_mine_regular_hold);
        pulllistview = (PullToRefreshListView) findViewById(R.id.pull_listview);
        pulllistview.setOnRefreshListener(this);
        // Only pulling from the end is enabled, which is why onPullDownToRefresh is left empty.
        pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The list stays hidden until a success response or setEmpty makes it visible.
        pulllistview.setVisibility(View.GONE);
        requestData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With nothing loaded the same first page is asked for again; otherwise the next one, e.g.
        // after pages 1 and 2 it asks for 3, and if 3 comes back empty onResponse steps page back
        // to 2.
        page = mDatas.isEmpty() ? 1 : page + 1;
        requestData();
    }
    /**
     * 完成网络请求
     */
    public void requestData() {
        // The body carries the token, page and rq as strings; onBefore shows the loading view and
        // onAfter hides it around each call.
        new OkHttpRequest.Builder()
                .content(gson.toJson(new RegularRequestBean(SharedPreUtil.getToken(), "" + page, "" + rq)))
                .url("https://api.lending.example/appSignOn/index")
                .post(new LaunchResultCallback<RegularResponseBean>() {
                    @Override
                    public void onAfter() {
                        // The callback can arrive after the fragment is detached, when
                        // getActivity() is null and view work must be skipped.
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
                            CustomToast.showToast(getActivity(), R.string.check_net, 1000);
                        } else {
                            CustomToast.showToast(getActivity(), R.string.no_server, 1000);
                        }
                        // Dropping all loaded pages and going back to page 1 keeps page and mDatas
                        // consistent, so the retry in setNetError starts over instead of asking
                        // for a page after a gap.
                        mDatas.clear();
                        page = 1;
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        setNetError();
                        pulllistview.onRefreshComplete();
                    }


                    @Override
                    public void onResponse(final RegularResponseBean response) {
                        reStatus(response, getActivity());
                        if (getActivity() == null) {
                            return;
                        }
                        // Ends the pull-up spinner whatever the status, so a failed page does not
                        // leave the list stuck refreshing.
                        pulllistview.onRefreshComplete();
                        // Status 1 is success and -1 shows the server's description; any other
                        // status only goes through reStatus.
                        if (response.getStatus() == 1) {
                            pulllistview.setVisibility(View.VISIBLE);
                            if (response.getData() != null &&
                                    response.getData().size() > 0) {
                                // Each server item is copied field by field into a new TData and
                                // appended after the rows of earlier pages.
                                for (int i = 0; i < response.getData().size(); i++) {
                                    RegularResponseBean.TData data =
                                            new RegularResponseBean.TData(
                                                    response.getData().get(i).getQuery_id(),
                                                    response.getData().get(i).getProduct_type(),
                                                    response.getData().get(i).getCredit_id(),
                                                    response.getData().get(i).getStart_amount(),
                                                    response.getData().get(i).getInterest_amount(),
                                                    response.getData().get(i).getBuytime(),
                                                    response.getData().get(i).getEnd_date(),
                                                    response.getData().get(i).getFinish_type(),
                                                    response.getData().get(i).getType_namen(),
                                                    response.getData().get(i).getRate(),
                                                    response.getData().get(i).getFinish_name(),
                                                    response.getData().get(i).getRepayment_style(),
                                                    response.getData().get(i).getContract(),
                                                    response.getData().get(i).getFinish_info(),
                                                    response.getData().get(i).getOperate_status(),
                                                    response.getData().get(i).getMinlimit(),
                                                    response.getData().get(i).getDuration(),
                                                    response.getData().get(i).getInvesting(),
                                                    response.getData().get(i).getEnd_days());
                                    mDatas.add(data);
                                }
                                // The adapter is built only once; held records (rq 0) use
                                // regular_item_two with the days left to maturity, any other rq
                                // uses regular_item_one with the end date and the
                                // received-earnings labels.
                                if (mAdapter == null && rq == 0 && getActivity() != null) {
                                    mAdapter = new CommonAdapter<RegularResponseBean.TData>(getActivity(), mDatas, R.layout.regular_item_two) {
                                        @Override
                                        public void convert(ViewHolder holder, RegularResponseBean.TData data) {
                                            holder.setText(R.id.id_name_finish, data.getFinish_name());
                                            holder.setText(R.id.detail_earnings, data.getInterest_amount());
                                            holder.setText(R.id.detail_invest, data.getStart_amount());
                                            holder.setText(R.id.plan, "定期计划" + data.getDuration() + "个月");
                                            holder.setText(R.id.expire, "还剩" + data.getEnd_days() + "天到期");
                                        }
                                    };
                                } else if (mAdapter == null && getActivity() != null) {
                                    mAdapter = new CommonAdapter<RegularResponseBean.TData>(getActivity(), mDatas,
                                            R.layout.regular_item_one) {
                                        @Override
                                        public void convert(ViewHolder holder, RegularResponseBean.TData data) {
                                            holder.setText(R.id.id_name_finish, data.getEnd_date() + "到期");
                                            holder.setText(R.id.detail_earnings, data.getInterest_amount());
                                            holder.setText(R.id.detail_invest, data.getStart_amount());
                                            holder.setText(R.id.expected_earnings, "已收收益(元)");
                                            holder.setText(R.id.investText, "投资金额(元)");
                                            holder.setText(R.id.plan, "定期计划" + data.getDuration() + "个月");
                                        }
                                    };
                                }
                                // The first page attaches the adapter to the inner ListView; later
                                // pages only notify it, because the rows were already added to
                                // mDatas in place.
                                if (page == 1){
                                    pulllistview.getRefreshableView().setAdapter(mAdapter);
                                }else {
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The listener is set again on every non-empty page, each time
                                // replacing the previous one.
                                pulllistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // isFastClick gates the click so quick repeat taps do not
                                        // open the detail screen twice.
                                        if (!ContinueClickUtils.isFastClick()) {
                                            Intent intent = new Intent(getActivity(), RegularItemActivity.class);
                                            // Click positions are shifted down by one to index
                                            // mDatas; matured records also send "untdata" set to 1
                                            // so the detail screen can tell the two modes apart.
                                            if (rq == 1) {
                                                startActivity(intent.putExtra("bean",
                                                        mDatas.get(position - 1)).putExtra("untdata", 1));
                                            } else if (rq == 0) {
                                                startActivity(intent.putExtra("bean", mDatas.get(position - 1)));
                                            }
                                        }
                                    }
                                });
                            } else {
                                Log.i("ddd", "emp");
                                // An empty first page means the user has no records of this kind
                                // and shows the empty view; an empty later page means the end was
                                // reached.
                                if (page == 1) {
                                    if (rq == 0) {
                                        setEmpty("没有持有中的定期计划");
                                    }else {
                                        setEmpty("没有已到期的定期计划");
                                    }
                                } else {
                                    // Stepping page back means the next pull-up asks for the same
                                    // page again rather than skipping past it.
                                    page -- ;
                                    Toast.makeText(getActivity(), "已是最后一页", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (response.getStatus() == -1) {
                            Toast.makeText(getActivity(), response.getDesc(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Builds the empty view from its own layout and hands it to the ListView, which shows it only
     * while the adapter has no rows.
     */
    public void setEmpty(String str) {
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.listview_carnull_s, null);
        TextView txtEmptyTip = (TextView) emptyView.findViewById(R.id.txt_empty_tip);
        txtEmptyTip.setText(str);
        Button button = (Button) emptyView.findViewById(R.id.btn_empty_invest);
        // The invest button, which opens ManageDqDetailsActivity, is offered only for the held
        // list.
        if (rq == 0) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), ManageDqDetailsActivity.class));
                }
            }
        });
        pulllistview.getRefreshableView().setEmptyView(emptyView);
        // The list is normally hidden until data arrives, so it must be shown here or the empty
        // view stays invisible.
        pulllistview.setVisibility(View.VISIBLE);
    }
    /**
     * 初始化网络失败时视图
     */
    public void setNetError() {
        // Reveals the error layout in the fragment's own view; its button is looked up by id in
        // that layout, not in the empty view.
        View neterror = findViewById(R.id.net_error_layout);
        neterror.setVisibility(View.VISIBLE);
        Button btnNetReConnet = (Button) findViewById(R.id.btn_empty_invest);
        btnNetReConnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current page, which onError has already reset to 1.
                requestData();
            }
        });
    }

    /**
     * 隐藏网络失败时视图
     */
    public void hideNetError() {
        // Called from onBefore so that a retry clears the error screen before the loading view
        // appears.
        View neterror = findViewById(R.id.net_error_layout);
        neterror.setVisibility(View.GONE);
    }

    /**
     * 显示加载视图
     */
    public void setLoadingView() {
        LinearLayout loading = (LinearLayout) findViewById(R.id.loading);
        // Skips the work when the layout has no loading view, since findViewById then returns
        // null.
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载视图
     */
    public void hideLoadingView() {
        LinearLayout loading = (LinearLayout) findViewById(R.id.loading);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }
}
