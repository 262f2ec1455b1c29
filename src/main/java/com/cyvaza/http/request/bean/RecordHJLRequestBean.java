/*
 * Requests a product's records by page. The caller supplies the superclass code instead of it
 * being fixed here, and there is no token field.
 */
package com.cyvaza.http.request.bean;

/**
 * 活期理的交易记录
 */
public class RecordHJLRequestBean extends RequestBaseBean {
    private TData data;

    /**
     * The caller's code goes straight to the superclass. pId becomes product_id and page follows
     * it, so TData's arguments keep this constructor's order after the leading code.
     */
    public RecordHJLRequestBean(int code, String pId, String page) {
        super(code);
        data = new TData(pId, page);
    }

    public TData getData() {
        return data;
    }

    public void setData(TData data) {
        this.data = data;
    }

    /**
     * Non-static inner class tied to its enclosing request instance.
     */
    public class TData {
        private String product_id;
        private String page;

        public TData(String product_id, String page) {
            this.product_id = product_id;
            this.page = page;
        }

        public String getPage() {
            return page;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
    }
}
