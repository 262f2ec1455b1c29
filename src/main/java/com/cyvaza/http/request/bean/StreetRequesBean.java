/*
 * Requests street data for one address id under GETSTREET, with the token sent alongside.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class StreetRequesBean extends RequestBaseBean {

    private Data data;
    private String token;

    /**
     * Non-static inner class, so an instance exists only inside an enclosing bean.
     */
    public class Data {
        /**
         * Package-private field, so classes in this package can reach it directly; its accessors
         * use camelCase names.
         */
        String address_id;

        public Data(String addressId) {
            this.address_id = addressId;
        }

        public String getAddressId() {
            return this.address_id;
        }

        public void setAddressId(String addressId) {
            this.address_id = addressId;
        }
    }

    public StreetRequesBean(String token, String addressId) {
        super(NetConstans.GETSTREET);
        this.token = token;
        this.data = new Data(addressId);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
