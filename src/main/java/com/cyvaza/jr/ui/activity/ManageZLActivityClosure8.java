package com.cyvaza.jr.ui.activity;

import android.content.Intent;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

class ManageZLActivityClosure8 extends LaunchResultCallback<YuEResponseBean> {

    final ManageZLActivity activity;

    ManageZLActivityClosure8( ManageZLActivity manageZLActivity) {
        super();
        activity = manageZLActivity;
    }

    @Override
    public void onErrorM(Request response)
    {
      CustomToast.showToast(activity.getApplicationContext(), R.string.error_me, 1000);
    }

    @Override
    public void onResponse(YuEResponseBean bean)
    {
        if (bean.getStatus().intValue() == -998) {
          Intent intent = new Intent(activity, LoginActivity.class);
          activity.startActivity(intent);
        }
        else {
        if (bean.getStatus().intValue() == 1)
        {
          Intent intent = new Intent(activity, InvestActivity.class);
          intent.putExtra("InType", 3);
          intent.putExtra("minlimit", activity.minlimit);
          intent.putExtra("pop_title", activity.pop_title);
          intent.putExtra("pop", activity.pop);
          intent.putExtra("totaltrue", activity.totaltrue);
          intent.putExtra("totalf", activity.totalf);
          intent.putExtra("fban", bean.getData().getFormatbalance());
          intent.putExtra("ban", bean.getData().getBalance());
          intent.putExtra("pid", activity.pid);
          intent.putExtra("type", 1);
          intent.putExtra("query_id", activity.query_id);
          intent.putExtra("product_type", activity.product_type);
          activity.startActivity(intent);
          return;
          }
        }
        }
    }
