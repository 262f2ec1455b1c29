/*
 * Holds a token and a static nested TData of product id, amount, password and coupon id. It passes
 * the literal 10504 to the RequestBaseBean constructor instead of a NetConstans value.
 */
package com.cyvaza.http.request.bean;

public class BuyZTRequestBean extends RequestBaseBean {

	private TData data;
	private String token;

	public BuyZTRequestBean(String product_id, String amount, String password,
			String coupon_id, String token) {
		super(10504);
		// data is built before token is set. The two are independent, so the order does not change
		// the result.
		data = new TData(product_id, amount, password, coupon_id);
		this.token = token;
	}

	public static class TData {

	
		/**
		 * Each value is stored as given. A null coupon_id or amount stays null, since nothing here
		 * validates or converts it.
		 */
		public TData(String product_id, String amount, String password,
				String coupon_id) {

			this.product_id = product_id;
			this.amount = amount;
			this.password = password;
			this.coupon_id = coupon_id;
		}

		private String product_id;
		private String amount;
		private String password;
		private String coupon_id;

		public String getAmount() {
			return amount;
		}

		public String getCoupon_id() {
			return coupon_id;
		}

		public String getPassword() {
			return password;
		}

		public String getProduct_id() {
			return product_id;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setCoupon_id(String couponId) {
			this.coupon_id = couponId;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public void setProduct_id(String productId) {
			this.product_id = productId;
		}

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

}
