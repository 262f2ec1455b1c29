/*
 * Generic token-only request. Unlike the other beans, the caller chooses the function number,
 * which is passed unchanged to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

/**
 * 只带token的请求参数，功能号由调用方给出
 */
public class TokenRequestBean extends RequestBaseBean {
    private String token;

    public TokenRequestBean(Integer function, String token) {
        super(function);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
