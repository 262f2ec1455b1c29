/*
 * Packs a token with a nested Data of device_name, avoid_disturb and not_receive, and passes
 * NetConstans.PHONE_CODE to the superclass constructor. Data is created only by the constructor,
 * and the outer class exposes accessors for the token alone.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class PhoneCodeRequesBean extends RequestBaseBean {
    private String token;
    private Data data;

    /**
     * The three Data values are Strings placed by position after the token. Swapping avoid_disturb
     * and not_receive still compiles, so callers must keep this order.
     */
    public PhoneCodeRequesBean(String token, String device_name, String avoid_disturb, String not_receive) {
        super(NetConstans.PHONE_CODE);
        this.token = token;
        this.data = new Data(device_name, avoid_disturb, not_receive);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Non-static inner class with package-private fields, so its getters and setters are its only
     * public access.
     */
    public class Data {
        String device_name;
        String avoid_disturb;
        String not_receive;

        public Data(String device_name, String avoid_disturb, String not_receive) {
            this.device_name = device_name;
            this.avoid_disturb = avoid_disturb;
            this.not_receive = not_receive;
        }

        public String getAvoid_disturb() {
            return avoid_disturb;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getNot_receive() {
            return not_receive;
        }

        public void setAvoid_disturb(String avoid_disturb) {
            this.avoid_disturb = avoid_disturb;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public void setNot_receive(String not_receive) {
            this.not_receive = not_receive;
        }

    }
}
