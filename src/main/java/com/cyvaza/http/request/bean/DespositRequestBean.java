/*
 * Builds a DESPOSIT_INFO request that holds only a token, which has neither a getter nor a setter.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 提现信息请求参数（回复 DespositResponseBean）
 */
public class DespositRequestBean extends RequestBaseBean {
    private String token;

    public DespositRequestBean(String token) {
        super(NetConstans.DESPOSIT_INFO);
        this.token = token;
    }
}
