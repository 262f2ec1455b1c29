/*
 * Sends a product id and an amount with the token under the yhq function code, the same code
 * SuellyYhqRequestBean uses; this version leaves out the product type.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class YhqRequestBean extends RequestBaseBean {

    private TData data;
    private String token;

    public static class TData {
        private String amount;
        private String product_id;

        /**
         * The no-argument constructor leaves both fields null, so the values must come from the
         * setters.
         */
        public TData() {
        }

        public TData(String productId, String amount) {
            this.product_id = productId;
            this.amount = amount;
        }

        public String getAmount() {
            return this.amount;
        }

        public String getProduct_id() {
            return this.product_id;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setProduct_id(String productId) {
            this.product_id = productId;
        }
    }

    /**
     * Arguments go to TData as (productId, amount); both are Strings, so swapping them still
     * compiles.
     */
    public YhqRequestBean(String token, String productId, String amount) {
        super(NetConstans.yhq);
        this.token = token;
        this.data = new TData(productId, amount);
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
}
