/*
 * Validates the invest form before asking for authorization. After skipping rapid repeat clicks
 * and logging an analytics event, it checks in order that the amount and trade password are
 * non-empty, that the amount is positive, a multiple of minlimit, and not above txtyvalue. It
 * toasts the first failure, and only when all checks pass does it call getAuth with the trimmed
 * amount.
 */
package com.cyvaza.jr.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.umeng.analytics.MobclickAgent;

class InvestActivitySubmitClickListener
  implements View.OnClickListener
{
  final InvestActivity activity;

  InvestActivitySubmitClickListener(InvestActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (!ContinueClickUtils.isFastClick())
    {
      MobclickAgent.onEvent(activity, "invest");
      if (TextUtils.isEmpty(activity.et_amount.getText().toString().trim()))
      {
        CustomToast.showToast(activity.getApplicationContext(), "金额不能为空", 1000);
      }
      else if (TextUtils.isEmpty(activity.et_password.getText().toString().trim()))
      {
        CustomToast.showToast(activity.getApplicationContext(), "交易密码不能为空", 1000);
      }
      else if (Integer.parseInt(activity.et_amount.getText().toString().trim()) <= 0)
      {
        CustomToast.showToast(activity.getApplicationContext(), "请填写正确的投资金额", 1000);
      }
      else if (Integer.parseInt(activity.minlimit) != 0
          && Integer.parseInt(activity.et_amount.getText().toString().trim()) % Integer.parseInt(activity.minlimit) != 0)
      {
        CustomToast.showToast(activity.getApplicationContext(), "请输入" + activity.minlimit + "的整数倍", 1000);
      }
      else if (Double.parseDouble(activity.et_amount.getText().toString().trim()) > Double.parseDouble(activity.txtyvalue))
      {
        CustomToast.showToast(activity.getApplicationContext(), "不能大于可投资金额", 1000);
      }
      else
      {
        activity.getAuth(activity.et_amount.getText().toString().trim());
      }
    }
  }
}
