/*
 * Models a response whose payload is an array of TData rows, each summarising one project with
 * ids, product type, rate, duration, status and amounts. The bean and its rows are built through
 * constructors that take every value, and setters can change fields afterwards; neither class has
 * a no-arg constructor. All row fields are Strings except proportion, which is Integer.
 */
package com.cyvaza.http.response.bean;

public class HJLListResponseBean extends ResponseBaseBean{
	
	
	/**
	 * Stores the caller's array as it is, without copying, so later changes to that array show
	 * through getData; null is accepted.
	 */
	public HJLListResponseBean(TData[] data) {
		super();
		this.data = data;
	}



	/**
	 * Holds whatever array the constructor or setData last received, by reference.
	 */
	private TData[] data;



	public TData[] getData() {
		return data;
	}



	public void setData(TData[] data) {
		this.data = data;
	}
	
	
	
	
	
	/**
	 * Unlike the detail bean's TData, this row class does not implement Serializable.
	 */
	public static class TData{
	
		/**
		 * Sixteen arguments in the same order as the field declarations below. Fifteen of them are
		 * String, so a swapped pair compiles silently.
		 */
		public TData(String id, String query_id, String product_type, String rate,
					String project_name, String duration, String unit, Integer proportion, String status,
					String status_name, String start_date, String investing, String is_newer, String remark,
					String finance_amount, String totalDisplay) {
				super();
				this.id = id;
				this.query_id = query_id;
				this.product_type = product_type;
				this.rate = rate;
				this.project_name = project_name;
				this.duration = duration;
				this.unit = unit;
				this.proportion = proportion;
				this.status = status;
				this.status_name = status_name;
				this.start_date = start_date;
				this.investing = investing;
				this.is_newer = is_newer;
				this.remark = remark;
				this.finance_amount = finance_amount;
				this.totalDisplay = totalDisplay;
			}

		private String id;
		private String query_id;
		private String product_type;
		private String rate;
		private String project_name;
		private String duration;
		private String unit;
		/**
		 * Boxed Integer, so it may be null; unboxing a null value throws NullPointerException.
		 */
		private Integer proportion;
		private String status;
		private String status_name;
		private String start_date;
		private String investing;
		/**
		 * A String here, whereas DqInfoResponseBean.TData declares is_newer as Integer.
		 */
		private String is_newer;
		private String remark;
		private String finance_amount;
		private String totalDisplay;
	
		public String getDuration() {
			return duration;
		}
		public String getFinance_amount() {
			return finance_amount;
		}
		public String getId() {
			return id;
		}
		public String getInvesting() {
			return investing;
		}
		public String getIs_newer() {
			return is_newer;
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
		public String getQuery_id() {
			return query_id;
		}
		public String getRate() {
			return rate;
		}
		public String getRemark() {
			return remark;
		}
		public String getStart_date() {
			return start_date;
		}
		public String getStatus() {
			return status;
		}
		public String getStatus_name() {
			return status_name;
		}
		public String getTotalDisplay() {
			return totalDisplay;
		}
		public String getUnit() {
			return unit;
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
		public void setInvesting(String investing) {
			this.investing = investing;
		}
		public void setIs_newer(String is_newer) {
			this.is_newer = is_newer;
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
		public void setQuery_id(String query_id) {
			this.query_id = query_id;
		}
		public void setRate(String rate) {
			this.rate = rate;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public void setStart_date(String start_date) {
			this.start_date = start_date;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public void setStatus_name(String status_name) {
			this.status_name = status_name;
		}
		public void setTotalDisplay(String totalDisplay) {
			this.totalDisplay = totalDisplay;
		}
		public void setUnit(String unit) {
			this.unit = unit;
		}

	

	
	
	
	}
}
