/*
 * Handles a tap on a coupon row in the list bound by the open listener. It refetches investment
 * info, toggles single selection across dspostitBeans, and stores the chosen bean in ds. It then
 * closes the panel and recomputes the coupon summary and the pay button label from the current
 * amount.
 */
package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.view.View;
import android.widget.AdapterView;

import com.cyvaza.jr.R;

class InvestActivityCouponItemListener
  implements AdapterView.OnItemClickListener
{
  final InvestActivityCouponOpenClickListener parent;

  InvestActivityCouponItemListener(InvestActivityCouponOpenClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  @SuppressLint({"NewApi"})
  @TargetApi(16)
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // Investment info is requested again on every tap, before the selection changes.
    parent.activity.getInvest(parent.activity.query_id, parent.activity.product_type);
    if (parent.activity.dspostitBeans.get(position).isFlag())
    {
      // tapping the selected coupon deselects it
      parent.activity.dspostitBeans.get(position).setFlag(false);
      parent.activity.btn.setText("确认支付" + parent.activity.et_amount.getText().toString() + ".00元");
      // Deselecting clears ds, so the try block below throws and the catch branch restores the
      // plain summary.
      parent.activity.ds = null;
      parent.activity.adpater.notifyDataSetChanged();
      parent.activity.acitivty_deposit2 = false;
    }
    else
    {
      parent.activity.acitivty_deposit2 = false;
      parent.activity.ds = parent.activity.dspostitBeans.get(position);
      parent.activity.dspostitBeans.get(position).setFlag(true);
      // Clears every other flag so that at most one coupon is marked as selected.
      for (int i = 0; i < parent.activity.dspostitBeans.size(); i++)
      {
        if (i != position)
          parent.activity.dspostitBeans.get(i).setFlag(false);
      }
      parent.activity.adpater.notifyDataSetChanged();
    }
    parent.activity.acitivty_deposit.setVisibility(View.GONE);
    try
    {
      parent.activity.yhq_label.setEnabled(false);
      parent.activity.yhq.setVisibility(View.VISIBLE);
      parent.activity.yhq.setText(parent.activity.ds.getCoupon().getAmount() + parent.activity.ds.getCoupon().getUnit());
      parent.activity.yhq.setTextColor(parent.activity.getResources().getColor(R.color.invest_bar_depthcolor));
      // A unit of "元" marks a cash coupon whose amount is subtracted from the entered amount. For
      // example, 1000 with a 50 元 coupon shows "确认支付950.00元". Other units keep the full amount.
      if ("元".contains(parent.activity.ds.getCoupon().getUnit()))
      {
        int money = Integer.parseInt(parent.activity.et_amount.getText().toString()) - Integer.parseInt(parent.activity.ds.getCoupon().getAmount());
        parent.activity.btn.setText("确认支付" + money + ".00元");
      }
      else
      {
        parent.activity.btn.setText("确认支付" + Integer.parseInt(parent.activity.et_amount.getText().toString()) + ".00元");
      }
      parent.activity.yhq_label.setText(parent.activity.ds.getCoupon().getType_msg());
    }
    catch (Exception e)
    {
      // This is reached when ds is null or a parse fails. The label reverts to the raw amount text
      // and the summary shows the coupon count.
      parent.activity.yhq.setText(parent.activity.responseinfo.getData().getCoupon().size() + "张");
      parent.activity.btn.setText("确认支付" + parent.activity.et_amount.getText().toString() + ".00元");
      parent.activity.yhq.setTextColor(parent.activity.getResources().getColor(R.color.invest_bar_depthcolor));
      parent.activity.yhq_label.setText("可用优惠券");
    }
  }
}
