/*
 * Lists the user's increase-plan holdings page by page, either held (rq 0) or matured (rq 1), as
 * the type argument chooses. requestData posts the token, page and rq. Its callback appends
 * results to mDatas, builds the adapter on page 1 and refreshes it on later pages, and switches
 * between the list, an empty view and a network-error view. page and mDatas are shared by pull-up
 * paging, the callbacks and ClearmDatas, so a change to one must keep them in step.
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
import com.cyvaza.http.request.bean.MineMIGDInverstmentRequestBean;
import com.cyvaza.http.response.bean.MineMIGDInverstmentResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.ui.activity.ManageZLActivity;
import com.cyvaza.jr.ui.activity.MineMIGDInverstmentItemActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 增利计划：持有中(type 0) / 已到期(type 1)
 */
public class MineMIGDHoldInvestRecodFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    PullToRefreshListView pulllistview;
    /**
     * The last page requested; it starts at 1 and steps back when a later page comes back empty.
     */
    int page = 1;
    int rq = 0;//0代表是持有中，1是已到期
    CommonAdapter<MineMIGDInverstmentResponseBean.TData> mAdapter;
    List<MineMIGDInverstmentResponseBean.TData> mDatas = new ArrayList<>();

    /** 回到页面时清空，页面随后重建并重新加载 */
    public void ClearmDatas() {
        mDatas.clear();
        page = 1;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        if (getArguments() != null) {
            // Only a type of 1 selects the matured list; a missing argument or any other value
            // means held.
            rq = getArguments().getInt("type") == 1 ? 1 : 0;
        }
        setContentView(R.layout.fragment_mineholdinvest);
        pulllistview = (PullToRefreshListView) findViewById(R.id.pulllistview);
        pulllistview.setOnRefreshListener(this);
        // Only pulling from the end triggers a load, so onPullDownToRefresh stays empty and
        // pull-up drives paging.
        pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Hidden until the first reply with status 1 makes it visible.
        pulllistview.setVisibility(View.GONE);
        pulllistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!ContinueClickUtils.isFastClick()) {
                    // One is subtracted from position to index mDatas, treating the list's first
                    // position as a non-data row.
                    Intent intent = new Intent(getActivity(), MineMIGDInverstmentItemActivity.class)
                            .putExtra("bean", mDatas.get(position - 1));
                    // Matured items add untdata=1 to the intent; held items go without it.
                    startActivity(rq == 1 ? intent.putExtra("untdata", 1) : intent);
                }
            }
        });
        requestData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: with page 2 loaded, a pull asks for page 3; with nothing loaded it starts over
        // at page 1.
        page = mDatas.isEmpty() ? 1 : page + 1;
        requestData();
    }

    public void requestData() {
        new OkHttpRequest.Builder().content(gson.toJson(new MineMIGDInverstmentRequestBean(SharedPreUtil.getToken(), page + "", rq + "")))
                .url("https://api.finance.example/appSignOn/index").post(new LaunchResultCallback<MineMIGDInverstmentResponseBean>() {
            @Override
            public void onBefore(Request request) {
                // Hides any earlier network-error layout before a new attempt.
                findViewById(R.id.rad_empty_layout).setVisibility(View.GONE);
                setLoadingView(View.VISIBLE);
            }

            @Override
            public void onAfter() {
                // The reply may arrive after the fragment has left its activity; in that case no
                // view is touched.
                if (getActivity() == null) {
                    return;
                }
                setLoadingView(View.GONE);
            }

            @Override
            public void onError(Request request, Exception e) {
                if (getActivity() == null) {
                    return;
                }
                if (e instanceof UnknownHostException) {
                    CustomToast.showToast(getActivity(), R.string.network_exception2, 1000);
                } else {
                    CustomToast.showToast(getActivity(), R.string.network_exception, 1000);
                }
                // A failure discards all loaded pages and resets to page 1, so the retry button
                // from setNetError reloads from the start.
                mDatas.clear();
                page = 1;
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                setNetError();
                pulllistview.onRefreshComplete();
            }

            @Override
            public void onResponse(MineMIGDInverstmentResponseBean response) {
                // reStatus gets the reply even when the fragment has already been detached.
                reStatus(response, getActivity());
                if (getActivity() == null) {
                    return;
                }
                pulllistview.onRefreshComplete();
                if (response.getStatus() == 1) {
                    pulllistview.setVisibility(View.VISIBLE);
                    if (response.getData() != null && response.getData().size() > 0) {
                        // Page 1 replaces what was loaded; later pages append to it.
                        if (page == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(response.getData());
                        if (page == 1 && getActivity() != null) {
                            // A new adapter over the same mDatas list is built on every non-empty
                            // page-1 load; later pages only notify it.
                            mAdapter = new CommonAdapter<MineMIGDInverstmentResponseBean.TData>(getActivity(), mDatas, R.layout.item_invest) {
                                @Override
                                public void convert(ViewHolder helper, MineMIGDInverstmentResponseBean.TData item) {
                                    helper.setText(R.id.henu_projectname, "增利计划");
                                    helper.setText(R.id.right_interestmoney, item.getInterest_amount());
                                    helper.setText(R.id.right_startmoney, item.getStart_amount());
                                    // rq is fixed for the fragment, so recycled rows never mix the
                                    // held and matured labels.
                                    if (rq == 0) {
                                        helper.setText(R.id.tv_projectname1, "还有" + item.getEnd_days() + "天到期");
                                    } else {
                                        helper.setText(R.id.tv_projectname1, item.getEnd_date() + "到期");
                                        helper.setText(R.id.tv_shouyi, "已收收益(元)");
                                        helper.setText(R.id.tv_money, "投资金额(元)");
                                    }
                                    helper.setTextColor(R.id.tv_projectname1, getResources().getColor(R.color.color_FF6464));
                                }
                            };
                            pulllistview.getRefreshableView().setAdapter(mAdapter);
                        } else if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (page == 1) {
                        // An empty first page shows the empty view instead of the list.
                        setEmpty(rq == 0 ? "没有持有中的增利计划" : "没有已到期的增利计划");
                    } else {
                        // An empty later page undoes the increment from onPullUpToRefresh, so the
                        // next pull asks for the same page again. Example: an empty page 3 sets
                        // page back to 2, and the next pull requests 3.
                        page = page - 1;
                        Toast.makeText(getActivity(), "已是最后一页", Toast.LENGTH_SHORT).show();
                    }
                } else if (response.getStatus() == -1) {
                    // Status -1 shows the server's description; other statuses leave the view as
                    // reStatus left it.
                    Toast.makeText(getActivity(), response.getDesc(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setEmpty(String message) {
        View empty = getActivity().getLayoutInflater().inflate(R.layout.empty_item, null);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText(message);
        Button btn = (Button) empty.findViewById(R.id.btn_refresh);
        // The button that opens ManageZLActivity appears only on the held list (rq 0).
        btn.setVisibility(rq == 0 ? View.VISIBLE : View.GONE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), ManageZLActivity.class));
                }
            }
        });
        // Each empty first page inflates a fresh view and replaces the previous empty view.
        pulllistview.setEmptyView(empty);
    }

    public void setNetError() {
        findViewById(R.id.rad_empty_layout).setVisibility(View.VISIBLE);
        // The retry calls requestData with the current page, which onError has already reset to 1.
        findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    void setLoadingView(int visibility) {
        LinearLayout loading = (LinearLayout) findViewById(R.id.ll_loading);
        // The loading layout may be absent from the inflated view, so a missing one is skipped.
        if (loading != null) {
            loading.setVisibility(visibility);
        }
    }
}
