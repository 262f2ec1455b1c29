package com.cyvaza.jr.fragment;

import android.view.View;
import android.widget.Toast;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.MineZeroListResponseBean;
import com.cyvaza.http.response.bean.MineZeroListResponseBean.TData;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;
import com.umeng.socialize.utils.Log;

import java.net.UnknownHostException;

class MineZeroHoldInvestRecodFragment$3 extends LaunchResultCallback<MineZeroListResponseBean> {
    final MineZeroHoldInvestRecodFragment this$0;

    MineZeroHoldInvestRecodFragment$3(MineZeroHoldInvestRecodFragment this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onAfter() {
        if (this.this$0.getActivity() == null) {
            return;
        }
        this.this$0.hideLoadingView();
    }

    @Override
    public void onBefore(Request request) {
        this.this$0.hideNetError();
        this.this$0.setLoadingView();
    }

    @Override
    public void onError(Request request, Exception e) {
        if (this.this$0.getActivity() == null) {
            return;
        }
        if (e instanceof UnknownHostException) {
            CustomToast.showToast(this.this$0.getActivity(), (int) R.string.toast_no_net_error, 1000);
        } else {
            CustomToast.showToast(this.this$0.getActivity(), (int) R.string.toast_default_error, 1000);
        }
        this.this$0.mDatas.clear();
        this.this$0.page = 1;
        if (this.this$0.mAdapter != null) {
            this.this$0.mAdapter.notifyDataSetChanged();
        }
        this.this$0.setNetError();
        this.this$0.pulllistview.onRefreshComplete();
    }

    @Override
    public void onResponse(MineZeroListResponseBean response) {
        reStatus(response, this.this$0.getActivity());
        if (this.this$0.getActivity() == null) {
            return;
        }
        this.this$0.pulllistview.onRefreshComplete();
        if (response.getStatus().intValue() == 1) {
            this.this$0.pulllistview.setVisibility(View.VISIBLE);
            if (response.getData() == null || response.getData().length <= 0) {
                Log.i("ddd", "emp");
                if (this.this$0.page == 1) {
                    if (this.this$0.rq == 0) {
                        this.this$0.setEmpty("没有持有中的0元送");
                        return;
                    } else {
                        this.this$0.setEmpty("没有已到期的0元送");
                        return;
                    }
                }
                MineZeroHoldInvestRecodFragment mineZeroHoldInvestRecodFragment = this.this$0;
                mineZeroHoldInvestRecodFragment.page--;
                Toast.makeText(this.this$0.getActivity(), "已是最后一页", 0).show();
                return;
            }
            for (int i = 0; i < response.getData().length; i++) {
                TData t = new TData(response.getData()[i].getOrder_id(), response.getData()[i].getOrder_sn(), response.getData()[i].getGoods_id(), response.getData()[i].getGoods_name(), response.getData()[i].getHold_amount(), response.getData()[i].getShop_price(), response.getData()[i].getDuration(), response.getData()[i].getImage(), response.getData()[i].getOrder_status(), response.getData()[i].getEnd_days(), response.getData()[i].getCash_earnings(), response.getData()[i].getBuy_time(), response.getData()[i].getEnd_date(), response.getData()[i].getIs_real(), response.getData()[i].getRepayment_style(), response.getData()[i].getSchedule_id(), response.getData()[i].getContract(), response.getData()[i].getStandard_name(), response.getData()[i].getProvince(), response.getData()[i].getCity(), response.getData()[i].getArea(), response.getData()[i].getStreet(), response.getData()[i].getAddress(), response.getData()[i].getName(), response.getData()[i].getMobile(), response.getData()[i].getCheck_address(), response.getData()[i].getDetail_name(), response.getData()[i].getPurchase_channel(), response.getData()[i].getOrder_status_id(), response.getData()[i].getAmount(), response.getData()[i].getStandard_id());
                this.this$0.mDatas.add(t);
            }
            if (this.this$0.mAdapter == null && this.this$0.rq == 0 && this.this$0.getActivity() != null) {
                this.this$0.mAdapter = new MineZeroHoldInvestRecodFragment$3$1(this, this.this$0.getActivity(), this.this$0.mDatas, R.layout.list_item_mine_zero_hold);
            } else if (this.this$0.mAdapter == null && this.this$0.rq == 1 && this.this$0.getActivity() != null) {
                this.this$0.mAdapter = new MineZeroHoldInvestRecodFragment$3$2(this, this.this$0.getActivity(), this.this$0.mDatas, R.layout.list_item_mine_zero_hold);
            }
            if (this.this$0.page == 1) {
                this.this$0.pulllistview.getRefreshableView().setAdapter(this.this$0.mAdapter);
            } else {
                this.this$0.mAdapter.notifyDataSetChanged();
            }
            this.this$0.pulllistview.setOnItemClickListener(new MineZeroHoldInvestRecodFragment$3$3(this));
            return;
        }
        if (response.getStatus().intValue() == -1) {
            Toast.makeText(this.this$0.getActivity(), response.getDesc(), 0).show();
        }
    }
}
