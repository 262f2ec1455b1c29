/*
 * Holds a token and a Data of product id, amount and an optional product type. Both constructors
 * pass NetConstans.GETDISCOUNTCHOOSE to the RequestBaseBean constructor.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class DiscountChooseRequestBean extends RequestBaseBean {

	private String token;
	private Data data;

	/**
	 * In this three-argument form, product_type inside Data is left null. For example, new
	 * DiscountChooseRequestBean(t, "5", "100") yields a Data whose getProduct_type returns null.
	 */
	public DiscountChooseRequestBean(String token, String product_id,
			String amount) {
		super(NetConstans.GETDISCOUNTCHOOSE);
		this.token = token;
		this.data = new Data(product_id, amount);
	}

	public DiscountChooseRequestBean(String token, String product_id,
			String amount, String product_type) {
		super(NetConstans.GETDISCOUNTCHOOSE);
		this.token = token;
		this.data = new Data(product_id, amount, product_type);
	}

	public class Data {
		private String product_id;
		private String amount;
		private String product_type;

		public Data(String product_id, String amount, String product_type) {
			this.product_id = product_id;
			this.amount = amount;
			this.product_type = product_type;
		}

		/**
		 * Leaves product_type at its default of null. Use the three-argument constructor or
		 * setProduct_type to fill it.
		 */
		public Data(String product_id, String amount) {
			this.product_id = product_id;
			this.amount = amount;
		}

		public String getProduct_type() {
			return product_type;
		}

		/**
		 * The accessors for amount and product_id use lowercase names such as getamount, unlike
		 * getProduct_type.
		 */
		public String getamount() {
			return amount;
		}

		public String getproduct_id() {
			return product_id;
		}

		public void setProduct_type(String product_type) {
			this.product_type = product_type;
		}

		public void setamount(String amount) {
			this.amount = amount;
		}

		public void setproduct_id(String product_id) {
			this.product_id = product_id;
		}

	}

	public Data getData() {
		return data;
	}

	public String getToken() {
		return token;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
