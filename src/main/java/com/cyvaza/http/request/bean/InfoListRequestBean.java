/*
 * Wraps a token and a TData of page and status, and passes the literal 10208 to the superclass
 * constructor.
 */
package com.cyvaza.http.request.bean;

public class InfoListRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    /**
     * page and status are held as Strings and are not checked here, so null or non-numeric values
     * are stored as given.
     */
    public InfoListRequestBean(String token, String page, String status) {
        super(10208);
        this.token = token;
        this.data = new TData(page, status);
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
     * TData also extends RequestBaseBean and passes the same 10208, so the nested object carries
     * its own copy of that code alongside page and status.
     */
    public static class TData extends RequestBaseBean {
        private String page;
        private String status;

        public TData(String page, String status) {
            super(10208);
            this.page = page;
            this.status = status;
        }

        public String getPage() {
            return this.page;
        }

        public String getStatus() {
            return this.status;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
