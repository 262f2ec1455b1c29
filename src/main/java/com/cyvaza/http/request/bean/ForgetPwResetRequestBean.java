/*
 * Carries the three values for a password reset, mobile, password and password_key, in a nested
 * TData, and passes NetConstans.PWDRESET to the superclass constructor. Unlike most requests
 * beside it, it has no token field. getData and setData give direct access to the nested object,
 * so callers can swap or edit it after construction.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class ForgetPwResetRequestBean extends RequestBaseBean {
    private TData data;

    /**
     * All three parameters are Strings stored by position, so callers must keep the mobile,
     * password, password_key order.
     */
    public ForgetPwResetRequestBean(String mobile, String password, String password_key) {
        super(NetConstans.PWDRESET);
        this.data = new TData(mobile, password, password_key);
    }

    public TData getData() {
        return data;
    }

    public void setData(TData data) {
        this.data = data;
    }

    /**
     * Static nested class, so a TData can be built on its own and handed to setData without an
     * enclosing request.
     */
    public static class TData {
        private String mobile;
        private String password;
        private String password_key;

        public TData(String mobile, String password, String password_key) {
            this.mobile = mobile;
            this.password = password;
            this.password_key = password_key;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public String getPassword_key() {
            return password_key;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPassword_key(String password_key) {
            this.password_key = password_key;
        }

    }
}
