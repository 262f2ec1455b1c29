/*
 * Parameters for the BALANCE function. It carries only a token, and the constructor passes the
 * function constant on to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 账户余额请求参数
 */
public class BalanceRequestBean extends RequestBaseBean {
    private String token;

    public BalanceRequestBean(String token) {
        super(NetConstans.BALANCE);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
