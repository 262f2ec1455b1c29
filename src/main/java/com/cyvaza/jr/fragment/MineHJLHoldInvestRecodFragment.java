/*
 * Shows a paged list of the user's investment records, either still held (rq 0) or matured (rq 1),
 * chosen from the "type" argument. onCreateViewLazy sets up a pull-up-only list and calls
 * requestData, which posts the token, page and rq while onBefore and onAfter toggle the loading
 * view. Each successful response appends copied rows to mDatas and builds the row adapter on the
 * first data. It then attaches the adapter on page 1 or refreshes it on later pages. An empty
 * later page undoes the page increment, while an error resets to page 1 and shows a retry view.
 */
package com.cyvaza.jr.fragment;

import android.app.Activity;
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
import com.cyvaza.http.request.bean.MineHJLListRequestBean;
import com.cyvaza.http.response.bean.MineHJLResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.ui.activity.ManageHJLListActivity;
import com.cyvaza.jr.ui.activity.MineHJLItemActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;
import com.umeng.socialize.utils.Log;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 合聚利投资记录（持有中，已到期）
 **/
public class MineHJLHoldInvestRecodFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    PullToRefreshListView pulllistview;
    /**
     * Page sent to the server, starting at 1; onPullUpToRefresh raises it before requesting, an
     * empty later page lowers it back, and an error or ClearmDatas resets it to 1.
     */
    int page = 1;
    /**
     * Activity saved in onAttach and used for toasts, the adapter and inflating the empty view
     * inside callbacks.
     */
    Activity mContext;
    /**
     * Accumulates rows across pages; item clicks index into it, so it must stay in the same order
     * as the list rows.
     */
    List<MineHJLResponseBean.TData> mDatas = new ArrayList<>();
    /**
     * Built once, on the first non-empty response, and its row binding is fixed by rq at that
     * moment.
     */
    CommonAdapter<MineHJLResponseBean.TData> mAdapter;
    /**
     * Sent as the record type with each request; it also picks the empty message, whether the
     * empty-view button shows and the extra passed on tap.
     */
    int rq = 0;//0表示持有中，1表示已到期
    String product_id = "";

    /**
     * Empties the rows and resets to page 1 but sends no request, so the caller must call
     * requestData to refill.
     */
    public void ClearmDatas(){
        if (mDatas!=null){
            mDatas.clear();
            page = 1;
        }
    }
    public void hideLoadingView() {
        // These helpers look the view up by id on each call, so they work only while the
        // fragment's layout is set.
        LinearLayout loading = (LinearLayout) findViewById(R.id.ll_loading);
        loading.setVisibility(View.GONE);
    }

    public void hideNetError() {
        View netError = findViewById(R.id.ll_net_error);
        netError.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        if (getArguments() != null) {
            // A missing argument bundle or any type other than 0 or 1 leaves rq at its default 0,
            // the held list.
            int type = getArguments().getInt("type");
            if (type == 1) {
                rq = 1;
            } else if (type == 0) {
                rq = 0;//表示持有中
            }
        }

        setContentView(R.layout.fragment_mine_hjl_holdinvest_recod);
        pulllistview = (PullToRefreshListView) findViewById(R.id.pullListView_mine);
        pulllistview.setOnRefreshListener(this);
        // Only pulling from the end is enabled, so onPullDownToRefresh stays empty and the list
        // can only page forward.
        pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pulllistview.setVisibility(View.GONE);
        // Rows from an earlier view creation are dropped before the first request; page keeps its
        // current value.
        mDatas.clear();
        requestData();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Incremented before the request so it asks for the next page; if that page comes back
        // empty, onResponse decrements it again.
        page++;
        requestData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void requestData() {
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        // Page and rq go out as strings; e.g. the third pull-up on the matured list posts page "4"
        // and rq "1".
        builder.content(gson.toJson(new MineHJLListRequestBean(SharedPreUtil.getToken(), "" + page, "" + rq)))
                .url("https://finance.example/appSignOn/index").post(new LaunchResultCallback<MineHJLResponseBean>() {
            @Override
            public void onAfter() {
                // onAfter, onError and onResponse may run after the fragment detaches, so each
                // returns early when getActivity() is null before touching views.
                if (getActivity() == null) {
                    return;
                }
                hideLoadingView();
            }
            @Override
            public void onBefore(Request request) {
                // Runs before sending, so a retry from the net-error view hides that view and
                // shows the loading view first.
                hideNetError();
                setLoadingView();
            }
            @Override
            public void onError(Request request, Exception e) {
                if (getActivity() == null) {
                    return;
                }
                if (e instanceof UnknownHostException){
                    CustomToast.showToast(mContext, R.string.toast_network, 1000);
                }else {
                    CustomToast.showToast(mContext, R.string.toast_network_off, 1000);
                }
                // Any failure discards loaded rows and resets to page 1, so a retry starts over;
                // the list is hidden behind the net-error view.
                mDatas.clear();
                page = 1;
                pulllistview.setVisibility(View.GONE);
                setNetError();
                pulllistview.onRefreshComplete();
            }
            @Override
            public void onResponse(MineHJLResponseBean response) {
                // reStatus sees the response even when the fragment has detached, because it runs
                // before the null check.
                reStatus(response,mContext);
                if (getActivity() == null) {
                    return;
                }
                pulllistview.onRefreshComplete();
                // Status 1 carries data, -1 shows the server's desc, and any other status only
                // ends the refresh.
                if (response.getStatus() == 1) {
                    pulllistview.setVisibility(View.VISIBLE);
                    if (response.getData() != null && response.getData().length > 0) {
                        for (int i = 0; i < response.getData().length; i++) {
                            // Each server row is copied field by field into a fresh TData, which
                            // is the object later passed to MineHJLItemActivity as "bean".
                            MineHJLResponseBean.TData bean = new MineHJLResponseBean.TData(response.getData()[i].getQuery_id(),
                                    response.getData()[i].getProduct_type(), response.getData()[i].getLoan_id(), response.getData()[i].getStart_amount(),
                                    response.getData()[i].getType_name(), response.getData()[i].getFlag(), response.getData()[i].getProject_name(),
                                    response.getData()[i].getInterest_amount(), response.getData()[i].getBuytime(), response.getData()[i].getEnd_date(),
                                    response.getData()[i].getCredit_id(), response.getData()[i].getRate(), response.getData()[i].getRepayment_style(),
                                    response.getData()[i].getFinish_notice(), response.getData()[i].getContract(), response.getData()[i].getDuration(),
                                    response.getData()[i].getUnit(), response.getData()[i].getHold_text(), response.getData()[i].getInvestment_status(),
                                    response.getData()[i].getIs_add(), response.getData()[i].getEnd_days(),
                                    response.getData()[i].getStatus_name(), response.getData()[i].getMinlimit(),
                                    response.getData()[i].getHolding_text());
                            mDatas.add(bean);
                        }

                        // Held records bind the holding text, interest amount, start amount and
                        // name. The matured branch shows the end date with a suffix in red and
                        // relabels the two column titles instead.
                        if (mAdapter == null && rq == 0) {   //0表示持有中
                            mAdapter = new CommonAdapter<MineHJLResponseBean.TData>(mContext, mDatas, R.layout.item_recod_holdinvest_listview) {
                                @Override
                                public void convert(ViewHolder helper, MineHJLResponseBean.TData item) {
                                    helper.setText(R.id.tv_item_recod_time,item.getHolding_text());
                                    helper.setText(R.id.tv_item_recod_planshouyi,item.getInterest_amount());
                                    helper.setText(R.id.tv_item_recod_touzijiner,item.getStart_amount());
                                    helper.setText(R.id.textview,item.getProject_name());
                                }
                            };
                        } else if (mAdapter == null) {       //1表示已到期
                            mAdapter = new CommonAdapter<MineHJLResponseBean.TData>(mContext, mDatas, R.layout.item_recod_holdinvest_listview) {
                                @Override
                                public void convert(ViewHolder helper, MineHJLResponseBean.TData item) {
                                    helper.setText(R.id.tv_item_recod_time,item.getEnd_date()+"到期");
                                    helper.setTextColor(R.id.tv_item_recod_time,getResources().getColor(R.color.example_ver_line_red));
                                    helper.setText(R.id.tv_item_recod_planshouyi,item.getInterest_amount());
                                    helper.setText(R.id.tv_item_recod_touzijiner,item.getStart_amount());
                                    helper.setText(R.id.tv_item_recod_sy_or_tz,"已收收益(元)");
                                    helper.setText(R.id.tv_item_recod_plan_or_yuqi,"投资金额(元)");
                                    helper.setText(R.id.textview,item.getProject_name());
                                }
                            };
                        }
                        // Page 1 attaches the adapter to the list, while later pages only call
                        // notifyDataSetChanged after appending to mDatas.
                        if (page == 1) {
                            pulllistview.getRefreshableView().setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }

                        // The item listener is replaced on each non-empty response and reads rq
                        // and mDatas at tap time.
                        pulllistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                if (!ContinueClickUtils.isFastClick()) {
                                    Intent intent = new Intent(mContext, MineHJLItemActivity.class);
                                    // The list's header row takes position 0
                                    if (rq==1) {
                                        // Matured records also pass untdata 1; held ones pass only
                                        // the bean.
                                        startActivity(intent.putExtra("bean", mDatas.get(position - 1)).putExtra("untdata", 1));
                                    } else if (rq == 0) {
                                        startActivity(intent.putExtra("bean", mDatas.get(position - 1)));
                                    }
                                }
                            }
                        });
                    } else {
                        Log.i("ddd", "emp");
                        // An empty first page shows the empty view. An empty later page means the
                        // end was passed, so page goes back one: asking for page 4 and getting
                        // nothing leaves page at 3 for the next pull.
                        if (page == 1) {
                            if (rq == 0){
                            setEmpty("没有持有中的合聚利");
                            }else {
                                setEmpty("没有已到期的合聚利");
                            }
                        } else {
                            page--;
                            Toast.makeText(mContext, "已是最后一页", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (response.getStatus() == -1) {
                    Toast.makeText(mContext, response.getDesc(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    //无数据界面的显示
    public void setEmpty(String info){
        // Inflated fresh on each call and set as the ListView's empty view; the list is then made
        // visible so that empty view can appear.
        View empty = mContext.getLayoutInflater().inflate(R.layout.empty_listview_mine,null);
        TextView textView = (TextView) empty.findViewById(R.id.tv_empty_listview_mine_tip);
        textView.setText(info);
        Button bt = (Button) empty.findViewById(R.id.bt_empty_listview_mine);
        // Only the held list shows the button, which opens ManageHJLListActivity.
        if (rq == 0){
            bt.setVisibility(View.VISIBLE);
        }else {
            bt.setVisibility(View.GONE);
        }
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ContinueClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, ManageHJLListActivity.class));
                }
            }
        });
        pulllistview.getRefreshableView().setEmptyView(empty);
        pulllistview.setVisibility(View.VISIBLE);
    }

    //加载视图
    public void setLoadingView() {
        LinearLayout loading = (LinearLayout) findViewById(R.id.ll_loading);
        loading.setVisibility(View.VISIBLE);
    }

    //网络异常界面显示
    public void setNetError() {
        View netError = findViewById(R.id.ll_net_error);
        netError.setVisibility(View.VISIBLE);
        // The retry button reruns requestData with the current page, which onError has just reset
        // to 1; a new listener is set each time the error view is shown.
        Button bt = (Button) netError.findViewById(R.id.bt_empty_listview_mine);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });
    }

}
