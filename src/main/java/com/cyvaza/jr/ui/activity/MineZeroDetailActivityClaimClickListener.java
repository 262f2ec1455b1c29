package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.http.response.bean.MineZeroListResponseBean;
import com.cyvaza.jr.utils.ContinueClickUtils;

class MineZeroDetailActivityClaimClickListener implements View.OnClickListener {
    final MineZeroDetailActivity activity;
    final MineZeroListResponseBean.TData bean;

     MineZeroDetailActivityClaimClickListener( MineZeroDetailActivity parent,MineZeroListResponseBean.TData tdata) {
        activity =parent;
         bean = tdata;
    }

    public void onClick(View view) {

        if (!ContinueClickUtils.isFastClick())
            activity.startActivity((new Intent(activity, ClaimActivity1.class)).putExtra("schedule_id",bean.getSchedule_id()));

    }
}
