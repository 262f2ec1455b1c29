/*
 * Sets a trading password for the TRADING_PASSWORD function, holding the token and an inner Data
 * with the password and its repeat.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class TradingRequesBean extends RequestBaseBean {

    private Data data;
    private String token;

    /**
     * Inner, non-static class tied to its enclosing bean; the outer class has no accessor for the
     * data field.
     */
    public class Data {
        private String password;
        private String password_r;

        public Data(String password, String passwordRepeat) {
            this.password = password;
            this.password_r = passwordRepeat;
        }

        /**
         * The accessor names are all lowercase after get and set, as in getpassword_r for
         * password_r.
         */
        public String getpassword() {
            return this.password;
        }

        public String getpassword_r() {
            return this.password_r;
        }

        public void setpassword(String password) {
            this.password = password;
        }

        public void setpassword_r(String passwordRepeat) {
            this.password_r = passwordRepeat;
        }
    }

    public TradingRequesBean(String token, String password, String passwordRepeat) {
        super(NetConstans.TRADING_PASSWORD);
        this.token = token;
        this.data = new Data(password, passwordRepeat);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
