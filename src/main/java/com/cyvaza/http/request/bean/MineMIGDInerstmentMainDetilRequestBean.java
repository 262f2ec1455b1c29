/*
 * Builds a MINE_MIGD_INVERSTMENT_MAIN_DETIL request that holds only a token. The function constant
 * is passed to RequestBaseBean by the constructor.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 我的增利计划汇总请求参数
 */
public class MineMIGDInerstmentMainDetilRequestBean extends RequestBaseBean {
    private String token;

    public MineMIGDInerstmentMainDetilRequestBean(String token) {
        super(NetConstans.MINE_MIGD_INVERSTMENT_MAIN_DETIL);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
