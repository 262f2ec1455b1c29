/*
 * Models a response carrying one detailed TData record for a project: name, rate, status, amounts,
 * limits, timing strings and description texts. TData is a static nested class, yet it keeps an
 * explicit, final owner reference to an HJLDetailResponseBean, given at construction. The bean's
 * only constructor takes its data, and TData's only constructor takes its owner. Linking the two
 * both ways therefore needs an order: create the bean with null data, build TData with that bean
 * as owner, then call setData.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

public class HJLDetailResponseBean extends ResponseBaseBean{
	
	/**
	 * The only constructor. data may be null here and assigned later through setData.
	 */
	public HJLDetailResponseBean(TData data) {
		super();
		this.data = data;
	}
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}
	
	
	/**
	 * Implements Serializable without declaring serialVersionUID, so Java derives the id from the
	 * class shape; adding or changing members makes earlier serialized forms unreadable. Default
	 * serialization also writes the non-transient owner field, which succeeds only if owner is
	 * null or its runtime class is serializable.
	 */
	public static class TData implements Serializable{
		/**
		 * Takes owner plus twenty-six values. start_time is the one field it leaves out, so
		 * start_time stays null until setStart_time runs. ad_pic is passed between remark and
		 * end_time even though it is declared near the end, so match arguments by name.
		 */
		public TData(HJLDetailResponseBean owner, String id, String project_name, String rate,
				String status, Integer proportion, String finance_amount, String duration, String unit, String minlimit,
				String maxlimit, String totalTrue, String time_format, String repayment_style, String profit_stime,
				String status_name, String investing, String is_newer, String remark, String ad_pic, String end_time,
				String step, String start_amount, String invest_desc, String totalDisplay, String product_info,
				String product_question) {
			// owner is final, so this constructor is the only place it can be set. No getter or
			// setter exposes it, leaving it reachable only from code in this package.
			this.owner = owner;
			this.id = id;
			this.project_name = project_name;
			this.rate = rate;
			this.status = status;
			this.proportion = proportion;
			this.finance_amount = finance_amount;
			this.duration = duration;
			this.unit = unit;
			this.minlimit = minlimit;
			this.maxlimit = maxlimit;
			this.totalTrue = totalTrue;
			this.time_format = time_format;
			this.repayment_style = repayment_style;
			this.profit_stime = profit_stime;
			this.status_name = status_name;
			this.investing = investing;
			this.is_newer = is_newer;
			this.remark = remark;
			this.ad_pic = ad_pic;
			this.end_time = end_time;
			this.step = step;
			this.start_amount = start_amount;
			this.invest_desc = invest_desc;
			this.totalDisplay = totalDisplay;
			this.product_info = product_info;
			this.product_question = product_question;
		}
		private String id;
		private String project_name;
		private String rate;
		private String status;
		/**
		 * The only boxed Integer in this class; unboxing a null value throws NullPointerException.
		 */
		private Integer proportion;
		private String finance_amount;
		private String duration;
		private String unit;
		private String minlimit;
		private String maxlimit;
		private String totalTrue;
		private String time_format;
		private String repayment_style;
		private String profit_stime;
		private String status_name;
		private String investing;
		/**
		 * Stored as a String here, while DqInfoResponseBean keeps is_newer as Integer.
		 */
		private String is_newer;
		private String remark;
		private String end_time;
		private String step;
		private String start_amount;
		private String invest_desc;
		private String totalDisplay;
		private String product_info;
		private String product_question;
		private String ad_pic;
		/**
		 * Not set by the constructor; it is filled only through setStart_time.
		 */
		private String start_time;
		final HJLDetailResponseBean owner;
		public String getAd_pic() {
			return ad_pic;
		}
		public String getDuration() {
			return duration;
		}
		public String getEnd_time() {
			return end_time;
		}
		public String getFinance_amount() {
			return finance_amount;
		}
		public String getId() {
			return id;
		}
		public String getInvest_desc() {
			return invest_desc;
		}
		public String getInvesting() {
			return investing;
		}
		public String getIs_newer() {
			return is_newer;
		}
		public String getMaxlimit() {
			return maxlimit;
		}
		public String getMinlimit() {
			return minlimit;
		}
		public String getProduct_info() {
			return product_info;
		}
		public String getProduct_question() {
			return product_question;
		}
		public String getProfit_stime() {
			return profit_stime;
		}
		public String getProject_name() {
			return project_name;
		}
		public Integer getProportion() {
			return proportion;
		}
		public String getRate() {
			return rate;
		}
		public String getRemark() {
			return remark;
		}
		public String getRepayment_style() {
			return repayment_style;
		}
		public String getStart_amount() {
			return start_amount;
		}
		public String getStart_time() {
			return start_time;
		}
		public String getStatus() {
			return status;
		}
		public String getStatus_name() {
			return status_name;
		}
		public String getStep() {
			return step;
		}
		public String getTime_format() {
			return time_format;
		}
		public String getTotalDisplay() {
			return totalDisplay;
		}
		public String getTotalTrue() {
			return totalTrue;
		}
		public String getUnit() {
			return unit;
		}
		public void setAd_pic(String ad_pic) {
			this.ad_pic = ad_pic;
		}
		public void setDuration(String duration) {
			this.duration = duration;
		}
		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}
		public void setFinance_amount(String finance_amount) {
			this.finance_amount = finance_amount;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setInvest_desc(String invest_desc) {
			this.invest_desc = invest_desc;
		}
		public void setInvesting(String investing) {
			this.investing = investing;
		}
		public void setIs_newer(String is_newer) {
			this.is_newer = is_newer;
		}
		public void setMaxlimit(String maxlimit) {
			this.maxlimit = maxlimit;
		}
		public void setMinlimit(String minlimit) {
			this.minlimit = minlimit;
		}
		public void setProduct_info(String product_info) {
			this.product_info = product_info;
		}
		public void setProduct_question(String product_question) {
			this.product_question = product_question;
		}
		public void setProfit_stime(String profit_stime) {
			this.profit_stime = profit_stime;
		}
		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}
		public void setProportion(Integer proportion) {
			this.proportion = proportion;
		}
		public void setRate(String rate) {
			this.rate = rate;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public void setRepayment_style(String repayment_style) {
			this.repayment_style = repayment_style;
		}
		public void setStart_amount(String start_amount) {
			this.start_amount = start_amount;
		}
		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public void setStatus_name(String status_name) {
			this.status_name = status_name;
		}
		public void setStep(String step) {
			this.step = step;
		}
		public void setTime_format(String time_format) {
			this.time_format = time_format;
		}
		public void setTotalDisplay(String totalDisplay) {
			this.totalDisplay = totalDisplay;
		}
		public void setTotalTrue(String totalTrue) {
			this.totalTrue = totalTrue;
		}
		public void setUnit(String unit) {
			this.unit = unit;
		}



	
	}
}
