/*
 * Builds a MINE_HJL_MAIN request holding only a token. The function constant is given to
 * RequestBaseBean in the constructor.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 我的合聚利汇总请求参数
 */
public class MineHJLMainRequestBean extends RequestBaseBean {
    private String token;

    public MineHJLMainRequestBean(String token) {
        super(NetConstans.MINE_HJL_MAIN);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
