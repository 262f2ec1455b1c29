/*
 * Builds a request under the same yhq function code as YhqRequestBean, adding a product type to
 * the product id and amount. The constructor passes all three values to TData, which holds them as
 * strings.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class SuellyYhqRequestBean extends RequestBaseBean {

    private TData data;
    private String token;

    /**
     * The parameter order (productId, amount, productType) carries into TData unchanged, and all
     * three are Strings.
     */
    public SuellyYhqRequestBean(String token, String productId, String amount, String productType) {
        super(NetConstans.yhq);
        this.token = token;
        this.data = new TData(productId, amount, productType);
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
     * Static nested class, so a TData built with either constructor can be passed to setData.
     */
    public static class TData {
        private String amount;
        private String product_id;
        private String product_type;

        /**
         * This constructor sets only product_type; product_id and amount stay null until their
         * setters are called.
         */
        public TData(String productType) {
            this.product_type = productType;
        }

        public TData(String productId, String amount, String productType) {
            this.product_id = productId;
            this.amount = amount;
            this.product_type = productType;
        }

        public String getAmount() {
            return this.amount;
        }

        public String getProduct_id() {
            return this.product_id;
        }

        public String getProduct_type() {
            return this.product_type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setProduct_id(String productId) {
            this.product_id = productId;
        }

        public void setProduct_type(String productType) {
            this.product_type = productType;
        }
    }
}
