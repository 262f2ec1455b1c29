/*
 * Builds an AUTO_LOGIN request that carries only the current token. The function constant goes to
 * RequestBaseBean and the token is stored exactly as given.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 自动登录（刷新token）请求参数
 */
public class AutoLoginRequestBean extends RequestBaseBean {
    private String token;

    public AutoLoginRequestBean(String token) {
        super(NetConstans.AUTO_LOGIN);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
