/*
 * Builds a SAFETY request with only the token. The constructor gives the function constant to
 * RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 安全中心信息请求参数
 */
public class SafetyRequesBean extends RequestBaseBean {
    private String token;

    public SafetyRequesBean(String token) {
        super(NetConstans.SAFETY);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
