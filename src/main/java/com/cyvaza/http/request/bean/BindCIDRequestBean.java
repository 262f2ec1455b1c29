/*
 * Builds a BIND_CID request. The token stays at the top level while cid and type are grouped in a
 * TData. Neither class has setters, so all values are fixed when the bean is constructed.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 推送 clientid 绑定到 token 的用户（type "1"）或解绑（type "0"）的请求参数
 */
public class BindCIDRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    public BindCIDRequestBean(String token, String cid, String type) {
        super(NetConstans.BIND_CID);
        this.token = token;
        this.data = new TData(cid, type);
    }

    public static class TData {
        private String cid;
        private String type;

        public TData(String cid, String type) {
            this.cid = cid;
            this.type = type;
        }
    }
}
