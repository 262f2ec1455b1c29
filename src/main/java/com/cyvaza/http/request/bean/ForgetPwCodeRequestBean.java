/*
 * Builds a FORGET_PW_CODE request without a token field. Only the mobile number is sent, nested in
 * TData, along with the function constant passed to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 忘记密码获取验证码请求参数
 */
public class ForgetPwCodeRequestBean extends RequestBaseBean {
    private TData data;

    public ForgetPwCodeRequestBean(String mobile) {
        super(NetConstans.FORGET_PW_CODE);
        this.data = new TData(mobile);
    }

    public TData getData() {
        return this.data;
    }

    public void setData(TData data) {
        this.data = data;
    }

    /**
     * Wraps the mobile number as given, without any format check.
     */
    public static class TData {
        private String mobile;

        public TData(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return this.mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
