/*
 * Holds a list response whose payload is an array of order records, each a flat set of text fields
 * covering the order, the goods, its amounts and dates, and a delivery address. The outer bean
 * adds only this array to what it inherits from ResponseBaseBean. Each TData is built in one step
 * through its all-argument constructor, and can then be read or changed field by field through
 * getters and setters. No value is parsed, checked or converted here: every number, date and flag
 * stays a String exactly as handed in, so arithmetic and formatting fall to the caller.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

public class MineZeroListResponseBean extends ResponseBaseBean {

	/**
	 * One order record. It is static, so it exists without an outer bean, and it implements
	 * Serializable, so a record can be serialized on its own apart from the list.
	 */
	public static class TData implements Serializable{
		/**
		 * Identifiers such as order_id, goods_id, schedule_id and standard_id are held as text, so
		 * comparing two of them needs equals rather than ==.
		 */
		private String order_id;
		private String order_sn;
		private String goods_id;
		private String goods_name;
		/**
		 * Money and count fields such as hold_amount, shop_price, cash_earnings and amount are
		 * also text. A caller doing sums must parse them and decide what an empty or null value
		 * means, since nothing here supplies a default.
		 */
		private String hold_amount;
		private String shop_price;
		private String duration;
		private String image;
		private String order_status;
		private String end_days;
		private String cash_earnings;
		private String buy_time;
		private String end_date;
		private String is_real;
		private String repayment_style;
		private String schedule_id;
		private String contract;
		private String standard_name;
		/**
		 * The fields from province through check_address make up the delivery details. They are
		 * separate values with no combined form, so a full address line has to be assembled by the
		 * caller.
		 */
		private String province;
		private String city;
		private String area;
		private String street;
		private String address;
		private String name;
		private String mobile;
		private String check_address;
		private String detail_name;
		private String purchase_channel;
		private String order_status_id;
		private String amount;
		private String standard_id;
		
		/**
		 * Copies each argument into the field of the same name, in the same order as the
		 * declarations. All parameters are Strings, so swapping two arguments still compiles and
		 * silently puts values in the wrong fields; callers must match positions exactly. Nulls
		 * are stored as given. This is the only constructor, so a TData cannot start out empty and
		 * be filled through setters alone.
		 */
		public TData(final String order_id, final String order_sn,
				final String goods_id, final String goods_name,
				final String hold_amount, final String shop_price,
				final String duration, final String image,
				final String order_status, final String end_days,
				final String cash_earnings, final String buy_time,
				final String end_date, final String is_real,
				final String repayment_style, final String schedule_id,
				final String contract, final String standard_name,
				final String province, final String city, final String area,
				final String street, final String address, final String name,
				final String mobile, final String check_address, final String detail_name,
				final String purchase_channel, final String order_status_id,final String amount,final String standard_id) {
			super();
			this.order_id = order_id;
			this.order_sn = order_sn;
			this.goods_id = goods_id;
			this.goods_name = goods_name;
			this.hold_amount = hold_amount;
			this.shop_price = shop_price;
			this.duration = duration;
			this.image = image;
			this.order_status = order_status;
			this.end_days = end_days;
			this.cash_earnings = cash_earnings;
			this.buy_time = buy_time;
			this.end_date = end_date;
			this.is_real = is_real;
			this.repayment_style = repayment_style;
			this.schedule_id = schedule_id;
			this.contract = contract;
			this.standard_name = standard_name;
			this.province = province;
			this.city = city;
			this.area = area;
			this.street = street;
			this.address = address;
			this.name = name;
			this.mobile = mobile;
			this.check_address = check_address;
			this.detail_name = detail_name;
			this.purchase_channel = purchase_channel;
			this.order_status_id = order_status_id;
			this.amount=amount;
			this.standard_id=standard_id;
		}

		/**
		 * The getters and setters below are in alphabetical order by name, not declaration order.
		 * Each one is plain field access: none trims, validates or converts.
		 */
		public String getAddress() {
			return address;
		}

		public String getAmount() {
			return amount;
		}

		public String getArea() {
			return area;
		}

		public String getBuy_time() {
			return buy_time;
		}

		public String getCash_earnings() {
			return cash_earnings;
		}

		public String getCheck_address() {
			return check_address;
		}

		public String getCity() {
			return city;
		}

		public String getContract() {
			return contract;
		}

		public String getDetail_name() {
			return detail_name;
		}

		public String getDuration() {
			return duration;
		}

		public String getEnd_date() {
			return end_date;
		}

		public String getEnd_days() {
			return end_days;
		}

		public String getGoods_id() {
			return goods_id;
		}

		public String getGoods_name() {
			return goods_name;
		}

		public String getHold_amount() {
			return hold_amount;
		}

		public String getImage() {
			return image;
		}

		public String getIs_real() {
			return is_real;
		}

		public String getMobile() {
			return mobile;
		}

		public String getName() {
			return name;
		}

		public String getOrder_id() {
			return order_id;
		}

		public String getOrder_sn() {
			return order_sn;
		}

		public String getOrder_status() {
			return order_status;
		}

		public String getOrder_status_id() {
			return order_status_id;
		}

		public String getProvince() {
			return province;
		}

		public String getPurchase_channel() {
			return purchase_channel;
		}

		public String getRepayment_style() {
			return repayment_style;
		}

		public String getSchedule_id() {
			return schedule_id;
		}

		public String getShop_price() {
			return shop_price;
		}

		public String getStandard_id() {
			return standard_id;
		}

		public String getStandard_name() {
			return standard_name;
		}

		public String getStreet() {
			return street;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public void setBuy_time(String buy_time) {
			this.buy_time = buy_time;
		}

		public void setCash_earnings(String cash_earnings) {
			this.cash_earnings = cash_earnings;
		}

		public void setCheck_address(String check_address) {
			this.check_address = check_address;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setContract(String contract) {
			this.contract = contract;
		}

		public void setDetail_name(String detail_name) {
			this.detail_name = detail_name;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setEnd_date(String end_date) {
			this.end_date = end_date;
		}

		public void setEnd_days(String end_days) {
			this.end_days = end_days;
		}

		public void setGoods_id(String goods_id) {
			this.goods_id = goods_id;
		}

		public void setGoods_name(String goods_name) {
			this.goods_name = goods_name;
		}

		public void setHold_amount(String hold_amount) {
			this.hold_amount = hold_amount;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setIs_real(String is_real) {
			this.is_real = is_real;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public void setOrder_sn(String order_sn) {
			this.order_sn = order_sn;
		}

		public void setOrder_status(String order_status) {
			this.order_status = order_status;
		}

		public void setOrder_status_id(String order_status_id) {
			this.order_status_id = order_status_id;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public void setPurchase_channel(String purchase_channel) {
			this.purchase_channel = purchase_channel;
		}

		public void setRepayment_style(String repayment_style) {
			this.repayment_style = repayment_style;
		}

		public void setSchedule_id(String schedule_id) {
			this.schedule_id = schedule_id;
		}

		public void setShop_price(String shop_price) {
			this.shop_price = shop_price;
		}

		public void setStandard_id(String standard_id) {
			this.standard_id = standard_id;
		}

		public void setStandard_name(String standard_name) {
			this.standard_name = standard_name;
		}

		public void setStreet(String street) {
			this.street = street;
		}
		
	}
	
	/**
	 * The list payload. It is null if null was passed in or set, and an empty array means no
	 * records, so callers need to check both cases before indexing.
	 */
	private TData[] data;
	
	/**
	 * Stores the caller's array reference itself, not a copy, so later changes to that array show
	 * through this bean.
	 */
	public MineZeroListResponseBean(TData[] data) {
		super();
		this.data = data;
	}

	/**
	 * Returns the stored array directly, so replacing an element through it changes what every
	 * other holder of this bean sees.
	 */
	public TData[] getData() {
		return data;
	}

	public void setData(TData[] data) {
		this.data = data;
	}

}
