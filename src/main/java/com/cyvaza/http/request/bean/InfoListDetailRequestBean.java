/*
 * Builds an INFO_LIST_DETAIL request that pairs the token with one message id, iid, nested in
 * TData. The function constant goes to RequestBaseBean.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 消息详情（标记已读）请求参数
 */
public class InfoListDetailRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    public InfoListDetailRequestBean(String token, String iid) {
        super(NetConstans.INFO_LIST_DETAIL);
        this.token = token;
        this.data = new TData(iid);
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
     * Holds a single iid. Marking several messages needs one request per id.
     */
    public static class TData {
        private String iid;

        public TData(String iid) {
            this.iid = iid;
        }

        public String getIid() {
            return this.iid;
        }

        public void setIid(String iid) {
            this.iid = iid;
        }
    }
}
