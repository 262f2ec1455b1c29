/*
 * Builds a request with a token and a TData holding product_id and, optionally, product_type. Both
 * constructors pass NetConstans.IsAuth to the superclass constructor. They differ only in whether
 * product_type is supplied.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class IsAuthRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    /**
     * Here product_id comes before product_type, the reverse of the order
     * GetInvestmentRequestBean's constructor uses, so take care when moving calls between the two.
     */
    public IsAuthRequestBean(String token,String product_id, String product_type) {
        super(NetConstans.IsAuth);
        this.token = token;
        this.data = new TData(product_id,product_type);
    }
    /**
     * With this overload product_type stays null in TData, so anything reading getProduct_type
     * must handle null.
     */
    public IsAuthRequestBean(String token,String product_id) {
        super(NetConstans.IsAuth);
        this.token = token;
        this.data = new TData(product_id);
    }

    public TData getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public void setData(TData data) {
        this.data = data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class TData{
        private String product_id;
        private String product_type;

        /**
         * Leaves product_type at its default of null.
         */
        public TData(String product_id) {
            this.product_id = product_id;
        }

        public TData(String product_id, String product_type) {
            this.product_id = product_id;
            this.product_type = product_type;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }
    }
}
