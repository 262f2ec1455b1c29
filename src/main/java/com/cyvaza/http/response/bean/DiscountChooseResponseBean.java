/*
 * Holds a payload made of a count string and a list of coupons; each coupon has eight string
 * fields and reuses the inherited desc and status accessors. The payload can only be built with
 * the owning outer bean, which it keeps in a final field. The outer bean's data field is public
 * and is also exposed through getData and setData.
 */
package com.cyvaza.http.response.bean;

import java.util.ArrayList;

public class DiscountChooseResponseBean extends ResponseBaseBean{
	private static final long serialVersionUID = 1L;
	/**
	 * Public, so callers may read or replace it directly as well as through the accessors; it
	 * stays null until assigned.
	 */
	public TData data;
	
	public static class coupon extends ResponseBaseBean{
		private String amount;
		private String coupon_id;
		private String description;
		private String expiredate;
		private String expiretime;
		private String type;
		private String type_msg;
		private String unit;

		public String getAmount() {
			return amount;
		}

		public String getCoupon_id() {
			return coupon_id;
		}

		/**
		 * Delegates to the inherited accessor, so desc lives in the base class rather than in a
		 * field here.
		 */
		public String getDesc() {
			return super.getDesc();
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

		public Integer getStatus() {
			return super.getStatus();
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

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setCoupon_id(String coupon_id) {
			this.coupon_id = coupon_id;
		}

		public void setDesc(String desc) {
			super.setDesc(desc);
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

		public void setStatus(Integer status) {
			super.setStatus(status);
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

	}

	public static class TData extends ResponseBaseBean{
		String count;
		ArrayList<coupon> coupon;
		/**
		 * Set once at construction and never reassigned, so a payload stays tied to the bean
		 * passed to its constructor.
		 */
		final  DiscountChooseResponseBean owner;
		public TData(DiscountChooseResponseBean bean){
			super();
			this.owner=bean;
		}
		public String getCount() {
			return count;
		}
		public ArrayList<coupon> getCoupon() {
			return coupon;
		}
		public void setCount(String count) {
			this.count = count;
		}
		public void setCoupon(ArrayList<coupon> coupon) {
			this.coupon = coupon;
		}
		
		
	}
	


	

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

}
