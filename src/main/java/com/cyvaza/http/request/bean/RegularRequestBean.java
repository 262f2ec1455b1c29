/*
 * Requests the REGULARMAIN listing for a token, with a page and an expired filter passed as
 * strings and held in TData.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class RegularRequestBean extends RequestBaseBean {

    private TData data;
    private String token;

    /**
     * Parameters arrive as (token, page, expired), and TData takes (page, expired) in that order
     * rather than in its field declaration order, which lists expired first.
     */
    public RegularRequestBean(String token, String page, String expired) {
        super(NetConstans.REGULARMAIN);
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
     * Static nested class, so callers can replace it through setData without an outer bean.
     */
    public static class TData {
        private String expired;
        private String page;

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
