/*
 * Opens HelpActivity for the investment agreement when clicked, passing the activity's current url
 * field and a fixed "agree" flag as intent extras.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

class InvestActivityAgreementClickListener
  implements View.OnClickListener
{
  final InvestActivity activity;

  InvestActivityAgreementClickListener(InvestActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.startActivity(new Intent(activity, HelpActivity.class).putExtra("url", activity.url).putExtra("flag", "agree"));
  }
}
