package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.ZLResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DetailAdv;
import com.squareup.okhttp.Request;

class ManageZLActivityClosure7 extends LaunchResultCallback<ZLResponseBean> {

    final ManageZLActivity activity;

    ManageZLActivityClosure7(ManageZLActivity manageZLActivity) {
        super();
        activity = manageZLActivity;
    }

    @Override
    public void onErrorM(Request response)
    {
    }

    @Override
    public void onError(Request response, Exception e)
    {
      super.onError(response, e);
      activity.txtr1.setVisibility(View.GONE);
      activity.txtr11.setVisibility(View.GONE);
      activity.txtr.setVisibility(View.GONE);
      CustomToast.showToast(activity.getApplicationContext(), R.string.error_me, 1000);
    }

    @Override
    public void onResponse(ZLResponseBean bean)
    {
      activity.bean = bean;
      if (bean.getData().getAd_pic().length() > 0) {
        View view = activity.findViewById(R.id.lay_top);
        view.setVisibility(View.VISIBLE);
        new DetailAdv(activity, bean.getData().getAd_pic(), view);
      }
      if (bean.getData().getIs_newer().intValue() == 1) {
    	activity.txtnew.setVisibility(View.VISIBLE);
    	activity.txtnew.setText(bean.getData().getRemark());
      }
      else {
    	activity.txtnew.setVisibility(View.GONE);
      }
      activity.txtr1.setText(bean.getData().getRate_min() + "");
      activity.txtr2.setText(bean.getData().getRate_max() + "");
      activity.txtrate_info.setText(bean.getData().getRate_info());
      activity.txtb1.setText(bean.getData().getTotalDisplay());
      activity.txtb2.setVisibility(View.VISIBLE);
      activity.txtb2.setText(bean.getData().getDescription());
      if (bean.getData().getTotalTrue().intValue() == 0) {
    	activity.btn.setText(bean.getData().getUpdate_time() + "");
    	activity.btn.setEnabled(false);
      }
      else {
    	activity.btn.setText("投资");
    	activity.btn.setEnabled(true);
      }
      activity.minlimit = bean.getData().getMinlimit();
      activity.pop_title = bean.getData().getPop().getPop_title();
      activity.query_id = bean.getData().getQuery_id();
      activity.product_type = bean.getData().getProduct_type();
      String productName = bean.getData().getPop().getProduct_name();
      String maxLimit = bean.getData().getPop().getMaxlimit();
      String holdAmount = bean.getData().getPop().getHold_amount();
      String leftCan = bean.getData().getPop().getLeft_can();
      String leftTotal = bean.getData().getPop().getLeft_total();
      // Summary text shown in the investment popup
      activity.pop = ("您的" + productName + "额度：" + maxLimit + "元\n" + productName + "持有金额：" + holdAmount + "元\n剩余可投资金额：" + leftCan + "元\n" + productName + "可投资余额：" + leftTotal + "元");
      activity.totaltrue = bean.getData().getTotalTrue();
      activity.totalf = bean.getData().getTotalDisplay();
    }
  }
