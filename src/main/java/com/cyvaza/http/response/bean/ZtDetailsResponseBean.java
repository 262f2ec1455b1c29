/*
 * Holds the direct-investment project detail reply: the base fields plus one data object. Most
 * values are strings to be shown as given or parsed by the caller. Only proportion is an int and
 * only totalTrue is a double, so those two read as 0 and 0.0 rather than null when unset.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

/**
 * 项目直投详情的响应
 */
public class ZtDetailsResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	/**
	 * Implements Serializable so the nested object can be serialized along with the outer bean
	 * that holds it.
	 */
	public static class TData implements Serializable {
		/**
		 * Every String field here is null until set, so guard against null before parsing or
		 * comparing.
		 */
		private String id;
		private String project_name;
		private String rate;
		private String duration;
		private String unit;
		private String totalDisplay;
		private String finance_amount;
		private String repayment_style;
		private String profit_stime;
		private String minlimit;
		private String product_type;
		private String status_name;
		private String product_info;
		private String ad_pic;
		/**
		 * Primitive int, so an absent value reads as 0, and callers can't tell a missing value
		 * from a real zero.
		 */
		private int proportion;
		/**
		 * Primitive double that defaults to 0.0. It needs no parsing, unlike the string amounts
		 * beside it.
		 */
		private double totalTrue;

		public String getId() {
			return id;
		}

		public String getProject_name() {
			return project_name;
		}

		public String getRate() {
			return rate;
		}

		public String getDuration() {
			return duration;
		}

		public String getUnit() {
			return unit;
		}

		public String getTotalDisplay() {
			return totalDisplay;
		}

		public String getFinance_amount() {
			return finance_amount;
		}

		public String getRepayment_style() {
			return repayment_style;
		}

		public String getProfit_stime() {
			return profit_stime;
		}

		public String getMinlimit() {
			return minlimit;
		}

		public String getProduct_type() {
			return product_type;
		}

		public String getStatus_name() {
			return status_name;
		}

		public String getProduct_info() {
			return product_info;
		}

		public String getAd_pic() {
			return ad_pic;
		}

		public int getProportion() {
			return proportion;
		}

		public double getTotalTrue() {
			return totalTrue;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public void setTotalDisplay(String totalDisplay) {
			this.totalDisplay = totalDisplay;
		}

		public void setFinance_amount(String finance_amount) {
			this.finance_amount = finance_amount;
		}

		public void setRepayment_style(String repayment_style) {
			this.repayment_style = repayment_style;
		}

		public void setProfit_stime(String profit_stime) {
			this.profit_stime = profit_stime;
		}

		public void setMinlimit(String minlimit) {
			this.minlimit = minlimit;
		}

		public void setStatus_name(String status_name) {
			this.status_name = status_name;
		}

		public void setProduct_info(String product_info) {
			this.product_info = product_info;
		}

		public void setAd_pic(String ad_pic) {
			this.ad_pic = ad_pic;
		}

		public void setProportion(int proportion) {
			this.proportion = proportion;
		}

		public void setTotalTrue(double totalTrue) {
			this.totalTrue = totalTrue;
		}
	}
}
