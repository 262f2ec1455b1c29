/*
 * Holds an array of coupon-like records, each with nine string fields, and returns or stores that
 * array by reference. A record can be built empty, with only an amount, or with all nine values in
 * field order, and then adjusted through setters. Unlike the payload classes in the sibling files,
 * the record type does not extend ResponseBaseBean, so it carries only its own fields.
 */
package com.cyvaza.http.response.bean;

public class DiscountMineResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until setData runs, so code that calls getData before then must handle null.
	 */
	private TMdata[] data;

	public TMdata[] getData() {
		return data;
	}

	public void setData(TMdata[] data) {
		this.data = data;

	}

	public static class TMdata {

		public TMdata(String addtime, String expiretime, String unit,
				String description, String type, String type_msg,
				String coupon_class, String amount, String expiredate) {
			super();
			this.addtime = addtime;
			this.expiretime = expiretime;
			this.unit = unit;
			this.description = description;
			this.type = type;
			this.type_msg = type_msg;
			this.coupon_class = coupon_class;
			this.amount = amount;
			this.expiredate = expiredate;
		}

		public TMdata() {
			super();
		}

		/**
		 * Leaves every other field null; for example, new TMdata("5") has amount "5" and null in
		 * the other eight fields.
		 */
		public TMdata(String amount) {
			super();
			this.amount = amount;
		}

		private String addtime;
		private String expiretime;
		private String unit;
		private String description;
		private String type;
		private String type_msg;
		private String coupon_class;
		private String amount;
		private String expiredate;

		public String getAddtime() {
			return addtime;
		}

		public String getAmount() {
			return amount;
		}

		public String getCoupon_class() {
			return coupon_class;
		}

		public String getDescription() {
			return description;
		}

		public String getExpiredate() {
			return expiredate;
		}

		public String getExpiretime() {
			return expiretime;
		}

		public String getType() {
			return type;
		}

		public String getType_msg() {
			return type_msg;
		}

		public String getUnit() {
			return unit;
		}

		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setCoupon_class(String coupon_class) {
			this.coupon_class = coupon_class;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setExpiredate(String expiredate) {
			this.expiredate = expiredate;
		}

		public void setExpiretime(String expiretime) {
			this.expiretime = expiretime;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setType_msg(String type_msg) {
			this.type_msg = type_msg;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		/**
		 * String concatenation prints null fields as "null" and leaves out expiredate, so new
		 * TMdata("5") renders as TMdata [addtime=null, expiretime=null, unit=null,
		 * description=null, type=null, type_msg=null, coupon_class=null, amount=5].
		 */
		@Override
		public String toString() {
			return "TMdata [addtime=" + addtime + ", expiretime=" + expiretime
					+ ", unit=" + unit + ", description=" + description
					+ ", type=" + type + ", type_msg=" + type_msg
					+ ", coupon_class=" + coupon_class + ", amount=" + amount
					+ "]";
		}

	}
}
