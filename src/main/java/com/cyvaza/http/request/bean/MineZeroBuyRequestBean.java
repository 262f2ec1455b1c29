/*
 * Builds a MINE_ZERO_BUY request carrying only the token. The constructor hands the function
 * constant to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 我的0元送汇总请求参数
 */
public class MineZeroBuyRequestBean extends RequestBaseBean {
    private String token;

    public MineZeroBuyRequestBean(String token) {
        super(NetConstans.MINE_ZERO_BUY);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
