/*
 * Carries a token and a TData of money and password, and passes the literal 10203 to the
 * superclass constructor.
 */
package com.cyvaza.http.request.bean;

public class MineRedeemRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    /**
     * money arrives as a String and is stored unparsed, so formatting such as "100.00" versus
     * "100" is left to the caller.
     */
    public MineRedeemRequestBean(String token, String money, String password) {
        super(10203);
        this.token = token;
        this.data = new TData(money, password);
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
     * TData also extends RequestBaseBean and repeats 10203 in its own superclass call, so both the
     * outer and the nested object hold that code.
     */
    public static class TData extends RequestBaseBean {
        private String money;
        private String password;

        public TData(String money, String password) {
            super(10203);
            this.money = money;
            this.password = password;
        }

        public String getMoney() {
            return this.money;
        }

        public String getPassword() {
            return this.password;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
