/*
 * Collects the SMS code for binding a bank card and submits it as a SendBindingBankRequestBean.
 * The request carries the saved token and the mobile, card number and order number given to
 * setRequest. When a code-send reply carries data.order_no, that value replaces orderNo, so the
 * submit uses the order tied to the latest code. A confirmed reply is parsed as
 * SendBindingBankCodeResponseBean and handed to the callback set by setPositiveButton.
 */
package com.cyvaza.jr.dialog;

import android.app.Activity;
import android.view.View;

import com.cyvaza.http.request.bean.SendBindingBankRequestBean;
import com.cyvaza.http.response.bean.SendBindingBankCodeResponseBean;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.google.gson.JsonObject;

/**
 * 绑定银行卡：输入验证码后提交 SendBindingBankRequestBean
 */
public class SendBindingBankSMSDialog extends SMSCodeDialog<SendBindingBankSMSDialog> {

    private String mobile;
    private String cardNo;
    /**
     * Starts as the value from setRequest, but codeSent may overwrite it before confirm reads it.
     */
    private String orderNo;
    private OnSelectCallBack callBack;

    public interface OnSelectCallBack {
        void onCallBack(SendBindingBankCodeResponseBean obj);
    }

    public SendBindingBankSMSDialog(Activity activity) {
        super(activity, DEFAULT_MILLIS);
    }

    public SendBindingBankSMSDialog setRequest(String mobile, String cardNo, String orderNo) {
        this.mobile = mobile;
        this.cardNo = cardNo;
        this.orderNo = orderNo;
        return this;
    }

    public SendBindingBankSMSDialog setPositiveButton(String text, View.OnClickListener listener, OnSelectCallBack callBack) {
        setPositive(text, listener);
        this.callBack = callBack;
        return this;
    }

    /** 获取验证码的回复带 data.order_no 时，提交时用它 */
    @Override
    protected boolean codeSent(JsonObject reply) {
        if (status(reply) != 1) {
            return false;
        }
        String order = dataString(reply, "order_no");
        if (order != null) {
            orderNo = order;
        }
        return true;
    }

    @Override
    protected void confirm(String code) {
        submit(new SendBindingBankRequestBean(SharedPreUtil.getToken(), code, orderNo, cardNo, mobile));
    }

    @Override
    protected void onConfirmed(JsonObject reply) {
        // Without a callback, the confirmed reply is dropped.
        if (callBack != null) {
            callBack.onCallBack(gson.fromJson(reply, SendBindingBankCodeResponseBean.class));
        }
    }
}
