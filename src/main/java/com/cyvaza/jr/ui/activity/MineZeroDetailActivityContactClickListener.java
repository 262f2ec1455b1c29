package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.http.response.bean.MineZeroListResponseBean;
import com.cyvaza.jr.utils.ContinueClickUtils;

class MineZeroDetailActivityContactClickListener implements View.OnClickListener {
    final MineZeroDetailActivity activity;
    final MineZeroListResponseBean.TData bean;

     MineZeroDetailActivityContactClickListener( MineZeroDetailActivity parent,MineZeroListResponseBean.TData tdata) {
        activity = parent;
         bean = tdata;
    }

    public void onClick(View view) {

        if (!ContinueClickUtils.isFastClick())
            activity.startActivity((new Intent(activity, HelpActivity.class)).putExtra("url",bean.getContract()).putExtra("flag","contact"));

    }
}
