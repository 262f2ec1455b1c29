/*
 * Holds a reply whose data is a single TData with identifier, rate and text fields, a nested TPop
 * of amount and limit strings, and three totals. A newly built TData starts with update_time as an
 * empty string and totalTrue as 0, while every other field stays null until a setter runs. Values
 * are stored as given; nothing here parses the amounts or compares rate_min with rate_max.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

public class ZLResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	/**
	 * Implements Serializable directly instead of extending ResponseBaseBean, so unlike the outer
	 * reply it has no status or desc.
	 */
	public static class TData implements Serializable {
		private static final long serialVersionUID = 1L;
		private Integer is_newer;
		private String product_type;
		private String query_id;
		private String minlimit;
		/**
		 * rate_min is a Double but rate_max is an Integer, so the maximum can hold only whole
		 * numbers such as 12, while the minimum can hold a value such as 8.5.
		 */
		private Double rate_min;
		private Integer rate_max;
		private String rate_info;
		private String description;
		private TPop pop;
		private String update_time;
		private String remark;

		/**
		 * Has no access modifier, so it is package-private: classes in
		 * com.cyvaza.http.response.bean can read and write it directly, bypassing getAd_pic and
		 * setAd_pic.
		 */
		String ad_pic;

		/**
		 * Also package-private like ad_pic. It is a string kept apart from totalTrue and
		 * totalDisplay, and nothing here keeps the three consistent.
		 */
		String totalAmount;
		/**
		 * Starts at 0, so getTotalTrue returns 0 rather than null until setTotalTrue replaces it;
		 * passing null to the setter makes the getter return null.
		 */
		private Integer totalTrue = 0;
		private String totalDisplay;

		/**
		 * Sets update_time to an empty string, so getUpdate_time returns "" instead of null unless
		 * setUpdate_time later stores null.
		 */
		public TData() {
			update_time = "";
		}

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

		public String getRate_info() {
			return rate_info;
		}

		public Integer getRate_max() {
			return rate_max;
		}

		public Double getRate_min() {
			return rate_min;
		}

		public String getRemark() {
			return remark;
		}

		public String getTotalAmount() {
			return totalAmount;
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

		public void setRate_info(String rate_info) {
			this.rate_info = rate_info;
		}

		public void setRate_max(Integer rate_max) {
			this.rate_max = rate_max;
		}

		public void setRate_min(Double rate_min) {
			this.rate_min = rate_min;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setTotalAmount(String totalAmount) {
			this.totalAmount = totalAmount;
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
		 * TPop is a static nested class, so it can be built without a TData. Its only constructor
		 * takes seven strings, so it has no no-argument form.
		 */
		public static class TPop implements Serializable {
			private static final long serialVersionUID = 1L;
			private String pop_title;
			private String left_total;
			private String product_name;
			private String hold_amount;
			private String maxlimit;
			private String left_can;

			// the last argument is not stored
			public TPop(String pop_title, String left_total, String product_name, String hold_amount, String maxlimit, String left_can, String im) {
				this.pop_title = pop_title;
				this.left_total = left_total;
				this.product_name = product_name;
				this.hold_amount = hold_amount;
				this.maxlimit = maxlimit;
				this.left_can = left_can;
			}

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

			public void setHold_amount(String holdAmount) {
				hold_amount = holdAmount;
			}

			public void setLeft_can(String leftCan) {
				left_can = leftCan;
			}

			public void setLeft_total(String leftTotal) {
				left_total = leftTotal;
			}

			public void setMaxlimit(String maxlimit) {
				this.maxlimit = maxlimit;
			}

			public void setPop_title(String popTitle) {
				pop_title = popTitle;
			}

			public void setProduct_name(String productName) {
				product_name = productName;
			}

		}
	}
}
