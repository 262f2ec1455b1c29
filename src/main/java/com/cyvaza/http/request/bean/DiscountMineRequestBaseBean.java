/*
 * Builds a request object carrying a token and a nested Data holding page and status, and passes
 * NetConstans.MY_DISCOUNT to the superclass constructor. The constructor creates Data itself, and
 * the class offers no getter or setter for it, so outside code can only set page and status
 * through this constructor.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class DiscountMineRequestBaseBean extends RequestBaseBean {
    private String token;
    private Data data;

    public DiscountMineRequestBaseBean(String token, String page, String status) {
        super(NetConstans.MY_DISCOUNT);
        this.token = token;
        this.data = new Data(page, status);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Data is a non-static inner class, so each Data keeps a reference to the
     * DiscountMineRequestBaseBean that created it.
     */
    public class Data {
        private String page;
        private String status;

        public Data(String page, String status) {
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
