/*
 * Handles a tap on one coupon in the list opened by CouponOpenClickListener, toggling it as the
 * single selected coupon. Tapping the selected coupon clears ds. Tapping another coupon stores it
 * in ds and unflags the rest, so at most one entry has its flag set. The handler then hides the
 * coupon panel, shows the chosen coupon's amount and unit, and recomputes the pay total for 元
 * coupons. When ds is null or its data cannot be read, the catch shows the coupon count and the
 * plain amount instead.
 */
package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.cyvaza.jr.R;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    private final CouponOpenClickListener outer;

    CouponItemClickListener(CouponOpenClickListener couponOpenClickListener) {
        this.outer = couponOpenClickListener;
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,  long id) {
        // Refetches invest info for query_id and product_type on every tap, before the selection
        // changes.
        outer.activity.getInvest(outer.activity.query_id, outer.activity.product_type);
        if (outer.activity.dspostitBeans.get(position).isFlag()){
            outer.activity.dspostitBeans.get(position).setFlag(false);
            outer.activity.btn.setText("确认支付"+outer.activity.et_amount.getText().toString()+".00"+"元");
            outer.activity.ds=null;
            outer.activity.adpater.notifyDataSetChanged();
            outer.activity.acitivty_deposit2 = false;
        }else{
            outer.activity.acitivty_deposit2 = false;
            outer.activity.ds=outer.activity.dspostitBeans.get(position);
            outer.activity.dspostitBeans.get(position).setFlag(true);
            // Clears every other flag so the adapter shows one selected item.
            for (int i=0;i<outer.activity.dspostitBeans.size();i++){
                if(i!=position){
                    outer.activity.dspostitBeans.get(i).setFlag(false);
                }
            }
            outer.activity.adpater.notifyDataSetChanged();
        }
        outer.activity.acitivty_deposit.setVisibility(View.GONE);
        try {
            outer.activity.yhq_label.setEnabled(false);
            outer.activity.yhq.setVisibility(View.VISIBLE);
            // After a deselection ds is null, so this dereference throws and the catch restores
            // the unselected display.
            outer.activity.yhq.setText(outer.activity.ds.getCoupon().getAmount()+outer.activity.ds.getCoupon().getUnit());
            outer.activity.yhq.setTextColor(outer.activity.getResources().getColor(R.color.invest_bar_depthcolor));
            if("元".contains(outer.activity.ds.getCoupon().getUnit())){
                int i1=Integer.parseInt(outer.activity.et_amount.getText().toString());
                int am=Integer.parseInt(outer.activity.ds.getCoupon().getAmount());
                // Subtracts a 元 coupon's face value: amount 1000 with a 50 coupon shows
                // "确认支付950.00元".
                int m=i1-am;
                outer.activity.btn.setText("确认支付"+m+".00"+"元");
            }else{
                int i1=Integer.parseInt(outer.activity.et_amount.getText().toString());
                outer.activity.btn.setText("确认支付"+i1+".00"+"元");
            }
            outer.activity.yhq_label.setText(outer.activity.ds.getCoupon().getType_msg());
        } catch (Exception e) {
            outer.activity.yhq.setText(outer.activity.responseinfo.getData().getCoupon().size()+"张");
            outer.activity.btn.setText("确认支付"+outer.activity.et_amount.getText().toString()+".00"+"元");
            outer.activity.yhq.setTextColor(outer.activity.getResources().getColor(R.color.invest_bar_depthcolor));
            outer.activity.yhq_label.setText("可用优惠券");
        }
    }
}
