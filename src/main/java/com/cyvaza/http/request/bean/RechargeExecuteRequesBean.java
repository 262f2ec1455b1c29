/*
 * Holds a token and a nested Data with amount, order and code, and passes the literal 10212 to the
 * superclass constructor. Data is built once in the constructor, and no outer getter or setter
 * reaches it.
 */
package com.cyvaza.http.request.bean;

public class RechargeExecuteRequesBean extends RequestBaseBean {
    private String token;
    private Data data;

    /**
     * The code parameter is a request value stored in Data, separate from the number 10212 given
     * to the superclass.
     */
    public RechargeExecuteRequesBean(String token, String amount, String order, String code) {
        super(10212);
        this.token = token;
        this.data = new Data(amount, order, code);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Non-static inner class, so each Data references its enclosing RechargeExecuteRequesBean.
     */
    public class Data {
        private String amount;
        private String order;
        private String code;

        public Data(String amount, String order, String code) {
            this.amount = amount;
            this.order = order;
            this.code = code;
        }

        public String getAmount() {
            return this.amount;
        }

        public String getCode() {
            return this.code;
        }

        public String getOrder() {
            return this.order;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }
}
