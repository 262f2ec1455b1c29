/*
 * Builds a ZERO_GOODS_DETAIL request from a token and a goods id. The token stays at the top level
 * and the id is nested in TData.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 0元送商品详情请求参数
 */
public class ZeroGoodsDetailRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    public ZeroGoodsDetailRequestBean(String token, String id) {
        super(NetConstans.ZERO_GOODS_DETAIL);
        this.token = token;
        this.data = new TData(id);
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
     * Holds the goods id as a string, exactly as given. setData on the outer bean replaces the
     * whole object.
     */
    public static class TData {
        private String id;

        public TData(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
