/*
 * Carries a token and a Data of amount and password, and passes NetConstans.GETRECHARGE_SMS to the
 * superclass constructor. getData returns the live nested object, so edits made through its
 * setters change this request.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class RechargeSMSRequestBean extends RequestBaseBean {
    private String token;
    private Data data;

    public RechargeSMSRequestBean(String token, String amount, String password) {
        super(NetConstans.GETRECHARGE_SMS);
        this.token = token;
        this.data = new Data(amount, password);
    }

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
     * Non-static inner class, so a Data created outside this class must come through an instance,
     * for example request.new Data(amount, password), before it can be given to setData.
     */
    public class Data {
        private String amount;
        private String password;

        public Data(String amount, String password) {
            this.amount = amount;
            this.password = password;
        }

        public String getAmount() {
            return this.amount;
        }

        public String getPassword() {
            return this.password;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setPassword(String password) {
            this.password = password;
        }

    }

}
