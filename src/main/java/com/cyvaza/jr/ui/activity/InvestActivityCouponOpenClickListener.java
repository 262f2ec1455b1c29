/*
 * Opens the coupon panel and ignores rapid repeat clicks. It hides the keyboard, shows
 * acitivty_deposit, and binds a fresh DspostitAdpater over dspostitBeans with an item listener
 * that handles selection.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvaza.jr.utils.ContinueClickUtils;

class InvestActivityCouponOpenClickListener
  implements View.OnClickListener
{
  final InvestActivity activity;

  InvestActivityCouponOpenClickListener(InvestActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (!ContinueClickUtils.isFastClick())
    {
      ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
      activity.acitivty_deposit.setVisibility(View.VISIBLE);
      // A new adapter is made on each open and stored in activity.adpater, which the item and
      // reset listeners later notify.
      activity.adpater = new DspostitAdpater(activity, activity.dspostitBeans);
      activity.depostit_radiogroup.setAdapter(activity.adpater);
      activity.depostit_radiogroup.setOnItemClickListener(new InvestActivityCouponItemListener(this));
    }
  }
}
