/*
 * Builds an HJL_LIST request for one page. The caller supplies the page as a string, unlike
 * InversmentRequestBean, which converts an int.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 合聚利产品列表请求参数
 */
public class HJLListRequestBean extends RequestBaseBean {
    private TData data;

    public HJLListRequestBean(String page) {
        super(NetConstans.HJL_LIST);
        this.data = new TData(page);
    }

    public TData getData() {
        return this.data;
    }

    public void setData(TData data) {
        this.data = data;
    }

    /**
     * Holds the page number as text. For example, the second page is "2".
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
