/*
 * Builds a MY_PROPERTY request holding only a token. The function constant goes to
 * RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 我的资产请求参数
 */
public class MyPropertyRequesBean extends RequestBaseBean {
    private String token;

    public MyPropertyRequesBean(String token) {
        super(NetConstans.MY_PROPERTY);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
