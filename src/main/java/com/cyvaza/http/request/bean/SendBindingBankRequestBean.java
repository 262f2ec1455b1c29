/*
 * Completes a bank-card binding under AUTH_BINDCARDYEE. It carries a mobile code, an order number,
 * the bank id and the mobile number, along with the session token. The constructor forwards the
 * four strings to TData, whose getters and setters expose each one.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class SendBindingBankRequestBean extends RequestBaseBean {

    private TData data;
    private String token;

    /**
     * Arguments go to TData as (mobileCode, orderNo, bankId, mobile), in the same order as here
     * minus the token; all four are Strings, so their positions are not type-checked.
     */
    public SendBindingBankRequestBean(String token, String mobileCode, String orderNo, String bankId, String mobile) {
        super(NetConstans.AUTH_BINDCARDYEE);
        this.token = token;
        this.data = new TData(mobileCode, orderNo, bankId, mobile);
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
         * bankId keeps camelCase while mobile_code and order_no use underscores.
         */
        private String bankId;
        private String mobile;
        private String mobile_code;
        private String order_no;

        public TData(String mobileCode, String orderNo, String bankId, String mobile) {
            this.mobile = mobile;
            this.mobile_code = mobileCode;
            this.bankId = bankId;
            this.order_no = orderNo;
        }

        public String getBankId() {
            return this.bankId;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getMobile_code() {
            return this.mobile_code;
        }

        public String getOrder_no() {
            return this.order_no;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMobile_code(String mobileCode) {
            this.mobile_code = mobileCode;
        }

        public void setOrder_no(String orderNo) {
            this.order_no = orderNo;
        }
    }
}
