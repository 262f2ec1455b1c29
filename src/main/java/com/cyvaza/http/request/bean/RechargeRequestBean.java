/*
 * Builds a RECHARGE request with the token as its only field. The function constant goes to
 * RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 充值页面信息请求参数
 */
public class RechargeRequestBean extends RequestBaseBean {
    private String token;

    public RechargeRequestBean(String token) {
        super(NetConstans.RECHARGE);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
