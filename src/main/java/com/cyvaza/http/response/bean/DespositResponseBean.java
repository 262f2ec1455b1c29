/*
 * Holds one payload of nine string fields: bank details, a withdrawal amount and count, a coupon
 * id, a fee, a mobile number and a notice, each with a getter and setter. The payload has only the
 * implicit no-argument constructor, so every field starts null until its setter runs.
 */
package com.cyvaza.http.response.bean;

public class DespositResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until setData is called, since the outer class declares no constructor that
	 * creates it.
	 */
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	/**
	 * Extends the same base type as the wrapper, so each payload also carries whatever
	 * ResponseBaseBean defines.
	 */
	public static class TData  extends ResponseBaseBean {
		private String bankcode;
		private String bankname;
		private String card_no;
		private String cashdraw_amount;
		private String cashdraw_count;
		private String coupon_id;
		private String handing_fee;
		private String mobile;
		private String notice;

		public String getBankcode() {
			return bankcode;
		}

		public String getBankname() {
			return bankname;
		}

		public String getCard_no() {
			return card_no;
		}

		public String getCashdraw_amount() {
			return cashdraw_amount;
		}

		public String getCashdraw_count() {
			return cashdraw_count;
		}

		public String getCoupon_id() {
			return coupon_id;
		}

		public String getHanding_fee() {
			return handing_fee;
		}

		public String getMobile() {
			return mobile;
		}

		public String getNotice() {
			return notice;
		}

		public void setBankcode(String bankcode) {
			this.bankcode = bankcode;
		}

		public void setBankname(String bankname) {
			this.bankname = bankname;
		}

		public void setCard_no(String card_no) {
			this.card_no = card_no;
		}

		public void setCashdraw_amount(String cashdraw_amount) {
			this.cashdraw_amount = cashdraw_amount;
		}

		public void setCashdraw_count(String cashdraw_count) {
			this.cashdraw_count = cashdraw_count;
		}

		public void setCoupon_id(String coupon_id) {
			this.coupon_id = coupon_id;
		}

		public void setHanding_fee(String handing_fee) {
			this.handing_fee = handing_fee;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setNotice(String notice) {
			this.notice = notice;
		}

	}
}
