/*
 * Carries a response whose payload is a list of Data records, each a flat set of 31 string fields
 * such as rate, minlimit, maxlimit and button_status. The outer class only stores the list
 * reference given to setData and hands it back from getData, so callers share and may mutate the
 * same ArrayList. Data performs no parsing, conversion or validation: numeric and date-like values
 * stay as strings, and every check belongs to the code that reads them.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.http.response.bean.ResponseBaseBean;

import java.util.ArrayList;

public class BeginnersResponseBean extends ResponseBaseBean {
	/**
	 * Pinned to 1L rather than computed, so Java serialization sees the same version id after this
	 * class is edited.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Null until setData is called, because the class never creates the list itself. getData can
	 * therefore return null, and readers must handle that as well as an empty list.
	 */
	private ArrayList<Data> data;

	public ArrayList<Data> getData() {
		return data;
	}

	/**
	 * Stores the reference without copying, so later changes to the caller's list show up here
	 * too.
	 */
	public void setData(ArrayList<Data> data) {
		this.data = data;
	}

	/**
	 * Static nested, so Data can be created without an enclosing BeginnersResponseBean. It
	 * declares only the all-arguments constructor, so there is no no-argument constructor.
	 */
	public static class Data {
		private String name;
		private String rate;
		private String duration;
		private String unit;
		private String button_name;
		private String button_status;
		private String update_time;
		private String product_info;
		private String product_question;
		private String is_investment;
		private String id;
		private String query_id;
		private String product_type;
		private String totalDisplay; // 显示的是在总金额的基础上加的
		/**
		 * Kept separately from totalDisplay. Nothing here derives one from the other, so the two
		 * may differ, and callers pick which one to show or compute with.
		 */
		private String totalTrue;
		private String description;
		/**
		 * minlimit and maxlimit are plain strings, with no check that minlimit is not above
		 * maxlimit or that either parses as a number.
		 */
		private String minlimit;
		private String maxlimit;
		private String newer_can;
		private String investing;
		private String start_date;
		private String project_name;
		/**
		 * status and status_name are set independently, so nothing keeps the name in step with the
		 * status value.
		 */
		private String status;
		private String proportion;
		private String finance_amount;
		private String time_format;
		private String repayment_style;
		private String profit_stime;
		private String status_name;
		private String remark;
		private String product_type_android;

		/**
		 * Parameters follow the field declaration order one to one. Since all 31 are Strings,
		 * swapping two arguments still compiles and stores values in the wrong fields, for example
		 * passing totalTrue before totalDisplay.
		 */
		public Data(String name, String rate, String duration, String unit,
				String button_name, String button_status, String update_time,
				String product_info, String product_question,
				String is_investment, String id, String query_id,
				String product_type, String totalDisplay, String totalTrue,
				String description, String minlimit, String maxlimit,
				String newer_can, String investing, String start_date,
				String project_name, String status, String proportion,
				String finance_amount, String time_format,
				String repayment_style, String profit_stime,
				String status_name, String remark, String product_type_android) {
			// Calls Object's constructor explicitly, with the same effect as leaving the call out.
			super();
			this.name = name;
			this.rate = rate;
			this.duration = duration;
			this.unit = unit;
			this.button_name = button_name;
			this.button_status = button_status;
			this.update_time = update_time;
			this.product_info = product_info;
			this.product_question = product_question;
			this.is_investment = is_investment;
			this.id = id;
			this.query_id = query_id;
			this.product_type = product_type;
			this.totalDisplay = totalDisplay;
			this.totalTrue = totalTrue;
			this.description = description;
			this.minlimit = minlimit;
			this.maxlimit = maxlimit;
			this.newer_can = newer_can;
			this.investing = investing;
			this.start_date = start_date;
			this.project_name = project_name;
			this.status = status;
			this.proportion = proportion;
			this.finance_amount = finance_amount;
			this.time_format = time_format;
			this.repayment_style = repayment_style;
			this.profit_stime = profit_stime;
			this.status_name = status_name;
			this.remark = remark;
			this.product_type_android = product_type_android;
		}

		public String getButton_name() {
			return button_name;
		}

		public String getButton_status() {
			return button_status;
		}

		public String getDescription() {
			return description;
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

		public String getInvesting() {
			return investing;
		}

		public String getIs_investment() {
			return is_investment;
		}

		public String getMaxlimit() {
			return maxlimit;
		}

		public String getMinlimit() {
			return minlimit;
		}

		/**
		 * getName and getTruename both return the same name field.
		 */
		public String getName() {
			return name;
		}

		public String getNewer_can() {
			return newer_can;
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

		public String getProduct_type_android() {
			return product_type_android;
		}

		public String getProfit_stime() {
			return profit_stime;
		}

		public String getProject_name() {
			return project_name;
		}

		public String getProportion() {
			return proportion;
		}

		public String getQuery_id() {
			return query_id;
		}

		/**
		 * Returns the rate exactly as stored, with no formatting or unit attached. The separate
		 * unit field is not combined here.
		 */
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

		public String getStatus() {
			return status;
		}

		public String getStatus_name() {
			return status_name;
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

		/**
		 * Alias of getName: it returns name, and there is no separate truename field.
		 */
		public String getTruename() {
			return name;
		}

		public String getUnit() {
			return unit;
		}

		public String getUpdate_time() {
			return update_time;
		}

		public void setButton_name(String button_name) {
			this.button_name = button_name;
		}

		public void setButton_status(String button_status) {
			this.button_status = button_status;
		}

		public void setDescription(String description) {
			this.description = description;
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

		public void setIs_investment(String is_investment) {
			this.is_investment = is_investment;
		}

		public void setMaxlimit(String maxlimit) {
			this.maxlimit = maxlimit;
		}

		public void setMinlimit(String minlimit) {
			this.minlimit = minlimit;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setNewer_can(String newer_can) {
			this.newer_can = newer_can;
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

		public void setProduct_type_android(String product_type_android) {
			this.product_type_android = product_type_android;
		}

		public void setProfit_stime(String profit_stime) {
			this.profit_stime = profit_stime;
		}

		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}

		public void setProportion(String proportion) {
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

		public void setRepayment_style(String repayment_style) {
			this.repayment_style = repayment_style;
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

		public void setTime_format(String time_format) {
			this.time_format = time_format;
		}

		public void setTotalDisplay(String totalDisplay) {
			this.totalDisplay = totalDisplay;
		}

		public void setTotalTrue(String totalTrue) {
			this.totalTrue = totalTrue;
		}

		/**
		 * Alias of setName: it writes name, so a value set here is what getName returns.
		 */
		public void setTruename(String truename) {
			this.name = truename;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public void setUpdate_time(String update_time) {
			this.update_time = update_time;
		}

	}

}
