/*
 * Fills in the code-dialog hooks for password recovery. setRequest supplies the mobile number and
 * a starting password_key. codeSent accepts a send reply only when its status is 1 and keeps any
 * fresh password_key from it. confirm submits CHECK_CODE with the typed code and the current key,
 * and onConfirmed hands the parsed reply and the newest key to the callback. onTimer saves the
 * mobile number and the remaining countdown through SharedPreUtil.
 */
package com.cyvaza.jr.dialog;

import android.app.Activity;
import android.view.View;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.google.gson.JsonObject;

/**
 * 找回登录密码：校验发到手机的验证码，成功时回调 password_key（重置密码时提交）
 */
public class SendFgPwSMSDialog extends SMSCodeDialog<SendFgPwSMSDialog> {

    private String mobile;
    private String passwordKey;
    private OnSelectCallBack callBack;

    public interface OnSelectCallBack {
        void onCallBack(ResponseBaseBean data, String passwordKey);
    }

    public SendFgPwSMSDialog(Activity activity, long millisInFuture) {
        super(activity, millisInFuture);
    }

    public SendFgPwSMSDialog setRequest(String mobile, String passwordKey) {
        this.mobile = mobile;
        this.passwordKey = passwordKey;
        return this;
    }

    public SendFgPwSMSDialog setPositiveButton(String text, View.OnClickListener listener, OnSelectCallBack callBack) {
        setPositive(text, listener);
        this.callBack = callBack;
        return this;
    }

    @Override
    protected boolean codeSent(JsonObject reply) {
        if (status(reply) != 1) {
            return false;
        }
        String key = dataString(reply, "password_key");
        if (key != null) {
            passwordKey = key;
        }
        return true;
    }

    @Override
    protected void onTimer(long left) {
        SharedPreUtil.phoneNum1(mobile);
        SharedPreUtil.countDown1(left);
    }

    @Override
    protected void confirm(String code) {
        submit(new CodeRequestBean(NetConstans.CHECK_CODE, null, "mobile", mobile, "mobile_code", code, "password_key", passwordKey));
    }

    @Override
    protected void onConfirmed(JsonObject reply) {
        // The key from the check reply wins; otherwise the key held since setRequest or the last
        // send is passed on.
        String key = dataString(reply, "password_key");
        if (callBack != null) {
            callBack.onCallBack(gson.fromJson(reply, ResponseBaseBean.class), key != null ? key : passwordKey);
        }
    }
}
