package com.cyvaza.jr.fragment;

import android.content.Context;

import com.cyvaza.http.response.bean.MineZeroListResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;

import java.util.List;

class MineZeroHoldInvestRecodFragment$3$2 extends CommonAdapter<MineZeroListResponseBean.TData> {
    final MineZeroHoldInvestRecodFragment$3 this$1;

    MineZeroHoldInvestRecodFragment$3$2(MineZeroHoldInvestRecodFragment$3 this$1, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.this$1 = this$1;
    }

    @Override
    public void convert(ViewHolder holder, MineZeroListResponseBean.TData tData) {
        holder.setText(R.id.tv_days, tData.getEnd_date() + "到期");
        holder.setText(R.id.tv_title_branch, tData.getGoods_name());
        holder.setImageByUrl(R.id.iv_ordertype, tData.getImage());
        holder.setText(R.id.tv_price, tData.getHold_amount());
        holder.setText(R.id.tv_huiben, tData.getDuration());
        holder.setText(R.id.tv_produser, tData.getOrder_status());
    }
}
