/*
 * Closes the coupon panel. It hides the view given at construction, refreshes the coupon summary
 * row from the activity's selected coupon ds, and dismisses the soft keyboard using the clicked
 * view's window token.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvaza.jr.R;

class InvestActivityCouponCloseClickListener
  implements View.OnClickListener
{
  final InvestActivity activity;
  /**
   * This is the panel hidden on click. It is separate from the clicked view v, which only supplies
   * the window token.
   */
  final View view;

  InvestActivityCouponCloseClickListener(InvestActivity activity, View view)
  {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onClick(View v)
  {
    this.view.setVisibility(View.INVISIBLE);
    // Any exception here, such as ds being null after a deselect, falls to the catch branch, which
    // shows the count of available coupons instead.
    try
    {
      activity.yhq_label.setEnabled(false);
      activity.yhq.setVisibility(View.VISIBLE);
      activity.yhq.setText(activity.ds.getCoupon().getAmount() + activity.ds.getCoupon().getUnit());
      activity.yhq.setTextColor(activity.getResources().getColor(R.color.invest_bar_depthcolor));
      activity.yhq_label.setText(activity.ds.getCoupon().getType_msg());
    }
    catch (Exception e)
    {
      // no coupon selected: show the number of available coupons
      activity.yhq.setText(activity.responseinfo.getData().getCoupon().size() + "张");
      activity.yhq.setTextColor(activity.getResources().getColor(R.color.invest_bar_depthcolor));
      activity.yhq_label.setText("可用优惠券");
    }
    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
  }
}
