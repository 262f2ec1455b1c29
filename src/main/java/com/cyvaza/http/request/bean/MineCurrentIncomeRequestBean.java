/*
 * Builds a MINE_CURRENT_INCOME request that carries only a token. The function constant is handed
 * to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 我的活期收益请求参数
 */
public class MineCurrentIncomeRequestBean extends RequestBaseBean {
    private String token;

    public MineCurrentIncomeRequestBean(String token) {
        super(NetConstans.MINE_CURRENT_INCOME);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
