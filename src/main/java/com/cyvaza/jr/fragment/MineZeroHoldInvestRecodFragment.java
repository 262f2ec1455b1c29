/*
 * Shows a paged list of the user's zero-price gift orders, either held (rq 0) or expired (rq 1),
 * depending on the "type" argument. onCreateViewLazy sets up a pull-up-only list and calls
 * requestData, which posts the token, page and rq. Each pull-up advances page and requests again.
 * ZeroListCallback switches the loading and error views, appends each page's rows to the shared
 * mDatas, builds one adapter for the chosen rq, and shows an empty view or a last-page toast when
 * a page returns nothing. Nested static listeners reach the fragment's page, mDatas, mAdapter and
 * rq through stored references.
 */
package com.cyvaza.jr.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.cyvaza.http.request.bean.MineZeroListRequestBean;
import com.cyvaza.http.response.bean.MineZeroListResponseBean;
import com.cyvaza.http.response.bean.MineZeroListResponseBean.TData;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.ui.activity.ManageZeroListActivity;
import com.cyvaza.jr.ui.activity.MineZeroDetailActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;
import com.umeng.socialize.utils.Log;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description： 我的0元送  到期 or 持有 总列表
 */
public class MineZeroHoldInvestRecodFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {


    /**
     * One-based page number sent with each request. Pull-up advances it, onError and ClearmDatas
     * reset it to 1, and an empty later page steps it back by one.
     */
    int page = 1;
    PullToRefreshListView pulllistview;
    CommonAdapter<MineZeroListResponseBean.TData> mAdapter;
    /**
     * Rows from every page loaded so far. The adapter is built over this same list, so adding rows
     * and calling notifyDataSetChanged is enough to show them.
     */
    List<MineZeroListResponseBean.TData> mDatas = new ArrayList<>();
    // 0 持有中, 1 已到期
    int rq = 0;
    String product_id = "";
    /**
     * Resets paging so the next requestData fetches page 1. The response for page 1 then binds the
     * adapter to the list again.
     */
    public void ClearmDatas() {
        if (mDatas != null) {
            mDatas.clear();
            page = 1;
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // A type of 1 selects the expired list and 0 the held list. Any other value leaves rq at
        // its default of 0, and so does a missing key, because getInt returns 0.
        if(getArguments() != null) {
            int gtype = getArguments().getInt("type");
            if(gtype == 1){
                rq = 1;
            }else if(gtype == 0){
                rq = 0;
            }
        }
        setContentView(R.layout.common_pulllistview_fragment);
        pulllistview = (PullToRefreshListView) findViewById(R.id.pulllistview);
        pulllistview.setOnRefreshListener(this);
        // Only pull-up loading is enabled. The list stays hidden until a successful response makes
        // it visible.
        pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pulllistview.setVisibility(View.GONE);
        // Drops rows left from an earlier creation of the view before the first request is sent.
        mDatas.clear();
        requestData();
    }



    public void requestData(){
        // The request bean is serialized to JSON with the inherited gson, with page and rq sent as
        // strings. For example, page 2 of the expired list sends "2" and "1".
        new OkHttpRequest.Builder().content(gson.toJson(new MineZeroListRequestBean(SharedPreUtil.getToken(), page + "",rq + "")))
                .url("https://api.finance.example/appSignOn/index").post(new ZeroListCallback(this));
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // If no rows are loaded, for example after onError cleared them, loading restarts at page
        // 1. Otherwise the next page is asked for, so with rows from page 1 shown the request goes
        // out with page 2.
        page = mDatas.isEmpty() ? 1 : page + 1;
        requestData();
    }

    public void setLoadingView() {
        LinearLayout view = (LinearLayout) findViewById(R.id.ll_loading_view);
        view.setVisibility(View.VISIBLE);
    }

    public void hideNetError() {
        View view = findViewById(R.id.ll_net_error);
        view.setVisibility(View.GONE);
    }

    public void setNetError() {
        View view = findViewById(R.id.ll_net_error);
        view.setVisibility(View.VISIBLE);
        // The retry button sends the request again with the current page, which onError has
        // already reset to 1.
        Button btn = (Button) view.findViewById(R.id.btn_empty);
        btn.setOnClickListener(new RetryClickListener(this));
    }

    public void hideLoadingView() {
        LinearLayout view = (LinearLayout) findViewById(R.id.ll_loading_view);
        if (view != null) {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Builds an empty view with the given message. The button that opens ManageZeroListActivity is
     * visible only on the held list (rq 0). The view is set as the ListView's empty view, which
     * the list shows when the adapter has no rows.
     */
    public void setEmpty(String str) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_empty_view, null);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(str);
        Button button = (Button) view.findViewById(R.id.btn_empty);
        if (rq == 0){
            button.setVisibility(View.VISIBLE);
        }else {
            button.setVisibility(View.GONE);
        }
        button.setOnClickListener(new GoInvestClickListener(this));

        pulllistview.getRefreshableView().setEmptyView(view);
        pulllistview.setVisibility(View.VISIBLE);
    }

    /**
     * The listeners are static nested classes that hold the fragment explicitly rather than
     * through an implicit outer reference.
     */
    static class RetryClickListener implements View.OnClickListener {
        final MineZeroHoldInvestRecodFragment fragment;

        RetryClickListener(MineZeroHoldInvestRecodFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            this.fragment.requestData();
        }
    }

    static class GoInvestClickListener implements View.OnClickListener {
        final MineZeroHoldInvestRecodFragment fragment;

        GoInvestClickListener(MineZeroHoldInvestRecodFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // The fast-click check stops a quick double tap from opening several activities.
            if (!ContinueClickUtils.isFastClick()) {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), ManageZeroListActivity.class));
            }
        }
    }

    static class ZeroListCallback extends LaunchResultCallback<MineZeroListResponseBean> {
        final MineZeroHoldInvestRecodFragment fragment;

        ZeroListCallback(MineZeroHoldInvestRecodFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAfter() {
            // Once the fragment has no activity, its views are no longer usable, so nothing is
            // hidden.
            if (this.fragment.getActivity() == null) {
                return;
            }
            this.fragment.hideLoadingView();
        }

        @Override
        public void onBefore(Request request) {
            this.fragment.hideNetError();
            this.fragment.setLoadingView();
        }

        @Override
        public void onError(Request request, Exception e) {
            if (this.fragment.getActivity() == null) {
                return;
            }
            // An UnknownHostException gets the no-network toast, and every other failure gets the
            // default error toast. Both are shown for 1000 ms.
            if (e instanceof UnknownHostException) {
                CustomToast.showToast(this.fragment.getActivity(), R.string.toast_no_net_error, 1000);
            } else {
                CustomToast.showToast(this.fragment.getActivity(), R.string.toast_default_error, 1000);
            }
            // A failed request throws away every loaded row and resets paging, so the next retry
            // or pull-up starts again from page 1.
            this.fragment.mDatas.clear();
            this.fragment.page = 1;
            if (this.fragment.mAdapter != null) {
                this.fragment.mAdapter.notifyDataSetChanged();
            }
            this.fragment.setNetError();
            // Ends the refresh indicator so the list can be pulled again.
            this.fragment.pulllistview.onRefreshComplete();
        }

        @Override
        public void onResponse(MineZeroListResponseBean response) {
            // reStatus runs on every response, before the check that the fragment is still
            // attached.
            reStatus(response, this.fragment.getActivity());
            if (this.fragment.getActivity() == null) {
                return;
            }
            this.fragment.pulllistview.onRefreshComplete();
            // Status 1 means success and -1 shows the server's description in a toast. Any other
            // status only ends the refresh, with no further change to the screen.
            if (response.getStatus() == 1) {
                this.fragment.pulllistview.setVisibility(View.VISIBLE);
                // An empty page 1 shows the empty view with a message for the current rq. An empty
                // later page undoes the pull-up increment: if page 3 comes back empty, page
                // returns to 2 so the next pull asks for page 3 again, and a last-page toast is
                // shown.
                if (response.getData() == null || response.getData().length <= 0) {
                    Log.i("ddd", "emp");
                    if (this.fragment.page == 1) {
                        if (this.fragment.rq == 0) {
                            this.fragment.setEmpty("没有持有中的0元送");
                            return;
                        } else {
                            this.fragment.setEmpty("没有已到期的0元送");
                            return;
                        }
                    }
                    this.fragment.page--;
                    Toast.makeText(this.fragment.getActivity(), "已是最后一页", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < response.getData().length; i++) {
                    // Each response item is copied field by field into a new TData before it is
                    // appended to mDatas.
                    TData t = new TData(response.getData()[i].getOrder_id(), response.getData()[i].getOrder_sn(), response.getData()[i].getGoods_id(), response.getData()[i].getGoods_name(), response.getData()[i].getHold_amount(), response.getData()[i].getShop_price(), response.getData()[i].getDuration(), response.getData()[i].getImage(), response.getData()[i].getOrder_status(), response.getData()[i].getEnd_days(), response.getData()[i].getCash_earnings(), response.getData()[i].getBuy_time(), response.getData()[i].getEnd_date(), response.getData()[i].getIs_real(), response.getData()[i].getRepayment_style(), response.getData()[i].getSchedule_id(), response.getData()[i].getContract(), response.getData()[i].getStandard_name(), response.getData()[i].getProvince(), response.getData()[i].getCity(), response.getData()[i].getArea(), response.getData()[i].getStreet(), response.getData()[i].getAddress(), response.getData()[i].getName(), response.getData()[i].getMobile(), response.getData()[i].getCheck_address(), response.getData()[i].getDetail_name(), response.getData()[i].getPurchase_channel(), response.getData()[i].getOrder_status_id(), response.getData()[i].getAmount(), response.getData()[i].getStandard_id());
                    this.fragment.mDatas.add(t);
                }
                // The adapter is created only once, with its type chosen by rq. Both adapter types
                // use the same row layout and the shared mDatas.
                if (this.fragment.mAdapter == null && this.fragment.rq == 0 && this.fragment.getActivity() != null) {
                    this.fragment.mAdapter = new HoldingAdapter(this, this.fragment.getActivity(), this.fragment.mDatas, R.layout.list_item_mine_zero_hold);
                } else if (this.fragment.mAdapter == null && this.fragment.rq == 1 && this.fragment.getActivity() != null) {
                    this.fragment.mAdapter = new ExpiredAdapter(this, this.fragment.getActivity(), this.fragment.mDatas, R.layout.list_item_mine_zero_hold);
                }
                // The first page binds the adapter to the ListView. Later pages only notify it,
                // because mDatas has grown in place.
                if (this.fragment.page == 1) {
                    this.fragment.pulllistview.getRefreshableView().setAdapter(this.fragment.mAdapter);
                } else {
                    this.fragment.mAdapter.notifyDataSetChanged();
                }
                // The item click listener is set again on each successful response. It reads
                // mDatas at click time, so it always sees the current rows.
                this.fragment.pulllistview.setOnItemClickListener(new ItemClickListener(this));
                return;
            }
            if (response.getStatus() == -1) {
                Toast.makeText(this.fragment.getActivity(), response.getDesc(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    static class HoldingAdapter extends CommonAdapter<MineZeroListResponseBean.TData> {
        final ZeroListCallback callback;

        HoldingAdapter(ZeroListCallback callback, Context context, List<MineZeroListResponseBean.TData> datas, int layoutId) {
            super(context, datas, layoutId);
            this.callback = callback;
        }

        @Override
        public void convert(ViewHolder holder, MineZeroListResponseBean.TData tData) {
            // An empty end_days value is shown as 0 days remaining. Both branches use the same
            // background and red text colour.
            if ("".equals(tData.getEnd_days())) {
                holder.setText(R.id.tv_days, "还有(0)天到期");
                holder.setBg(R.id.tv_days, this.callback.fragment.getResources().getDrawable(R.drawable.bg_stroke_zero_listitem));
                holder.setTextColor(R.id.tv_days, this.callback.fragment.getResources().getColor(R.color.red));
            } else {
                holder.setText(R.id.tv_days, "还有" + tData.getEnd_days() + "天到期");
                holder.setBg(R.id.tv_days, this.callback.fragment.getResources().getDrawable(R.drawable.bg_stroke_zero_listitem));
                holder.setTextColor(R.id.tv_days, this.callback.fragment.getResources().getColor(R.color.red));
            }
            holder.setText(R.id.tv_title_branch, tData.getGoods_name());
            holder.setImageByUrl(R.id.iv_ordertype, tData.getImage());
            holder.setText(R.id.tv_price, tData.getHold_amount());
            holder.setText(R.id.tv_huiben, tData.getDuration());
            holder.setText(R.id.tv_produser, tData.getOrder_status());
        }
    }

    static class ExpiredAdapter extends CommonAdapter<MineZeroListResponseBean.TData> {
        final ZeroListCallback callback;

        ExpiredAdapter(ZeroListCallback callback, Context context, List<MineZeroListResponseBean.TData> datas, int layoutId) {
            super(context, datas, layoutId);
            this.callback = callback;
        }

        @Override
        public void convert(ViewHolder holder, MineZeroListResponseBean.TData tData) {
            // Expired rows show their end date in place of the days-remaining countdown.
            holder.setText(R.id.tv_days, tData.getEnd_date() + "到期");
            holder.setText(R.id.tv_title_branch, tData.getGoods_name());
            holder.setImageByUrl(R.id.iv_ordertype, tData.getImage());
            holder.setText(R.id.tv_price, tData.getHold_amount());
            holder.setText(R.id.tv_huiben, tData.getDuration());
            holder.setText(R.id.tv_produser, tData.getOrder_status());
        }
    }

    static class ItemClickListener implements AdapterView.OnItemClickListener {
        final ZeroListCallback callback;

        ItemClickListener(ZeroListCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (!ContinueClickUtils.isFastClick()) {
                Intent intent = new Intent(this.callback.fragment.getActivity(), MineZeroDetailActivity.class);
                // position 0 is the pull-to-refresh header
                if (this.callback.fragment.rq == 1) {
                    this.callback.fragment.startActivity(intent.putExtra("bean", this.callback.fragment.mDatas.get(position - 1)).putExtra("untdata", 1));
                } else if (this.callback.fragment.rq == 0) {
                    this.callback.fragment.startActivity(intent.putExtra("bean", this.callback.fragment.mDatas.get(position - 1)));
                }
            }
        }
    }
}
