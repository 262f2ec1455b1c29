/*
 * Shows a paged list of investment records for a record type, and for types 3 and 4 for one
 * product. onCreateViewLazy maps the type argument to a request code and calls requestData, which
 * posts the code, current page and product id and appends each returned page to mDatas. A
 * CommonAdapter built on the first page that returns records shows the shared mDatas list, so
 * later pages only notify it. Pulling up from the end loads the next page; a failure clears the
 * list, resets to page 1 and shows a retry view.
 */
package com.cyvaza.jr.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.RecordInvestRequestBean;
import com.cyvaza.http.response.bean.RecordInvestResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;
import com.umeng.socialize.utils.Log;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class InvestRecodFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Page to request; onResponse lowers it back after a later page comes back empty.
     */
    int page = 1;
    PullToRefreshListView pulllistview;
    int rq = 0;
    String product_id = "";

    public void hideLoadingView() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_nr_loading);
        linearLayout.setVisibility(View.GONE);
    }

    public void hideNetError() {
        View view = findViewById(R.id.rl_error);
        view.setVisibility(View.GONE);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Types 1 and 2 send only a request code, while 3 and 4 also send the product id. Any
        // other type, or no arguments, leaves rq at 0 and product_id empty.
        if (this.getArguments() != null) {
            int type = this.getArguments().getInt("type");
            if (type == 1) {
                rq = NetConstans.rc_hq;
            } else if (type == 2) {
                rq = NetConstans.rc_zl;
            } else if (type == 3) {
                rq = NetConstans.rc_dq;
                product_id = this.getArguments().getString("id");
            } else if (type == 4) {
                rq = NetConstans.rc_zt;
                product_id = this.getArguments().getString("id");
            }
        }
        // The list starts hidden and is shown by the first response with status 1.
        setContentView(R.layout.fragment_investrecord);
        pulllistview = (PullToRefreshListView) findViewById(R.id.pull_fd);
        pulllistview.setOnRefreshListener(this);
        pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pulllistview.setVisibility(View.GONE);

        requestData();

    }

    /**
     * Built once, on the first page that returns records, and bound to mDatas by reference.
     */
    CommonAdapter<RecordInvestResponseBean.TData> mAdapter;
    List<RecordInvestResponseBean.TData> mDatas = new ArrayList<>();

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Starts over at page 1 when no records are held, as after onError cleared them; otherwise
        // asks for the next page. For example, with page 3 loaded a pull requests page 4, but
        // after a failure it requests page 1.
        page = mDatas.isEmpty() ? 1 : page + 1;
        requestData();
    }

    public void requestData() {
        // The body carries rq, page as an int and product_id. Each handler that touches views or
        // shows toasts returns early when getActivity() is null, because the reply can come after
        // the fragment is detached.
        new OkHttpRequest.Builder().content(gson.toJson(new RecordInvestRequestBean(rq, page, product_id)))
                .url("https://api.lending.example/appSignOn/index").post(new MyResultCallback<RecordInvestResponseBean>() {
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
                        // A host name that cannot be resolved gives the no-network message; any
                        // other failure gives the server message.
                        if (e instanceof UnknownHostException) {
                            CustomToast.showToast(getActivity(), R.string.error_connect_net, 1000);
                        } else {
                            CustomToast.showToast(getActivity(), R.string.error_connect_server, 1000);
                        }
                        // Clearing the records and notifying the adapter empties the shown list.
                        // Resetting to page 1 makes the next load, by retry or pull-up, attach the
                        // adapter again.
                        mDatas.clear();
                        page = 1;
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        setNetError();
                        pulllistview.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(RecordInvestResponseBean response) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Stops the pull indicator for every status.
                        pulllistview.onRefreshComplete();
                        if (response.getStatus() == 1) {
                            pulllistview.setVisibility(View.VISIBLE);
                            if (response.getData() != null && response.getData().length > 0) {
                                for (int i = 0; i < response.getData().length; i++) {
                                    mDatas.add(new RecordInvestResponseBean.TData(response.getData()[i].getBuytime(), response.getData()[i].getStart_amount(), response.getData()[i].getMobile()));
                                }
                                // keep the adapter attached to the list so later pages notify it
                                if (mAdapter == null) {
                                    mAdapter = new CommonAdapter<RecordInvestResponseBean.TData>(getActivity(), mDatas, R.layout.item_listview_content) {
                                        @Override
                                        public void convert(ViewHolder helper, RecordInvestResponseBean.TData item) {
                                            // Each row shows the mobile, the buy time and the
                                            // amount with the 元 suffix.
                                            helper.setText(R.id.txt_1, item.getMobile());
                                            helper.setText(R.id.txt_2, item.getBuytime());
                                            helper.setText(R.id.txt_3, item.getStart_amount() + "元");
                                        }
                                    };
                                }
                                // Page 1 attaches the adapter; later pages only notify it about
                                // the records just appended.
                                if (page == 1) {
                                    pulllistview.getRefreshableView().setAdapter(mAdapter);
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Log.i("ddd", "emp");
                                // No records on page 1 shows the empty state. On a later page it
                                // means the end was passed, so page goes back down and a last-page
                                // toast appears.
                                if (page == 1) {
                                    setEmpty();

                                } else {
                                    page--;
                                    Toast.makeText(getActivity(), "已是最后一页", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (response.getStatus() == -1) {

                            // Status -1 shows the server's description; other statuses only end
                            // the refresh.
                            Toast.makeText(getActivity(), response.getDesc(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    public void setEmpty() {
        // Uses the empty-state layout, with its reload button hidden, as the list's empty view,
        // and shows the list.
        View emptyview= getActivity().getLayoutInflater().inflate(R.layout.layout_emptynull, null);
        Button empBtn=(Button)emptyview.findViewById(R.id.reload);
        empBtn.setVisibility(View.GONE);
        pulllistview.getRefreshableView().setEmptyView(emptyview);
        pulllistview.setVisibility(View.VISIBLE);
    }

    public void setLoadingView() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_nr_loading);
        linearLayout.setVisibility(View.VISIBLE);
    }

    public void setNetError() {
        View rl = findViewById(R.id.rl_error);
        rl.setVisibility(View.VISIBLE);
        // Looks up the reload button from the fragment's root view and makes it rerun requestData
        // with the page that onError has reset to 1.
        Button empBtn = (Button) findViewById(R.id.reload);
        empBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }
}
