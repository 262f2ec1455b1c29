/*
 * Parameters for the AUTH_INFO function. The constructor passes that constant to RequestBaseBean
 * and keeps the caller's token, with no other data.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 查询实名认证信息请求参数
 */
public class AuthRequestBean extends RequestBaseBean {
    private String token;

    public AuthRequestBean(String token) {
        super(NetConstans.AUTH_INFO);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
