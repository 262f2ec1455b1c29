/*
 * Holds a reply whose data is a single TData with twenty string fields, an array of Standard
 * entries and an array of image strings. TData and Standard are inner classes, not static: a
 * Standard can be created only through a TData, and a TData only through a
 * ZeroGoodsDetailResponseBean. The bean itself has no no-argument constructor, so its data must be
 * given when it is created. Arrays are stored by reference, so later edits to an array that was
 * passed in show through the getters.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

public class ZeroGoodsDetailResponseBean extends ResponseBaseBean {

	private TData data;

	/**
	 * This is the only constructor. If data is null, getData returns null until setData runs.
	 */
	public ZeroGoodsDetailResponseBean(TData data) {
		this.data = data;
	}

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	/**
	 * TData implements Serializable but does not extend ResponseBaseBean, so it has no status or
	 * desc of its own. As an inner class, each TData keeps a hidden reference to its enclosing
	 * bean, so outside code must create it as bean.new TData(...), for example new
	 * ZeroGoodsDetailResponseBean(null).new TData(...), and then pass it to setData.
	 */
	public class TData implements Serializable {
		private String goods_name;
		private String goods_number;

		private String shop_price;
		private String keywords;
		private String is_real;
		private String invented_id;
		private String goods_status;
		private String publish_time;
		private String duration;
		private String unit;
		private String rate_unit;
		private String amount;
		private String cash_rate;
		private String plan_id;
		private String cash_interest;
		private String last_time;
		private String product_type;
		private String product_info;
		private String product_question;
		private String product_id;
		/**
		 * Both arrays are stored as passed, with no copy; a null array stays null and an empty
		 * array stays empty.
		 */
		private Standard[] standard;
		private String[] product_img;

		/**
		 * Takes twenty-two positional parameters in field order, twenty of them String. Because
		 * those share one type, swapping two of them, such as cash_rate and cash_interest, still
		 * compiles and stores each value in the other's field.
		 */
		public TData(String goods_name, String goods_number, String shop_price, String keywords, String is_real, String invented_id, String goods_status, String publish_time, String duration, String unit, String rate_unit, String amount, String cash_rate, String plan_id, String cash_interest, String last_time, String product_type, String product_info, String product_question, String product_id, Standard[] standard, String[] product_img) {
			this.goods_name = goods_name;
			this.goods_number = goods_number;
			this.shop_price = shop_price;
			this.keywords = keywords;
			this.is_real = is_real;
			this.invented_id = invented_id;
			this.goods_status = goods_status;
			this.publish_time = publish_time;
			this.duration = duration;
			this.unit = unit;
			this.rate_unit = rate_unit;
			this.amount = amount;
			this.cash_rate = cash_rate;
			this.plan_id = plan_id;
			this.cash_interest = cash_interest;
			this.last_time = last_time;
			this.product_type = product_type;
			this.product_info = product_info;
			this.product_question = product_question;
			this.product_id = product_id;
			this.standard = standard;
			this.product_img = product_img;
		}

		public String getAmount() {
			return amount;
		}

		public String getCash_interest() {
			return cash_interest;
		}

		public String getCash_rate() {
			return cash_rate;
		}

		public String getDuration() {
			return duration;
		}

		public String getGoods_name() {
			return goods_name;
		}

		public String getGoods_number() {
			return goods_number;
		}

		public String getGoods_status() {
			return goods_status;
		}

		public String getInvented_id() {
			return invented_id;
		}

		public String getIs_real() {
			return is_real;
		}

		public String getKeywords() {
			return keywords;
		}

		public String getLast_time() {
			return last_time;
		}

		public String getPlan_id() {
			return plan_id;
		}

		public String getProduct_id() {
			return product_id;
		}

		/**
		 * Returns the stored array itself, so writing into the result changes this TData.
		 */
		public String[] getProduct_img() {
			return product_img;
		}

		public String getProduct_info() {
			return product_info;
		}

		public String getProduct_question() {
			return product_question;
		}

		public String getProduct_type() {
			return product_type;
		}

		public String getPublish_time() {
			return publish_time;
		}

		public String getRate_unit() {
			return rate_unit;
		}

		public String getShop_price() {
			return shop_price;
		}

		/**
		 * Returns the stored array itself, so replacing an element of the result replaces that
		 * Standard inside this TData.
		 */
		public Standard[] getStandard() {
			return standard;
		}

		public String getUnit() {
			return unit;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setCash_interest(String cash_interest) {
			this.cash_interest = cash_interest;
		}

		public void setCash_rate(String cash_rate) {
			this.cash_rate = cash_rate;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setGoods_name(String goods_name) {
			this.goods_name = goods_name;
		}

		public void setGoods_number(String goods_number) {
			this.goods_number = goods_number;
		}

		public void setGoods_status(String goods_status) {
			this.goods_status = goods_status;
		}

		public void setInvented_id(String invented_id) {
			this.invented_id = invented_id;
		}

		public void setIs_real(String is_real) {
			this.is_real = is_real;
		}

		public void setKeywords(String keywords) {
			this.keywords = keywords;
		}

		public void setLast_time(String last_time) {
			this.last_time = last_time;
		}

		public void setPlan_id(String plan_id) {
			this.plan_id = plan_id;
		}

		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}

		public void setProduct_img(String[] product_img) {
			this.product_img = product_img;
		}

		public void setProduct_info(String product_info) {
			this.product_info = product_info;
		}

		public void setProduct_question(String product_question) {
			this.product_question = product_question;
		}

		public void setProduct_type(String product_type) {
			this.product_type = product_type;
		}

		public void setPublish_time(String publish_time) {
			this.publish_time = publish_time;
		}

		public void setRate_unit(String rate_unit) {
			this.rate_unit = rate_unit;
		}

		public void setShop_price(String shop_price) {
			this.shop_price = shop_price;
		}

		public void setStandard(Standard[] standard) {
			this.standard = standard;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		/**
		 * Standard is an inner class of TData, so each instance needs an enclosing TData and is
		 * created as tdata.new Standard(...). Its only constructor takes four strings in field
		 * order.
		 */
		public class Standard {
			private String id;
			private String standard_desc;
			private String standard_rank;
			/**
			 * This last_time is separate from the last_time field of TData, and nothing here keeps
			 * the two in step.
			 */
			private String last_time;

			public Standard(String id, String standard_desc, String standard_rank, String last_time) {
				this.id = id;
				this.standard_desc = standard_desc;
				this.standard_rank = standard_rank;
				this.last_time = last_time;
			}

			public String getId() {
				return id;
			}

			public String getLast_time() {
				return last_time;
			}

			public String getStandard_desc() {
				return standard_desc;
			}

			public String getStandard_rank() {
				return standard_rank;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setLast_time(String last_time) {
				this.last_time = last_time;
			}

			public void setStandard_desc(String standard_desc) {
				this.standard_desc = standard_desc;
			}

			public void setStandard_rank(String standard_rank) {
				this.standard_rank = standard_rank;
			}
		}

	}

}
