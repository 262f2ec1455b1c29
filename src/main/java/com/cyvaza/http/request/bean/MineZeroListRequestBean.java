/*
 * Requests a paged list with a token and a TData of page and expired, and passes the literal 10809
 * to the superclass constructor. Unlike MineHJLListRequestBean, it uses a number here rather than
 * a NetConstans field.
 */
package com.cyvaza.http.request.bean;

import java.io.Serializable;

/**
 * 我的零钱列表请求参数
 */
public class MineZeroListRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    public MineZeroListRequestBean(String token, String page, String expired) {
        super(10809);
        this.token = token;
        this.data = new TData(page, expired);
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
     * Non-static inner class implementing Serializable. Each TData holds a hidden reference to the
     * MineZeroListRequestBean that built it.
     */
    public class TData implements Serializable {
        private String page;
        private String expired;

        public TData(String page, String expired) {
            this.page = page;
            this.expired = expired;
        }

        public String getExpired() {
            return this.expired;
        }

        public String getPage() {
            return this.page;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public void setPage(String page) {
            this.page = page;
        }
    }
}
