/*
 * Asks for a bank-binding mobile code under MOBLIE_CODE_BANK, carrying the token, with the mobile
 * number and bank id held in TData.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class SendBindingBankCodeRequestBean extends RequestBaseBean {

    private TData data;
    private String token;

    /**
     * The outer order is (token, mobile, bankId) and TData takes (mobile, bankId); both are
     * Strings, so a swap compiles silently.
     */
    public SendBindingBankCodeRequestBean(String token, String mobile, String bankId) {
        super(NetConstans.MOBLIE_CODE_BANK);
        this.token = token;
        this.data = new TData(mobile, bankId);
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

    public static class TData {
        /**
         * Unlike the snake_case fields in the sibling beans, this field is named bankId.
         */
        private String bankId;
        private String mobile;

        public TData(String mobile, String bankId) {
            this.mobile = mobile;
            this.bankId = bankId;
        }

        public String getBankId() {
            return this.bankId;
        }

        public String getMobile() {
            return this.mobile;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
