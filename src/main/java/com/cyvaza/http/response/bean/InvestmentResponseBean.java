/*
 * Carries an array of TData product records, each with twenty-two fields mixing strings and
 * nullable Integers. A TData can be built empty through the no-arg constructor and then filled by
 * setters. It can also be filled in one call through the positional constructor. The outer bean
 * only stores and returns the array reference.
 */
package com.cyvaza.http.response.bean;

public class InvestmentResponseBean extends ResponseBaseBean{

	/**
	 * Declares no supertype or interface, so as written it is a plain Object subclass. Being
	 * static, it needs no outer bean instance.
	 */
	public static class TData {
		private String color;
		private String duration;
		private String finance_amount;
		private String id;
		private Integer investing;
		private Integer is_newer;
		private String minlimit;
		private String product_info;
		private String product_question;
		private String product_type;
		private String project_name;
		private Integer proportion;
		private String publish_time;
		private String rate;
		private String remark;
		private String repayment_style;
		private String start_date;
		private Integer status;
		private String status_name;
		private String totalDisplay;
		/**
		 * totalTrue is a String here, while HqInfo.TData declares it as Integer. Values cannot be
		 * copied between the two without conversion.
		 */
		private String totalTrue;
		private String unit;
		/**
		 * Takes twenty-two positional parameters, most of them String, so a swapped pair such as
		 * rate and remark compiles silently. is_newer and investing are taken as int and
		 * autoboxed, so this constructor always stores a non-null value in them. By contrast,
		 * setIs_newer and setInvesting accept null. The body assigns fields in a different order
		 * from the parameters; this has no effect because each assignment is independent.
		 */
		public TData(String id, String start_date, Integer proportion,
				String unit, String duration, int is_newer, String rate,
				String project_name, String publish_time, Integer status,
				String color, String status_name, String remark, int investing,
				String product_type, String finance_amount, String minlimit,
				String totalTrue, String repayment_style,
				String totalDisplay, String product_info,
				String product_question) {
			super();
			this.product_type = product_type;
			this.finance_amount = finance_amount;
			this.minlimit = minlimit;
			this.totalTrue = totalTrue;
			this.repayment_style = repayment_style;
			this.totalDisplay = totalDisplay;
			this.product_info = product_info;
			this.product_question = product_question;
			this.id = id;
			this.start_date = start_date;
			this.proportion = proportion;
			this.unit = unit;
			this.duration = duration;
			this.is_newer = is_newer;
			this.rate = rate;
			this.project_name = project_name;
			this.publish_time = publish_time;
			this.status = status;
			this.color = color;
			this.status_name = status_name;
			this.remark = remark;
			this.investing = investing;
		}
		
		/**
		 * Leaves every field null, including the Integer ones. Callers that unbox getStatus,
		 * getProportion or getInvesting must check for null first.
		 */
		public TData(){
			
		}
		
		public String getColor() {
			return color;
		}

		public String getDuration() {
			return duration;
		}

		public String getFinance_amount() {
			return finance_amount;
		}

		public String getId() {
			return id;
		}

		public Integer getInvesting() {
			return investing;
		}

		public Integer getIs_newer() {
			return is_newer;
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

		public String getProduct_type() {
			return product_type;
		}

		public String getProject_name() {
			return project_name;
		}

		public Integer getProportion() {
			return proportion;
		}

		public String getPublish_time() {
			return publish_time;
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

		public String getStart_date() {
			return start_date;
		}

		public Integer getStatus() {
			return status;
		}

		public String getStatus_name() {
			return status_name;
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

		public void setColor(String color) {
			this.color = color;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setFinance_amount(String finance_amount) {
			this.finance_amount = finance_amount;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setInvesting(Integer investing) {
			this.investing = investing;
		}

		public void setIs_newer(Integer is_newer) {
			this.is_newer = is_newer;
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

		public void setProduct_type(String product_type) {
			this.product_type = product_type;
		}

		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}

		public void setProportion(Integer proportion) {
			this.proportion = proportion;
		}

		public void setPublish_time(String publish_time) {
			this.publish_time = publish_time;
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

		public void setStart_date(String start_date) {
			this.start_date = start_date;
		}

		public void setStatus(Integer status) {
			this.status = status;
		}

		public void setStatus_name(String status_name) {
			this.status_name = status_name;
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
	/**
	 * Null until setData is called. getData returns the same array, so writes to its slots change
	 * this bean. An empty array means zero records, while null means nothing was set.
	 */
	private TData[] data;

	public TData[] getData() {
		return data;
	}

	public void setData(TData[] data) {
		this.data = data;
	}
	

	
	
}
