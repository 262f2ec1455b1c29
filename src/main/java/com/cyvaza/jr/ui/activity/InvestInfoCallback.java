/*
 * Fills SuellyInvestActivity with the investment details returned for one product query. On
 * success it stores product fields such as pid, type, start amount, step, balances, times and the
 * agreement url in the activity. It also writes those fields into the activity's views. On failure
 * it only shows a network-error toast. It builds the pop text and wires the help icon to
 * InfoPopupClickListener, which reads pop and pop_title back through the activity field. Parts
 * that may be missing are wrapped in try blocks so the rest of the screen still fills.
 */
package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.GetInvestmentResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

/**
 * 投资页面初始化投资信息
 */
class InvestInfoCallback extends LaunchResultCallback<GetInvestmentResponseBean> {
    final SuellyInvestActivity activity;
    private final String queryId;
    private final String productType;

    InvestInfoCallback(SuellyInvestActivity activity, String queryId, String productType) {
        this.activity = activity;
        this.queryId = queryId;
        this.productType = productType;
    }

    /** 出错提示 */
    @Override
    public void onErrorM(Request error) {
        CustomToast.showToast(activity.getApplicationContext(), R.string.error_access_network, 1000);
    }

    @Override
    public void onResponse(GetInvestmentResponseBean responseBean) {
        reStatus(responseBean, activity);
        // The title set from intype here is overwritten a few lines later by the server's pop
        // title, or by "" if that is missing.
        switch (activity.intype){
            case 1:
                activity.pop_title="活期计划";
                break;
            case 2:
                activity.pop_title="定期计划";
                break;
            case 3:
                activity.pop_title="增利计划";
                break;
            case 4:
                activity.pop_title="项目直投";
                break;
        }
        try {
            /**弹窗提示 */
            if(!"0".equals(responseBean.getData().getShowNotice())){
                activity.pop=
                        "您的"+responseBean.getData().getProduct_name()+"额度："+responseBean.getData().
                                getPop().getMaxlimit()+"元"+"\n"+
                                responseBean.getData().getProduct_name()+"持有金额："+
                                responseBean.getData().getPop().getHold_amount()+"元"+
                                "\n"+"剩余可投资金额："+responseBean.getData().getPop().getLeft_can()
                                +"元"+"\n"+responseBean.getData().getProduct_name()+"可投余额："
                                +responseBean.getData().getPop().getLeft_total()+"元";
                activity.help.setVisibility(View.VISIBLE);
                activity.help.setOnClickListener(new InfoPopupClickListener(InvestInfoCallback.this));
            }
            activity.product_name=responseBean.getData().getProduct_name();
        } catch (Exception e) {
        }
        // Stores the queryId given to the constructor, not a value from the response.
        activity.pid=queryId;
        try {
            activity.pop_title=responseBean.getData().getPop().getPop_title();
        } catch (Exception e) {
            activity.pop_title="";
        }

        // productType must be an integer string, since this parseInt is outside any try.
        activity.type= Integer.parseInt(productType);
        activity.start_amount= responseBean.getData().getStart_amount();
        activity.step= responseBean.getData().getStep();
        try {
            /** 判断起投金额和些投金额 ，为0 则不显示分割*/
            if(Double.parseDouble(activity.start_amount)>0&&Double.parseDouble(activity.step)>0){
                activity.et_amount.setHint((int) Double.parseDouble((activity.start_amount) )+"起投,"+ (int) Double.parseDouble((activity.step) )+"递增");
            }
        } catch (Exception e) {}
        // getTotalTrue is kept in txtyvalue while txty shows getTotalDisplay, so the stored and
        // shown totals can differ.
        activity.txtyvalue=responseBean.getData().getTotalTrue();
        activity.txty2value=responseBean.getData().getFormatbalance();
        activity.display=responseBean.getData().getBalance();
        activity.txty.setText(responseBean.getData().getTotalDisplay());
        activity.txty2.setText(activity.txty2value);
        activity.initTitle(activity.acitivty_deposit,"优惠券");
        activity.initTitle("投资");
        activity.url=responseBean.getData().getAgreement();
        activity.end_time= responseBean.getData().getEnd_time();
        activity.now_time= responseBean.getData().getNow_time();
        activity.invest_end_time= responseBean.getData().getInvest_end_time();
        activity.profit_time= responseBean.getData().getProfit_time();
        activity.description= responseBean.getData().getDescription();
        activity.name2= responseBean.getData().getName();
        activity.des1.setText(activity.description);
        activity.name1.setText(responseBean.getData().getProduct_name());
    }
}
