/*
 * Builds a REGULAR_MAIN_DETIL request that carries only a token. The constructor passes the
 * function constant to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 我的定期汇总请求参数
 */
public class RegularMainDetilRequestBean extends RequestBaseBean {
    private String token;

    public RegularMainDetilRequestBean(String token) {
        super(NetConstans.REGULAR_MAIN_DETIL);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
