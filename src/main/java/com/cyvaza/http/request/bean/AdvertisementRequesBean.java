/*
 * Builds an ADVERTISEMENT request. The function constant goes to RequestBaseBean, the token stays
 * at the top level, and the type value is nested inside a TData object rather than placed beside
 * the token.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 理财首页广告活动入口请求参数
 */
public class AdvertisementRequesBean extends RequestBaseBean {
    private String token;
    private TData data;

    public AdvertisementRequesBean(String token, String type) {
        super(NetConstans.ADVERTISEMENT);
        this.token = token;
        this.data = new TData(type);
    }

    public TData getData() {
        return this.data;
    }

    public String getToken() {
        return this.token;
    }

    public void setData(TData data) {
        this.data = data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Holds only the type value. setData on the outer bean replaces this whole object.
     */
    public static class TData {
        private String type;

        public TData(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
