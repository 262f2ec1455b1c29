/*
 * Carries a token plus a page and status pair for the fixed MY_RECORD function, all held as
 * strings.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class RecordMineRequestBaseBean extends RequestBaseBean {

    private Data data;
    private String token;

    /**
     * Data is an inner, non-static class, so each instance keeps a reference to its enclosing bean
     * and can only be created through one, as the constructor does here.
     */
    public class Data {
        private String page;
        private String status;

        public Data(String page, String status) {
            this.page = page;
            this.status = status;
        }

        public String getPage() {
            return page;
        }

        public String getStatus() {
            return status;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public RecordMineRequestBaseBean(String token, String page,
                                     String status) {
        super(NetConstans.MY_RECORD);
        this.token = token;
        // No getter or setter exposes the data field, so page and status are set only here.
        this.data = new Data(page, status);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
