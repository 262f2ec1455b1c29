/*
 * Builds a paged investment-record query for one product: the caller supplies the function code,
 * and the constructor wraps the page number and product id in a nested TData.
 */
package com.cyvaza.http.request.bean;

public class RecordInvestRequestBean extends RequestBaseBean{

    private TData data;

    /**
     * Unlike the sibling beans, the function code comes from the caller rather than a fixed
     * constant, and the int autoboxes into the base class's Integer.
     */
    public RecordInvestRequestBean(int function, int page, String productId) {
        super(function);
        this.data = new TData(page, productId);
    }

    public TData getData() {
        return this.data;
    }

    public void setData(TData data) {
        this.data = data;
    }

    public static class TData {
        private int page;
        private String product_id;

        public TData(int page, String productId) {
            this.page = page;
            this.product_id = productId;
        }

        public int getPage() {
            return this.page;
        }

        public String getProduct_id() {
            return this.product_id;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setProduct_id(String productId) {
            this.product_id = productId;
        }
    }
}
