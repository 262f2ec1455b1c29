/*
 * Holds a token and an inner Data of money, password, code and coupon_id, passing
 * NetConstans.DESPOSIT_SMS to the RequestBaseBean constructor. The outer class offers no accessor
 * for data, so it can only be set through the constructor.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class DespositSMSRequestBean extends RequestBaseBean {

	private String token;
	private Data data;

	public DespositSMSRequestBean(String token, String money, String password,
			String code, String coupon_id) {
		super(NetConstans.DESPOSIT_SMS);
		this.token = token;
		this.data = new Data(money, password, code, coupon_id);
	}

	/**
	 * Non-static inner class, so each Data is tied to the bean that created it. Its setters let
	 * individual values be changed after construction, all without checks.
	 */
	public class Data {
		private String money;
		private String password;
		private String code;
		private String coupon_id;

		public Data(String money, String password, String code, String coupon_id) {
			this.money = money;
			this.password = password;
			this.code = code;
			this.coupon_id = coupon_id;
		}

		public String getCode() {
			return code;
		}

		public String getCoupon_id() {
			return coupon_id;
		}

		public String getMoney() {
			return money;
		}

		public String getPassword() {
			return password;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setCoupon_id(String coupon_id) {
			this.coupon_id = coupon_id;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public void setPassword(String password) {
			this.password = password;
		}
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
