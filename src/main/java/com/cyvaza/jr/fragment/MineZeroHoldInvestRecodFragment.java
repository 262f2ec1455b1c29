package com.cyvaza.jr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.MineZeroListRequestBean;
import com.cyvaza.http.response.bean.MineZeroListResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 我的0元送  到期 or 持有 总列表
 */
public class MineZeroHoldInvestRecodFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {


    int page = 1;
    PullToRefreshListView pulllistview;
    CommonAdapter<MineZeroListResponseBean.TData> mAdapter;
    List<MineZeroListResponseBean.TData> mDatas = new ArrayList<>();
    // 0 持有中, 1 已到期
    int rq = 0;
    String product_id = "";
    public void ClearmDatas() {
        if (mDatas != null) {
            mDatas.clear();
            page = 1;
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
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
        pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pulllistview.setVisibility(View.GONE);
        mDatas.clear();
        requestData();
    }



    public void requestData(){
        new OkHttpRequest.Builder().content(gson.toJson(new MineZeroListRequestBean(SharedPreUtil.getToken(), page + "",rq + "")))
                .url("https://api.finance.example/appSignOn/index").post(new MineZeroHoldInvestRecodFragment$3(this));
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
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
        Button btn = (Button) view.findViewById(R.id.btn_empty);
        btn.setOnClickListener(new MineZeroHoldInvestRecodFragment$1(this));
    }

    public void hideLoadingView() {
        LinearLayout view = (LinearLayout) findViewById(R.id.ll_loading_view);
        if (view != null) {
            view.setVisibility(View.GONE);
        }

    }

    public void setEmpty(String str) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view;
        view = inflater.inflate(R.layout.layout_empty_view, null);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(str);
        Button button = (Button) view.findViewById(R.id.btn_empty);
        if (rq == 0){
            button.setVisibility(View.VISIBLE);
        }else {
            button.setVisibility(View.GONE);
        }
        button.setOnClickListener(new MineZeroHoldInvestRecodFragment$2(this));

        pulllistview.getRefreshableView().setEmptyView(view);
        pulllistview.setVisibility(View.VISIBLE);
    }

}
