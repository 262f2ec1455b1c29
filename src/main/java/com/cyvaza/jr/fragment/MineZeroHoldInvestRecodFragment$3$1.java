package com.cyvaza.jr.fragment;

import android.content.Context;

import com.cyvaza.http.response.bean.MineZeroListResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;

import java.util.List;

class MineZeroHoldInvestRecodFragment$3$1 extends CommonAdapter<MineZeroListResponseBean.TData> {
    final MineZeroHoldInvestRecodFragment$3 this$1;

    MineZeroHoldInvestRecodFragment$3$1(MineZeroHoldInvestRecodFragment$3 this$1, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.this$1 = this$1;
    }

    @Override
    public void convert(ViewHolder holder, MineZeroListResponseBean.TData tData) {
        if ("".equals(tData.getEnd_days())) {
            holder.setText(R.id.tv_days, "还有(0)天到期");
            holder.setBg(R.id.tv_days, this.this$1.this$0.getResources().getDrawable(R.drawable.bg_stroke_zero_listitem));
            holder.setTextColor(R.id.tv_days, this.this$1.this$0.getResources().getColor(R.color.red));
        } else {
            holder.setText(R.id.tv_days, "还有" + tData.getEnd_days() + "天到期");
            holder.setBg(R.id.tv_days, this.this$1.this$0.getResources().getDrawable(R.drawable.bg_stroke_zero_listitem));
            holder.setTextColor(R.id.tv_days, this.this$1.this$0.getResources().getColor(R.color.red));
        }
        holder.setText(R.id.tv_title_branch, tData.getGoods_name());
        holder.setImageByUrl(R.id.iv_ordertype, tData.getImage());
        holder.setText(R.id.tv_price, tData.getHold_amount());
        holder.setText(R.id.tv_huiben, tData.getDuration());
        holder.setText(R.id.tv_produser, tData.getOrder_status());
    }
}
