/*
 * Builds a MINE_INVERSTMENT_MAIN_DETIL request whose only field is the token. The constructor
 * passes the function constant to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 我的项目直投汇总请求参数
 */
public class MineInerstmentMainDetilRequestBean extends RequestBaseBean {
    private String token;

    public MineInerstmentMainDetilRequestBean(String token) {
        super(NetConstans.MINE_INVERSTMENT_MAIN_DETIL);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
