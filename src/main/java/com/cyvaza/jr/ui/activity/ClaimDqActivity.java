/*
 * Loads and lists the claims for the credit id passed in the launching intent, using a
 * pull-to-refresh list. onCreate reads the intent extras, registers the refresh listener and sends
 * the first POST. Each pull or retry clears mDatas and sends the same request again. The callback
 * switches the loading and network-error layouts, appends each response entry to mDatas and builds
 * a new adapter. Tapping a row opens ClaimDqDetilActivity with that claim and the bean received
 * from the intent.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.ClaimRequestBean;
import com.cyvaza.http.response.bean.ClaimResponseBean;
import com.cyvaza.http.response.bean.RegularResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;

public class ClaimDqActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Taken from the launching intent and sent in every request body together with the saved
     * token.
     */
    String credit_id;
    PullToRefreshListView listview;
    //状态码
    int stauts = 1;
    /**
     * Filled by the response handler and read by the row click listener, so the clicked position
     * must index into this same list.
     */
    ArrayList<ClaimResponseBean.TData> mDatas = new ArrayList<>();
    CommonAdapter<ClaimResponseBean.TData> adapter;
    /**
     * Not read here; it is only passed on unchanged as the "bean" extra when a row is opened.
     */
    RegularResponseBean.TData data;


    /**
     * Called from onAfter, so the loading layout is hidden once each request finishes.
     */
    public void hideLoadingView() {
        LinearLayout loadview = (LinearLayout) ClaimDqActivity.this
                .findViewById(R.id.llayout_loading);
        loadview.setVisibility(View.GONE);
    }

    public void hideNetError() {
        findViewById(R.id.llayout_neterr).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimdq);
        initTitle("债权列表");
        credit_id = getIntent().getStringExtra("credit_id");
        data = (RegularResponseBean.TData) getIntent().getSerializableExtra("bean");
        listview = (PullToRefreshListView) findViewById(R.id.toggle_btn);
        listview.setOnRefreshListener(this);
        // Initial load; later loads come from onRefresh or the retry button.
        requesRMdata(stauts);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The response handler appends to mDatas, so clearing it first keeps a refresh from
        // duplicating rows; the notify drops the old rows from the view at once.
        mDatas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requesRMdata(stauts);
    }

    public void requesRMdata(final int status) {
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder()
                .content(gson.toJson(new ClaimRequestBean(SharedPreUtil
                        .getToken(), credit_id))).url("https://api.example/appSignOn/index");
        builder.post(new MyResultCallback<ClaimResponseBean>() {
            @Override
            public void onAfter() {

                hideLoadingView();
            }

            @Override
            public void onBefore(Request response) {

                // Hides any earlier error layout before showing the spinner, so a retry starts
                // from a clean screen.
                hideNetError();
                setLoadingView();
            }

            @Override
            public void onError(Request call, Exception e) {

                // A DNS failure such as no connection shows the internet error message; every
                // other failure shows the generic one.
                if (e instanceof UnknownHostException) {
                    CustomToast.showToast(getApplicationContext(),
                            R.string.error_internet, 1000);
                } else {
                    CustomToast.showToast(getApplicationContext(),
                            R.string.error_unknown, 1000);
                }
                setNetError();
                // Stops the pull spinner on the error path too; otherwise the list would stay in
                // its refreshing state.
                listview.onRefreshComplete();
            }

            @Override
            public void onResponse(ClaimResponseBean bean) {
                // Passes the response to the shared BaseActivity handling first, then branches on
                // its status code below.
                reStatus(bean, ClaimDqActivity.this);
                listview.onRefreshComplete();

                if (bean.getStatus() == 1) {
                    listview.setVisibility(View.VISIBLE);
                    // A null list, a list of zero entries, or a first entry with an empty
                    // credit_id all count as no claims and show the empty view.
                    if (bean.getData() == null || bean.getData().size() <= 0 || "".equals(bean.getData().get(0).getCredit_id())) {
                        setEmpty();
                    } else {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Builds a new TData from the fields of each response entry and
                            // appends it to mDatas.
                            ClaimResponseBean.TData dataBean = new ClaimResponseBean.TData(bean.getData().get(i).getRate(), bean.getData().get(i).getProject_name(),
                                    bean.getData().get(i).getDuration(), bean.getData().get(i).getUnit(), bean.getData().get(i).getFinance_amount(),
                                    bean.getData().get(i).getAmount(), bean.getData().get(i).getCredit_id(), bean.getData().get(i).getStart_date(), bean.getData().get(i).getEnd_date(),
                                    bean.getData().get(i).getRepayment_style(), bean.getData().get(i).getProject_info(), bean.getData().get(i).getInfo_img());
                            mDatas.add(dataBean);
                        }
                        // A new adapter is made and set on every successful load; the row shows
                        // amount, project name and finance amount.
                        adapter = new CommonAdapter<ClaimResponseBean.TData>(ClaimDqActivity.this, mDatas,
                                R.layout.claimdqitem) {

                            @Override
                            public void convert(ViewHolder helper, ClaimResponseBean.TData item) {
                                helper.setText(R.id.hqmoney, item.getAmount());
                                helper.setText(R.id.textView1, item.getProject_name());
                                helper.setText(R.id.financmoney, item.getFinance_amount());
                            }

                        };
                        listview.getRefreshableView().setAdapter(adapter);
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The pull-to-refresh list puts a header row before the data, so
                                // positions start at 1: tapping the first claim gives position 1
                                // and reads mDatas.get(0).
                                startActivity(new Intent(ClaimDqActivity.this, ClaimDqDetilActivity.class).putExtra("claimbean", mDatas.get(position - 1)).putExtra("bean", data).putExtra("claimdq", 1));
                            }
                        });
                    }
                } else if (bean.getStatus() == -1) {
                    // Status -1 shows the server's desc text; codes other than 1, -1 and -997 get
                    // no handling here.
                    Toast.makeText(ClaimDqActivity.this, bean.getDesc(), Toast.LENGTH_SHORT).show();
                } else if (bean.getStatus() == -997) {
                    setEmpty();
                }
            }
        });
    }

    /**
     * Sets a centred message as the list's empty view, which the list shows when its adapter has
     * no rows.
     */
    public void setEmpty() {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText("暂时没有债权，请稍候查看");
        listview.setEmptyView(tv);
    }

    public void setLoadingView() {
        LinearLayout loadview = (LinearLayout) ClaimDqActivity.this
                .findViewById(R.id.llayout_loading);
        loadview.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error layout and sets the retry button to run the request again with the same
     * status value.
     */
    public void setNetError() {
        View view = findViewById(R.id.llayout_neterr);
        view.setVisibility(View.VISIBLE);
        Button btn_loadagain = (Button) findViewById(R.id.btn_loadagain);
        btn_loadagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requesRMdata(stauts);
            }
        });
    }

}
