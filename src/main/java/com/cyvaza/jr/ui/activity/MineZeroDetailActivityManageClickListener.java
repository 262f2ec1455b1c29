package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.http.response.bean.MineZeroListResponseBean;
import com.cyvaza.jr.utils.ContinueClickUtils;

class MineZeroDetailActivityManageClickListener implements View.OnClickListener {
    final MineZeroDetailActivity activity;
    final MineZeroListResponseBean.TData bean;

     MineZeroDetailActivityManageClickListener( MineZeroDetailActivity parent,MineZeroListResponseBean.TData bean1) {
        activity = parent;
         bean = bean1;
    }

    public void onClick(View view) {

        if (!ContinueClickUtils.isFastClick())
            activity.startActivity((new Intent(activity, ManageZeroDetailsActivity.class)).putExtra("id",bean.getGoods_id()));

    }
}
