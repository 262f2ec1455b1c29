/*
 * Holds a response whose data member is a TData record of strings and nullable Integers, with an
 * optional nested TPop block. Every field is reached only through plain getters and setters, with
 * no checks or conversion. Both nested classes are static and implement Serializable, so a TData
 * and its TPop can be built and serialized without an outer HqInfo.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

public class HqInfo extends ResponseBaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setData is called. getData hands back the same instance, so changes made through
	 * it show up for every holder of this bean.
	 */
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	public static class TData implements Serializable {

		private static final long serialVersionUID = 1L;
		private String description;
		/**
		 * Integer rather than int, so an absent value stays null. Unboxing it into an int without
		 * a check throws NullPointerException; the same holds for totalTrue.
		 */
		private Integer is_newer;
		private String minlimit;
		private String product_type;
		private String query_id;
		/**
		 * Number-like values such as rate and minlimit are kept as strings. Any arithmetic must
		 * parse them first and handle null or malformed text.
		 */
		private String rate;
		private String remark;
		private String totalDisplay;
		private Integer totalTrue;
		private String update_time;
		/**
		 * Package-private, unlike its neighbours, so code in com.cyvaza.http.response.bean can
		 * read or write it without the accessors.
		 */
		String ad_pic;
		/**
		 * Null unless set. Callers reading the popup fields must check it before calling any TPop
		 * getter.
		 */
		private TPop pop;

		public String getAd_pic() {
			return ad_pic;
		}

		public String getDescription() {
			return description;
		}

		public Integer getIs_newer() {
			return is_newer;
		}

		public String getMinlimit() {
			return minlimit;
		}

		public TPop getPop() {
			return pop;
		}

		public String getProduct_type() {
			return product_type;
		}

		public String getQuery_id() {
			return query_id;
		}

		public String getRate() {
			return rate;
		}

		public String getRemark() {
			return remark;
		}

		public String getTotalDisplay() {
			return totalDisplay;
		}

		public Integer getTotalTrue() {
			return totalTrue;
		}

		public String getUpdate_time() {
			return update_time;
		}

		public void setAd_pic(String ad_pic) {
			this.ad_pic = ad_pic;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setIs_newer(Integer is_newer) {
			this.is_newer = is_newer;
		}

		public void setMinlimit(String minlimit) {
			this.minlimit = minlimit;
		}

		public void setPop(TPop pop) {
			this.pop = pop;
		}

		public void setProduct_type(String product_type) {
			this.product_type = product_type;
		}

		public void setQuery_id(String query_id) {
			this.query_id = query_id;
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setTotalDisplay(String totalDisplay) {
			this.totalDisplay = totalDisplay;
		}

		public void setTotalTrue(Integer totalTrue) {
			this.totalTrue = totalTrue;
		}

		public void setUpdate_time(String update_time) {
			this.update_time = update_time;
		}

		/**
		 * Static and Serializable, so it needs no enclosing TData instance. All six fields are
		 * strings that start as null.
		 */
		public static class TPop implements Serializable {
			private static final long serialVersionUID = 1L;
			private String hold_amount;
			private String left_can;
			private String left_total;
			private String maxlimit;
			private String pop_title;
			private String product_name;

			public String getHold_amount() {
				return hold_amount;
			}

			public String getLeft_can() {
				return left_can;
			}

			public String getLeft_total() {
				return left_total;
			}

			public String getMaxlimit() {
				return maxlimit;
			}

			public String getPop_title() {
				return pop_title;
			}

			public String getProduct_name() {
				return product_name;
			}

			public void setHold_amount(String hold_amount) {
				this.hold_amount = hold_amount;
			}

			public void setLeft_can(String left_can) {
				this.left_can = left_can;
			}

			public void setLeft_total(String left_total) {
				this.left_total = left_total;
			}

			public void setMaxlimit(String maxlimit) {
				this.maxlimit = maxlimit;
			}

			public void setPop_title(String pop_title) {
				this.pop_title = pop_title;
			}

			public void setProduct_name(String product_name) {
				this.product_name = product_name;
			}

		}

	}
}
