/*
 * Reacts to each edit of the amount field. It disables layyh, rewrites the pay button label to
 * show the entered amount, and, when checkAmount passes, calls property with the product pid and
 * the new amount.
 */
package com.cyvaza.jr.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class InvestActivityAmountTextWatcher
  implements TextWatcher
{
  final InvestActivity activity;

  InvestActivityAmountTextWatcher(InvestActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    activity.layyh.setEnabled(false);
    // An empty field shows the bare label. Otherwise the text is parsed as an int, so "50" becomes
    // "确认支付50.00元".
    if (!"".equals(activity.et_amount.getText().toString()))
      activity.btn.setText("确认支付" + Integer.parseInt(activity.et_amount.getText().toString()) + ".00元");
    else
      activity.btn.setText("确认支付");
    if (activity.checkAmount())
      activity.property(activity.pid, activity.et_amount.getText().toString());
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count)
  {
  }
}
