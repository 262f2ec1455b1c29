/*
 * Shows a paged list of the user's investments, either those still held or those already expired,
 * chosen once from the "type" argument. onCreateViewLazy sets up a list that only loads from the
 * bottom and fires the first request; each pull-up moves page on and calls requestData, which
 * posts the token, page and rq as JSON. Successful pages are appended to mDatas, which the adapter
 * shares: the first page attaches the adapter and later pages only notify it. A failed request
 * clears the list, resets page to 1 and shows a retry layout that calls requestData again.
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
import com.cyvaza.http.request.bean.MineInverstmentRequestBean;
import com.cyvaza.http.response.bean.MineInverstmentResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.ui.activity.ManageZTHomeActivity;
import com.cyvaza.jr.ui.activity.MineInverstmentItemActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;
import com.umeng.socialize.utils.Log;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class MineHoldInvestRecodFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>{
    PullToRefreshListView pulllistview;
    /**
     * Page numbers start at 1. onPullUpToRefresh moves it forward, an empty later page steps it
     * back, and onError or ClearmDatas reset it to 1.
     */
    int page=1;
    /**
     * Besides being sent with every request, rq picks the row binding, the extras passed on item
     * click and the empty-view text.
     */
    int rq=0;//0代表是持有中的项目，1是已到期的项目
    String product_id="";
    CommonAdapter<MineInverstmentResponseBean.TData> mAdapter;
    /**
     * The adapter is built over this same list, so appending here and calling notifyDataSetChanged
     * shows the new rows; the click handler also indexes into it.
     */
    List<MineInverstmentResponseBean.TData> mDatas=new ArrayList<>();

    /**
     * Only the data and page are reset here; the adapter is not notified, and the next page-1
     * response sets the adapter on the list again.
     */
    public void ClearmDatas(){
        if (mDatas!=null){
            mDatas.clear();
            page=1;
        }
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // A missing "type" reads as 0 through getInt's default, and any value other than 0 or 1
        // leaves rq at its initial 0, the held list.
        if (getArguments()!=null){
            int type=getArguments().getInt("type");
            if (type==1){
                rq=1;
            }else if (type==0){
                rq=0;
            }
        }

        setContentView(R.layout.fragment_mineholdinvest);
        pulllistview=(PullToRefreshListView)findViewById(R.id.pulllistview);
        pulllistview.setOnRefreshListener(this);
        // Only pulling from the bottom is enabled, so onPullDownToRefresh is never triggered and
        // stays empty.
        pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The list stays hidden until a status-1 response or setEmpty makes it visible.
        pulllistview.setVisibility(View.GONE);
        requestData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // When the list is empty, for example after an empty first page, paging restarts at 1
        // instead of asking for page 2.
        page=mDatas.isEmpty()?1:page+1;
        requestData();
    }

    public void requestData() {

        // The body is the JSON of token, page and rq, the numbers sent as strings; for the second
        // page of expired items that is "2" and "1".
        new OkHttpRequest.Builder().content(gson.toJson(new MineInverstmentRequestBean(SharedPreUtil.getToken(), page + "", rq + "")))
                .url("https://api.finance.example/appSignOn/index").post(new LaunchResultCallback<MineInverstmentResponseBean>() {
            @Override public void onBefore(Request request) {
                hideNetError();
                setLoadingView();
            }
            @Override public void onAfter() {
                // If the fragment has been detached there is no UI to update, so the callback
                // stops here.
                if (getActivity() == null) {
                    return;
                }
                hideLoadingView();
            }

            @Override
            public void onError(Request request, Exception e) {
                if (getActivity() == null) {
                    return;
                }
                // A host that cannot be resolved gets its own message; every other failure gets
                // the generic one.
                if(e instanceof UnknownHostException){
                    CustomToast.showToast(getActivity(),R.string.network_exception2,1000);
                }else{
                    CustomToast.showToast(getActivity(),R.string.network_exception,1000);
                }
                // Every loaded page is dropped, so after a retry the list and page start again
                // together at page 1.
                mDatas.clear();//清空数据源
                page=1;
                if (mAdapter!=null){
                    mAdapter.notifyDataSetChanged();
                }
                setNetError();//显示网络异常的布局
                pulllistview.onRefreshComplete();
            }

            @Override
            public void onResponse(MineInverstmentResponseBean response) {
                reStatus(response, getActivity());
                if (getActivity() == null) {
                    return;
                }
                // The refresh indicator is closed before the status is checked, so it also stops
                // for status -1 and for empty pages.
                pulllistview.onRefreshComplete();//关闭刷新
                if(response.getStatus()==1){
                    pulllistview.setVisibility(View.VISIBLE);
                    //如果里面有数据
                    if(response.getData()!=null&&response.getData().size()>0){
                        // Each returned item is copied field by field into a new TData and
                        // appended, so pages build up in the order they arrive.
                        for (int i=0;i<response.getData().size();i++){
                            MineInverstmentResponseBean.TData tData=new MineInverstmentResponseBean.TData(
                                    response.getData().get(i).getLoan_id(),response.getData().get(i).getStart_amount(),
                                    response.getData().get(i).getType_name(),response.getData().get(i).getFlag(),
                                    response.getData().get(i).getProject_name(),response.getData().get(i).getInterest_amount(),
                                    response.getData().get(i).getBuytime(),response.getData().get(i).getEnd_date(),
                                    response.getData().get(i).getCredit_id(),response.getData().get(i).getRate(),
                                    response.getData().get(i).getRepayment_style(),response.getData().get(i).getFinish_notice(),
                                    response.getData().get(i).getContract(),response.getData().get(i).getDuration(),
                                    response.getData().get(i).getUnit(),response.getData().get(i).getQuery_id(),
                                    response.getData().get(i).getProduct_type(),
                                    response.getData().get(i).getMinlimit(),response.getData().get(i).getStatus_name(),
                            response.getData().get(i).getEnd_days(),response.getData().get(i).getInvestment_status());

                            mDatas.add(tData);
                        }
                        // The adapter is created only once, on the first page with data; rq never
                        // changes for a fragment, so the binding chosen then is used for every
                        // later page.
                        if (mAdapter==null&&rq==0&&getActivity()!=null){
                            mAdapter= new CommonAdapter<MineInverstmentResponseBean.TData>(getActivity(),mDatas, R.layout.item_invest) {
                                @Override
                                public void convert(ViewHolder helper, MineInverstmentResponseBean.TData item) {
                                    // Status "4" or "5" shows the remaining days with the count in
                                    // a highlight colour, and an empty end_days is shown as "(0)".
                                    // For example, end_days "12" gives "还有12天到期" with "12"
                                    // coloured. Any other status shows the type name in white.
                                    if ("4".equals(item.getInvestment_status())||"5".equals(item.getInvestment_status())){
                                        helper.setText(R.id.tv_projectname1, "还有" + item.getEnd_days() + "天到期");
                                        helper.setTextColor(R.id.tv_projectname1, getResources().getColor(R.color.color_FF6464));
                                        if("".equals(item.getEnd_days())){
                                            helper.setTextColor1(R.id.tv_projectname1, getResources().getColor(R.color.color_3553A8),
                                                    "还有(0)天到期", "(0)");
                                        }else {
                                            helper.setTextColor1(R.id.tv_projectname1, getResources().getColor(R.color.color_3553A8), "还有" + item.getEnd_days() + "天到期", item.getEnd_days());
                                        }

                                    }else{
                                        helper.setText(R.id.tv_projectname1, item.getType_name());
                                        helper.setTextColor(R.id.tv_projectname1, getResources().getColor(R.color.colorWhite));
                                    }
                                    helper.setText(R.id.right_interestmoney, item.getInterest_amount());
                                    helper.setText(R.id.right_startmoney, item.getStart_amount());
                                    helper.setText(R.id.henu_projectname, item.getProject_name());
                                }
                            };
                        }else if (mAdapter==null){//非持有中
                            if (getActivity()!=null){
                                mAdapter =new CommonAdapter<MineInverstmentResponseBean.TData>(getActivity(),mDatas,R.layout.item_invest) {
                                    @Override
                                    public void convert(ViewHolder helper, MineInverstmentResponseBean.TData item) {
                                                helper.setText(R.id.tv_projectname1, item.getEnd_date() + "到期");
                                                helper.setTextColor(R.id.tv_projectname1, getResources().getColor(R.color.color_FF6464));
                                                helper.setText(R.id.right_interestmoney, item.getInterest_amount());
                                                helper.setText(R.id.right_startmoney, item.getStart_amount());
                                                helper.setText(R.id.tv_shouyi, "已收收益(元)");
                                                helper.setText(R.id.tv_money, "投资金额(元)");
                                                helper.setText(R.id.henu_projectname, item.getProject_name());
                                    }
                                };
                            }
                        }
                        // Page 1 sets the adapter on the list, which also covers a restart after
                        // an error or ClearmDatas. Later pages only need a notify, because the
                        // list already holds mAdapter.
                        if (page==1){
                            pulllistview.getRefreshableView().setAdapter(mAdapter);
                        }
                        else{mAdapter.notifyDataSetChanged();}
                        // The listener is set again on every page with data. The position is
                        // offset by one, so mDatas entry 0 is expected at list position 1.
                        pulllistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (!ContinueClickUtils.isFastClick()){
                                    Intent intent=new Intent(getActivity(),MineInverstmentItemActivity.class);
                                    // Expired items carry the extra "untdata"=1 along with the
                                    // bean; held items pass only the bean.
                                    if (rq==1){
                                        startActivity(intent.putExtra("bean",mDatas.get(position-1)).putExtra("untdata",1));
                                    }else if (rq==0){
                                        startActivity(intent.putExtra("bean",mDatas.get(position-1)));
                                    }

                                }
                            }
                        });
                    }else {
                        Log.i("ddd", "emp");
                        // An empty first page shows the empty view. An empty later page means the
                        // end was passed, so page is stepped back: page 3 empty gives page 2, and
                        // the next pull asks for 3 again.
                        if (page==1){
                            if (rq==0){
                                setEmpty("没有持有中的项目直投");
                            }else{ setEmpty("没有已到期的项目直投");}
                        }
                        else {
                            page=page-1;
                            Toast.makeText(getActivity(), "已是最后一页", Toast.LENGTH_SHORT).show();
                        }
                    }

                }else if(response.getStatus()==-1){
                    Toast.makeText(getActivity(),response.getDesc(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Inflates the empty layout and sets it as the list's empty view. The list is then made
     * visible, because an empty view only shows through a visible list. The button that opens
     * ManageZTHomeActivity is shown only in held mode.
     */
    public void setEmpty(String message) {
        View empty = getActivity().getLayoutInflater().inflate(R.layout.empty_item, null);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText(message);
        Button btn = (Button) empty.findViewById(R.id.btn_refresh);
        if(rq==0) {
            btn.setVisibility(View.VISIBLE);
        }else {
            btn.setVisibility(View.GONE);
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(!ContinueClickUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), ManageZTHomeActivity.class));
                }
            }
        });
        pulllistview.getRefreshableView().setEmptyView(empty);
        pulllistview.setVisibility(View.VISIBLE);
    }
    /**
     * The retry button reruns requestData with the current page, which onError has already reset
     * to 1.
     */
    public void setNetError() {
        findViewById(R.id.rad_empty_layout).setVisibility(View.VISIBLE);
        Button btn = (Button) findViewById(R.id.btn_refresh);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                requestData();
            }
        });
    }

    /**
     * onBefore calls this for every request, so the error layout is hidden before each attempt,
     * retries included.
     */
    public void hideNetError() {
        findViewById(R.id.rad_empty_layout).setVisibility(View.GONE);
    }
    /**
     * The loading layout is looked up each time and may be absent, hence the null check here and
     * in hideLoadingView.
     */
    public void setLoadingView() {
        LinearLayout linearLayout= (LinearLayout)findViewById(R.id.ll_loading);
        if (linearLayout!=null){
            linearLayout.setVisibility(View.VISIBLE);
        }

    }
    public void hideLoadingView() {
        LinearLayout linearLayout= (LinearLayout)findViewById(R.id.ll_loading);
        if (linearLayout!=null){
            linearLayout.setVisibility(View.GONE);
        }

    }

}
