/*
 * Packages a token with a nested Data of product_type and product_id, and passes
 * NetConstans.GETINVESTREQUSETBEAN to the superclass constructor. The constructor's parameters
 * follow the same order as Data's fields, so the arguments pass straight through.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class GetInvestmentRequestBean extends RequestBaseBean {
    private String token;
    private Data data;

    public GetInvestmentRequestBean(String token, String product_type, String product_id) {
        super(NetConstans.GETINVESTREQUSETBEAN);
        this.token = token;
        this.data = new Data(product_type, product_id);
    }

    /**
     * Returns the live nested object, so changes made through its setters affect this request.
     */
    public Data getData() {
        return this.data;
    }

    public String getToken() {
        return this.token;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Data is itself a RequestBaseBean built with the superclass no-argument constructor. As a
     * non-static inner class, it is package-visible and tied to its enclosing request instance.
     */
    class Data extends RequestBaseBean {
        String product_type;
        String product_id;

        public Data(String product_type, String product_id) {
            super();
            this.product_type = product_type;
            this.product_id = product_id;
        }

        public String getProduct_id() {
            return this.product_id;
        }

        public String getProduct_type() {
            return this.product_type;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

    }

}
