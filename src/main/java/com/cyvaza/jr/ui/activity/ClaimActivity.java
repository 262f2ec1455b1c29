/*
 * Shows a pull-to-refresh list of claims for one credit id and opens a detail screen for the
 * tapped claim. onCreate reads the credit id and a serializable bean from the launching Intent,
 * then calls requesRMdata, which posts the token and credit id as JSON. Its callback shows a
 * loading view, fills mDatas and rebuilds the adapter on success, and shows an error or empty view
 * otherwise. Pull-to-refresh and the reload button both call requesRMdata again. mDatas is the
 * list the adapter displays and the list that item clicks index into.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.ClaimRequestBean;
import com.cyvaza.http.response.bean.ClaimResponseBean;
import com.cyvaza.http.response.bean.MineMIGDInverstmentResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;

public class ClaimActivity extends BaseActivity implements OnRefreshListener<ListView> {

    PullToRefreshListView listview;
    int stauts = 1;
    /**
     * Rows shown by the adapter: filled in onResponse and cleared on refresh. Item clicks index
     * into it, so it has to match what the list shows.
     */
    ArrayList<ClaimResponseBean.TData> mDatas = new ArrayList<>();
    CommonAdapter<ClaimResponseBean.TData> adapter;
    /**
     * Not read here; passed unchanged to the detail screen as its "bean" extra.
     */
    MineMIGDInverstmentResponseBean.TData data;
    /**
     * Read from the "credit_id" extra and sent with the token in every request.
     */
    String credit_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim);
        initTitle("债权列表");

        credit_id = getIntent().getStringExtra("credit_id");
        data = (MineMIGDInverstmentResponseBean.TData) getIntent().getSerializableExtra("bean");
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        listview.setOnRefreshListener(this);
        // First load. Later loads come from pull-to-refresh or the reload button.
        requesRMdata(stauts);

    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Empties the old rows and tells the adapter before the new request, so the reload appends
        // into an empty list instead of after the previous rows.
        mDatas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requesRMdata(stauts);
    }

    public void requesRMdata(int stauts) {
        ClaimRequestBean requestBean = new ClaimRequestBean(SharedPreUtil.getToken(), credit_id);
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        // The callback below drives the loading and error views, the end of the refresh, and the
        // list contents for this request.
        builder.content(gson.toJson(requestBean)).url("https://api.lending.example/appSignOn/index").post(
                new MyResultCallback<ClaimResponseBean>() {
                    @Override
                    public void onBefore(Request request) {
                        // Hides the error panel left by an earlier failed attempt.
                        hideNetError();
                        setLoadingView();
                    }
                    @Override
                    public void onError(Request request, Exception e){
                        // A host that cannot be resolved gets its own message. Any other exception
                        // gets the general server/network message.
                        if (e instanceof UnknownHostException) {
                            CustomToast.showToast(getApplicationContext(), R.string.unknownhose, 1000);
                        } else {
                            CustomToast.showToast(getApplicationContext(), R.string.servernet, 1000);
                        }
                        setNetError();
                        // Also ends the pull-to-refresh spinner on failure, so it does not keep
                        // spinning.
                        listview.onRefreshComplete();
                    }
                    @Override
                    public void onResponse(ClaimResponseBean responseBean){
                        reStatus(responseBean, ClaimActivity.this);
                        // Refresh is marked complete before the status check, so the spinner stops
                        // whatever status comes back.
                        listview.onRefreshComplete();
                        if(responseBean.getStatus() == 1){
                            listview.setVisibility(View.VISIBLE);
                            // A null or empty list, or a first row whose credit_id is "", counts
                            // as no data. For example, a single row with credit_id "" shows the
                            // empty view.
                            if (responseBean.getData() != null && responseBean.getData().size() > 0 && !"".equals(responseBean.getData().get(0).getCredit_id())) {
                                for (int i = 0; i < responseBean.getData().size(); i++) {
                                    // Copies each response row field by field into a new TData
                                    // appended to mDatas.
                                    ClaimResponseBean.TData da = new ClaimResponseBean.TData(
                                            responseBean.getData().get(i).getRate(),responseBean.getData().get(i).getProject_name(),
                                            responseBean.getData().get(i).getDuration(),responseBean.getData().get(i).getUnit(),
                                            responseBean.getData().get(i).getFinance_amount(),responseBean.getData().get(i).getAmount(),
                                            responseBean.getData().get(i).getCredit_id(),responseBean.getData().get(i).getStart_date(),
                                            responseBean.getData().get(i).getEnd_date(), responseBean.getData().get(i).getRepayment_style(),
                                            responseBean.getData().get(i).getProject_info(), responseBean.getData().get(i).getInfo_img());
                                    mDatas.add(da);
                                }
                                // A new adapter is built on each successful load, over the same
                                // mDatas list.
                                adapter = new CommonAdapter<ClaimResponseBean.TData>(ClaimActivity.this, mDatas, R.layout.item_claim) {
                                    @Override
                                    public void convert(ViewHolder helper, ClaimResponseBean.TData item) {
                                        // Amount fills the investmentTime view, and finance_amount
                                        // fills availableInvestment.
                                        helper.setText(R.id.investmentTime, item.getAmount());
                                        helper.setText(R.id.projec_name, item.getProject_name());
                                        helper.setText(R.id.availableInvestment, item.getFinance_amount());
                                    }
                                };
                                listview.getRefreshableView().setAdapter(adapter);
                                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (!ContinueClickUtils.isFastClick()) {
                                            // Subtracts one from the clicked position before
                                            // indexing mDatas, so position 1 opens the claim at
                                            // index 0. The fast-click check drops repeated taps.
                                            startActivity(new Intent(ClaimActivity.this, ClaimDetilActivity.class).putExtra("claimbean", mDatas.get(position - 1)).putExtra("bean", data));
                                        }
                                    }
                                });
                            } else {
                                setEmpty();
                            }

                    } else if(responseBean.getStatus() == -1){
                            // For status -1, the server's desc text is shown as a short toast.
                            Toast.makeText(ClaimActivity.this,responseBean.getDesc(),Toast.LENGTH_SHORT).show();
                    } else if(responseBean.getStatus() == -997){
                            // Status -997 is shown like an empty list. Any other status leaves the
                            // list as it was.
                            setEmpty();
                    }
                    }
                    @Override
                    public void onAfter() {
                        // Hides the loading view that onBefore showed.
                        hideLoadingView();
                    }
                }
                );
    }

    /**
     * Shows the no-network panel and sets its reload button to repeat the request. onBefore hides
     * the panel again on that next attempt.
     */
    public void setNetError() {
        findViewById(R.id.nonetwork).setVisibility(View.VISIBLE);
        Button network_reload = (Button)findViewById(R.id.network_reload);
        network_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requesRMdata(stauts);
            }
        });
    }
    public void hideNetError() {
        findViewById(R.id.nonetwork).setVisibility(View.GONE);
    }

    /**
     * Gives the list a centered placeholder text as its empty view.
     */
    public void setEmpty() {
        TextView emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂时没有债权，请稍候查看");
        listview.setEmptyView(emptyView);
    }
    public void setLoadingView() {
        ((LinearLayout) findViewById(R.id.v_loading)).setVisibility(View.VISIBLE);
    }
    public void hideLoadingView() {
        ((LinearLayout) findViewById(R.id.v_loading)).setVisibility(View.GONE);
    }
}
