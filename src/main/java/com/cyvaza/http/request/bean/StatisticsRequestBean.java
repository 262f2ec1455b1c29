/*
 * Builds a STATISTICS request from a session id and an rs value. There are two constructors: one
 * also takes a token, and the other leaves the token null for use before login. Both place
 * sessionid and rs together in TData.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 推送统计请求参数（未登录时不带token）
 */
public class StatisticsRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    public StatisticsRequestBean(String token, String sessionid, String rs) {
        super(NetConstans.STATISTICS);
        this.token = token;
        this.data = new TData(sessionid, rs);
    }

    /**
     * Sets only data, so token stays null unless setToken is called afterwards.
     */
    public StatisticsRequestBean(String sessionid, String rs) {
        super(NetConstans.STATISTICS);
        this.data = new TData(sessionid, rs);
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
     * Groups sessionid and rs, which are stored as given.
     */
    public static class TData {
        private String sessionid;
        private String rs;

        /**
         * The order matters: sessionid comes first and rs second, the same as in both outer
         * constructors. Because both are Strings, swapping them still compiles.
         */
        public TData(String sessionid, String rs) {
            this.sessionid = sessionid;
            this.rs = rs;
        }

        public String getRs() {
            return this.rs;
        }

        public String getSessionid() {
            return this.sessionid;
        }

        public void setRs(String rs) {
            this.rs = rs;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }
    }
}
