/*
 * Builds an INVERSMENT_LIST request for one page without a token. The caller passes an int, which
 * the constructor turns into the string that TData stores.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 项目直投产品列表请求参数
 */
public class InversmentRequestBean extends RequestBaseBean {
    private TData data;

    public InversmentRequestBean(int page) {
        super(NetConstans.INVERSMENT_LIST);
        // String concatenation turns the int into text, so 3 becomes "3". A negative page such as
        // -1 passes through as "-1" unchecked.
        this.data = new TData("" + page);
    }

    public TData getData() {
        return this.data;
    }

    public void setData(TData data) {
        this.data = data;
    }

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
