/*
 * Collects the SMS code for registration and submits it as a RegisRequestBean, with the mobile,
 * password, sex, device and channel values from setRequest. The confirmed reply is parsed as
 * LoginResponseBean for the callback. Unlike the other code dialogs, the caller passes in the
 * countdown length, and each onTimer value is written to SharedPreUtil.countDown.
 */
package com.cyvaza.jr.dialog;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.cyvaza.http.request.bean.RegisRequestBean;
import com.cyvaza.http.response.bean.LoginResponseBean;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.google.gson.JsonObject;

/**
 * 注册：输入短信验证码后提交注册（RegisRequestBean），成功时回调登录结果
 */
public class SendRegSMSDialog extends SMSCodeDialog<SendRegSMSDialog> {

    private String mobile, pwd, sex, channelId, registrationId, devName, version;
    private OnSelectCallBack callBack;

    public interface OnSelectCallBack {
        void onCallBack(LoginResponseBean bean);
    }

    /**
     * millisInFuture sets the countdown length instead of the DEFAULT_MILLIS used by the sibling
     * dialogs.
     */
    public SendRegSMSDialog(Activity activity, long millisInFuture) {
        super(activity, millisInFuture);
    }

    public SendRegSMSDialog setRequest(String mobile, String pwd, String sex, String channelId,
                                       String registrationId, String devName, String version) {
        this.mobile = mobile;
        this.pwd = pwd;
        this.sex = sex;
        this.channelId = channelId;
        this.registrationId = registrationId;
        this.devName = devName;
        this.version = version;
        return this;
    }

    public SendRegSMSDialog setPositiveButton(String text, View.OnClickListener listener, OnSelectCallBack callBack) {
        setPositive(text, listener);
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onTimer(long left) {
        // Stores the remaining time from each onTimer call through SharedPreUtil.countDown.
        SharedPreUtil.countDown(left);
    }

    @Override
    protected void confirm(String code) {
        // 别名与登录时一样用 registration_id，设备类型 "1" 为 Android
        submit(new RegisRequestBean(mobile, code, pwd, sex, devName, registrationId, channelId, "1",
                Build.VERSION.RELEASE, registrationId, version));
    }

    @Override
    protected void onConfirmed(JsonObject reply) {
        if (callBack != null) {
            callBack.onCallBack(gson.fromJson(reply, LoginResponseBean.class));
        }
    }
}
