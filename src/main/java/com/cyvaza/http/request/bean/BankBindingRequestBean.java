/*
 * Builds a BANK_BINDING request that holds the caller's token alone. The function constant is
 * passed to RequestBaseBean by the constructor.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 已绑定银行卡信息请求参数
 */
public class BankBindingRequestBean extends RequestBaseBean {
    private String token;

    public BankBindingRequestBean(String token) {
        super(NetConstans.BANK_BINDING);
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
