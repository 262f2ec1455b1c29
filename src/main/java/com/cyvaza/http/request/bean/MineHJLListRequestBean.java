/*
 * Holds a token and a TData of page and expired, and passes NetConstans.MINEHJLLIST to the
 * superclass constructor. Its shape matches MineInverstmentRequestBean and
 * MineZeroListRequestBean; only the code passed upward and the nesting style of TData differ.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;
import java.io.Serializable;

/**
 * 我的活期理列表请求参数
 */
public class MineHJLListRequestBean extends RequestBaseBean {
    private String token;
    private TData data;

    public MineHJLListRequestBean(String token, String page, String expired) {
        super(NetConstans.MINEHJLLIST);
        this.token = token;
        this.data = new TData(page, expired);
    }

    public TData getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public void setData(TData data) {
        this.data = data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * TData is a non-static inner class marked Serializable, so each instance also references the
     * enclosing MineHJLListRequestBean.
     */
    public class TData implements Serializable {
        private String page;
        private String expired;

        public TData(String page, String expired) {
            this.page = page;
            this.expired = expired;
        }

        public String getExpired() {
            return expired;
        }

        public String getPage() {
            return page;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public void setPage(String page) {
            this.page = page;
        }
    }
}
