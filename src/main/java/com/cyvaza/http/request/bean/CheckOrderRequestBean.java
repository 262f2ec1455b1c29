/*
 * Builds a CHECK_ORDER request from a token, an amount and an order identifier. The constructor's
 * money argument is stored under the TData field named amount, and both values are kept as
 * strings.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 充值订单查询请求参数
 */
public class CheckOrderRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    public CheckOrderRequestBean(String token, String money, String order) {
        super(NetConstans.CHECK_ORDER);
        this.token = token;
        this.data = new TData(money, order);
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
     * Values are stored without parsing or checks. For example, new CheckOrderRequestBean(token,
     * "100", id) gives data.amount "100" and data.order id.
     */
    public static class TData {
        private String amount;
        private String order;

        public TData(String amount, String order) {
            this.amount = amount;
            this.order = order;
        }

        public String getAmount() {
            return this.amount;
        }

        public String getOrder() {
            return this.order;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }
}
