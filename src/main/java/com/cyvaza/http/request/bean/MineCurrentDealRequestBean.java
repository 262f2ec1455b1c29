/*
 * Builds a MINE_CURRENT_DEAL request from a token and a page string. The token stays at the top
 * level and the page is nested in TData.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 我的活期交易记录请求参数
 */
public class MineCurrentDealRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    public MineCurrentDealRequestBean(String token, String page) {
        super(NetConstans.MINE_CURRENT_DEAL);
        this.token = token;
        this.data = new TData(page);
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
     * The page stays a string as given, for example "1" for the first page. No range check is made
     * here.
     */
    public static class TData {
        private String page;

        public TData(String page) {
            this.page = page;
        }

        public String getPage() {
            return this.page;
        }

        public void setPage(String page) {
            this.page = page;
        }
    }
}
