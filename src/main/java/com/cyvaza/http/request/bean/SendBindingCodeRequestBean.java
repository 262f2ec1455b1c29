/*
 * Builds a SEND_BINDING_CODE request from a token and the mobile number that should receive the
 * code. The token stays at the top level and the number is nested in TData.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 绑定手机号发送验证码请求参数
 */
public class SendBindingCodeRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    public SendBindingCodeRequestBean(String token, String mobile) {
        super(NetConstans.SEND_BINDING_CODE);
        this.token = token;
        this.data = new TData(mobile);
    }

    public TData getData() {
        return this.data;
    }

    public String getToken() {
        return this.token;
    }

    public void setData(TData data) {
        this.data = data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Holds only the mobile number, stored exactly as passed, with no format check. setData on the
     * outer bean replaces the whole object.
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
