/*
 * Shows a non-cancelable dialog with the pop_title and pop text that the info callback stored on
 * the activity. Its single 确定 button dismisses it.
 */
package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.dialog.AlertDialog;

class InvestActivityHelpClickListener
  implements View.OnClickListener
{
  final InvestActivityInfoCallback parent;

  InvestActivityHelpClickListener(InvestActivityInfoCallback parent)
  {
    this.parent = parent;
  }

  @Override
  public void onClick(View view)
  {
    new AlertDialog(parent.activity).builder().setMsg(parent.activity.pop_title).setMsg2(parent.activity.pop).setPositiveButton("确定", null).setCancelable(false).show();
  }
}
