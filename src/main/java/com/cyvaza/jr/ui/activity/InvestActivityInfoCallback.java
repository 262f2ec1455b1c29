/*
 * Receives the investment info for one product and copies it into the activity's fields and views.
 * It calls reStatus first, and only a status of 1 goes on to set the popup title, the limits text
 * behind the help icon, pid, type, minlimit, balances, the agreement url and the descriptive text.
 * pid and type come from queryId and productType passed at construction, not from the response.
 */
package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.GetInvestmentResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

class InvestActivityInfoCallback extends LaunchResultCallback<GetInvestmentResponseBean>
{
  final InvestActivity activity;
  final String queryId;
  final String productType;

  InvestActivityInfoCallback(InvestActivity activity, String queryId, String productType)
  {
    this.activity = activity;
    this.queryId = queryId;
    this.productType = productType;
  }

  @Override
  public void onErrorM(Request error)
  {
    CustomToast.showToast(activity.getApplicationContext(), R.string.error_access_network, 1000);
  }

  @Override
  public void onResponse(GetInvestmentResponseBean bean)
  {
    reStatus(bean, activity);
    if (bean.getStatus() == 1)
    {
      // The title chosen here from intype is overwritten below by the response's pop title, or by
      // an empty string if reading it throws.
      switch (activity.intype)
      {
      case 1:
        activity.pop_title = "活期计划";
        break;
      case 2:
        activity.pop_title = "定期计划";
        break;
      case 3:
        activity.pop_title = "增利计划";
        break;
      case 4:
        activity.pop_title = "项目直投";
        break;
      default:
        break;
      }
      try
      {
        // Any showNotice other than "0" builds the limits text and shows the help icon. If data or
        // pop is null, the exception skips the rest of this block, including product_name, without
        // any message.
        if (!"0".equals(bean.getData().getShowNotice()))
        {
          activity.pop = "您的" + bean.getData().getProduct_name() + "额度："
              + bean.getData().getPop().getMaxlimit() + "元\n" + bean.getData().getProduct_name()
              + "持有金额：" + bean.getData().getPop().getHold_amount()
              + "元\n剩余可投资金额：" + bean.getData().getPop().getLeft_can()
              + "元\n" + bean.getData().getProduct_name()
              + "可投资余额：" + bean.getData().getPop().getLeft_total()
              + "元";
          activity.help.setVisibility(View.VISIBLE);
          activity.help.setOnClickListener(new InvestActivityHelpClickListener(this));
        }
        activity.product_name = bean.getData().getProduct_name();
      }
      catch (Exception e)
      {
      }
      activity.pid = this.queryId;
      try
      {
        activity.pop_title = bean.getData().getPop().getPop_title();
      }
      catch (Exception e)
      {
        activity.pop_title = "";
      }
      // productType must be an integer string, or parseInt throws here.
      activity.type = Integer.parseInt(this.productType);
      activity.minlimit = bean.getData().getMinlimit();
      try
      {
        // Only a positive minimum sets a hint, truncated to an int, so "100.0" gives "100的整数倍". An
        // unparsable minlimit leaves the hint unchanged.
        if (Double.parseDouble(activity.minlimit) > 0.0D)
          activity.et_amount.setHint((int)Double.parseDouble(activity.minlimit) + "的整数倍");
      }
      catch (Exception e)
      {
      }
      // txtyvalue is the upper bound that the submit listener compares the amount against.
      activity.txtyvalue = bean.getData().getTotalTrue();
      activity.txty2value = bean.getData().getFormatbalance();
      activity.display = bean.getData().getBalance();
      activity.txty.setText(bean.getData().getTotalDisplay());
      activity.txty2.setText(activity.txty2value);
      activity.initTitle(activity.acitivty_deposit, "优惠券");
      activity.initTitle("投资");
      // The agreement listener reads url at click time, so it opens the address stored by the
      // latest response.
      activity.url = bean.getData().getAgreement();
      activity.end_time = bean.getData().getEnd_time();
      activity.description = bean.getData().getDescription();
      activity.name2 = bean.getData().getName();
      activity.des1.setText(activity.description);
      activity.name1.setText(activity.name2);
    }
  }
}
