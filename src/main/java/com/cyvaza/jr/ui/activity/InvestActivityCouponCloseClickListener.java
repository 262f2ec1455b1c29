package com.cyvaza.jr.ui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InvestActivityCouponCloseClickListener
  implements View.OnClickListener
{
  final InvestActivity activity;
  final View view;

  InvestActivityCouponCloseClickListener(InvestActivity activity, View view)
  {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onClick(View v)
  {
    this.view.setVisibility(4);
    try
    {
      activity.t1.setEnabled(false);
      activity.yhq.setVisibility(0);
      activity.yhq.setText(activity.ds.getCoupon().getAmount() + activity.ds.getCoupon().getUnit());
      activity.yhq.setTextColor(activity.getResources().getColor(2131558439));
      activity.t1.setText(activity.ds.getCoupon().getType_msg());
    }
    catch (Exception e)
    {
      // no coupon selected: show the number of available coupons
      activity.yhq.setText(activity.responseinfo.getData().getCoupon().size() + "张");
      activity.yhq.setTextColor(activity.getResources().getColor(2131558439));
      activity.t1.setText("可用优惠券");
    }
    ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
  }
}
