/*
 * Builds a GET_REG_CODE request that needs no token. The mobile number is nested in TData and the
 * function constant goes to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 注册获取短信验证码请求参数
 */
public class GetRegCodeRequestBean extends RequestBaseBean {
    private TData data;

    public GetRegCodeRequestBean(String mobile) {
        super(NetConstans.GET_REG_CODE);
        this.data = new TData(mobile);
    }

    public TData getData() {
        return this.data;
    }

    public void setData(TData data) {
        this.data = data;
    }

    /**
     * Keeps the mobile number exactly as passed, with no format check.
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
