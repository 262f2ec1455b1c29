/*
 * Builds a ZL_INFO request whose only field is the token. The constructor passes the function
 * constant to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 增利计划详情请求参数（token 用于查询个人额度）
 */
public class ZLInfoRequestBean extends RequestBaseBean {
    private String token;

    public ZLInfoRequestBean(String token) {
        super(NetConstans.ZL_INFO);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
