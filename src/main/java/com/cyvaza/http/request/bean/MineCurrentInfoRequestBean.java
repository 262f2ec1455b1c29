/*
 * Builds a MINE_CURRENT_INFO request holding just the token. The constructor passes the function
 * constant to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 我的活期资产请求参数
 */
public class MineCurrentInfoRequestBean extends RequestBaseBean {
    private String token;

    public MineCurrentInfoRequestBean(String token) {
        super(NetConstans.MINE_CURRENT_INFO);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
