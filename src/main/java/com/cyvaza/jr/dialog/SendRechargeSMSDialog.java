/*
 * Collects the SMS code for a recharge and submits token, money, order and code as a
 * RechargeExecuteRequesBean. A resend reply counts as sent only with status 100. When that reply
 * carries data.order, the new value replaces the stored order, so the submit and the callback both
 * use the newest one. On confirmation the callback receives the parsed ResponseBaseBean and that
 * current order.
 */
package com.cyvaza.jr.dialog;

import android.app.Activity;
import android.view.View;

import com.cyvaza.http.request.bean.RechargeExecuteRequesBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.google.gson.JsonObject;

/**
 * 充值：输入验证码后提交 RechargeExecuteRequesBean，成功时回调订单号（页面随后查询订单）
 */
public class SendRechargeSMSDialog extends SMSCodeDialog<SendRechargeSMSDialog> {

    private String money;
    /**
     * Can change between setRequest and submit: if setRequest gives order A and a resend returns
     * B, then B is both submitted and reported to the callback.
     */
    private String order;
    private OnSelectCallBack callBack;

    public interface OnSelectCallBack {
        void onCallBack(ResponseBaseBean result, String orderId);
    }

    public SendRechargeSMSDialog(Activity activity) {
        super(activity, DEFAULT_MILLIS);
    }

    /** password 已在获取验证码的请求里，提交时不再需要 */
    public SendRechargeSMSDialog setRequest(String money, String password, String order) {
        this.money = money;
        this.order = order;
        return this;
    }

    public SendRechargeSMSDialog setPositiveButton(String text, View.OnClickListener listener, OnSelectCallBack callBack) {
        setPositive(text, listener);
        this.callBack = callBack;
        return this;
    }

    /** 重新获取验证码（GETRECHARGE_SMS）成功时 status 为 100，并给出新的订单号 */
    @Override
    protected boolean codeSent(JsonObject reply) {
        if (status(reply) != 100) {
            return false;
        }
        String newOrder = dataString(reply, "order");
        if (newOrder != null) {
            order = newOrder;
        }
        return true;
    }

    @Override
    protected void confirm(String code) {
        submit(new RechargeExecuteRequesBean(SharedPreUtil.getToken(), money, order, code));
    }

    @Override
    protected void onConfirmed(JsonObject reply) {
        if (callBack != null) {
            callBack.onCallBack(gson.fromJson(reply, ResponseBaseBean.class), order);
        }
    }
}
