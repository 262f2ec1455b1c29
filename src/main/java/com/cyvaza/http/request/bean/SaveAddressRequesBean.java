/*
 * Builds a SAVE_ADDRESS request. The token sits at the top level and the seven address parts are
 * copied into one TData. Every part is a String and is passed on by position, so the outer
 * constructor and the TData constructor must keep the same order.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 保存收货地址请求参数
 */
public class SaveAddressRequesBean extends RequestBaseBean {
    private String token;
    private TData data;

    /**
     * Arguments go straight to TData in the same order: name, mobile, province, city, area,
     * street, address.
     */
    public SaveAddressRequesBean(String token, String name, String mobile, String province, String city, String area, String street, String address) {
        super(NetConstans.SAVE_ADDRESS);
        this.token = token;
        this.data = new TData(name, mobile, province, city, area, street, address);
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
     * Each part is stored as given, with no check for null or empty text. Any single part can be
     * replaced later through its setter without rebuilding the bean.
     */
    public static class TData {
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String street;
        private String address;

        /**
         * Because all seven parameters are Strings, swapping two of them, for example city and
         * area, still compiles and sends the values under the wrong fields.
         */
        public TData(String name, String mobile, String province, String city, String area, String street, String address) {
            this.name = name;
            this.mobile = mobile;
            this.province = province;
            this.city = city;
            this.area = area;
            this.street = street;
            this.address = address;
        }

        public String getName() {
            return this.name;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getProvince() {
            return this.province;
        }

        public String getCity() {
            return this.city;
        }

        public String getArea() {
            return this.area;
        }

        public String getStreet() {
            return this.street;
        }

        public String getAddress() {
            return this.address;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
