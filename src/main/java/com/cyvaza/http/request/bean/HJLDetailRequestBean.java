/*
 * Builds an HJL_DETAIL request that needs no token. The product id is nested in TData and the
 * function constant goes to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 合聚利产品详情请求参数
 */
public class HJLDetailRequestBean extends RequestBaseBean {
    private TData data;

    public HJLDetailRequestBean(String id) {
        super(NetConstans.HJL_DETAIL);
        this.data = new TData(id);
    }

    public TData getData() {
        return this.data;
    }

    public void setData(TData data) {
        this.data = data;
    }

    /**
     * The id is kept as a string, exactly as the caller gave it.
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
