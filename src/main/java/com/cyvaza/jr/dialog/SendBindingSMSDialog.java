/*
 * Collects an SMS code for the mobile number and submits it as a CodeRequestBean with the token
 * from SharedPreUtil. The function code depends on which positive-button setter ran last:
 * setPositiveButton selects BIND_MOBILE and setPositiveButton1 selects CHECK_MOBILE. The mobile
 * comes from setRequest, and the confirmed reply is parsed as ResponseBaseBean for the callback.
 */
package com.cyvaza.jr.dialog;

import android.app.Activity;
import android.view.View;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.google.gson.JsonObject;

/**
 * 绑定手机：setPositiveButton 提交新手机号和验证码完成绑定；
 * setPositiveButton1 只校验发到原手机号的验证码（修改手机号的第一步）
 */
public class SendBindingSMSDialog extends SMSCodeDialog<SendBindingSMSDialog> {

    private String mobile;
    /**
     * Defaults to BIND_MOBILE, so a dialog built without either setter still binds; each setter
     * overwrites it, and the later call wins.
     */
    private Integer function = NetConstans.BIND_MOBILE;
    private OnSelectCallBack callBack;

    public interface OnSelectCallBack {
        void onCallBack(ResponseBaseBean response);
    }

    public SendBindingSMSDialog(Activity activity) {
        super(activity, DEFAULT_MILLIS);
    }

    /** 调用处后两个参数传 "" */
    public SendBindingSMSDialog setRequest(String mobile, String unused1, String unused2) {
        this.mobile = mobile;
        return this;
    }

    public SendBindingSMSDialog setPositiveButton(String text, View.OnClickListener listener, OnSelectCallBack callBack) {
        setPositive(text, listener);
        this.callBack = callBack;
        function = NetConstans.BIND_MOBILE;
        return this;
    }

    public SendBindingSMSDialog setPositiveButton1(String text, View.OnClickListener listener, OnSelectCallBack callBack) {
        setPositive(text, listener);
        this.callBack = callBack;
        function = NetConstans.CHECK_MOBILE;
        return this;
    }

    @Override
    protected void confirm(String code) {
        submit(new CodeRequestBean(function, SharedPreUtil.getToken(), "mobile", mobile, "mobile_code", code));
    }

    @Override
    protected void onConfirmed(JsonObject reply) {
        if (callBack != null) {
            callBack.onCallBack(gson.fromJson(reply, ResponseBaseBean.class));
        }
    }
}
