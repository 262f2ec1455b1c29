/*
 * Holds a reply whose data is a list of TData entries, each with nineteen string fields filled
 * through one positional constructor or through setters. Nothing is parsed or checked, so every
 * value stays a string exactly as given, whether or not it looks numeric. The list is null until
 * setData runs, and getData returns the stored list itself, so changes made to the result show in
 * the bean.
 */
package com.cyvaza.http.response.bean;

import java.util.ArrayList;

public class RegularResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Null until set; a null list and an empty list are kept as distinct states, and nothing here
	 * replaces one with the other.
	 */
	private ArrayList<TData> data;

	public ArrayList<TData> getData() {
		return data;
	}

	public void setData(ArrayList<TData> data) {
		this.data = data;
	}

	/**
	 * TData extends ResponseBaseBean, so each entry carries its own status and desc, separate from
	 * those of the outer reply.
	 */
	public static class TData extends ResponseBaseBean {
		private String query_id;
		private String product_type;
		private String credit_id;
		private String start_amount;
		private String interest_amount;
		private String buytime;
		private String end_date;
		private String finish_type;
		private String type_name;
		private String rate;
		private String finish_name;
		private String repayment_style;
		private String contract;
		private String finish_info;
		private String operate_status;
		private String minlimit;
		private String duration;
		private String investing;
		private String end_days;


		/**
		 * This is the only constructor, so TData has no no-argument form. Its nineteen String
		 * parameters follow the field order above, and because they all share one type, swapping
		 * two of them, such as rate and duration, still compiles and stores each value in the
		 * other's field.
		 */
		public TData(String query_id, String product_type, String credit_id, String start_amount, String interest_amount, String buytime, String end_date, String finish_type, String type_name, String rate, String finish_name, String repayment_style, String contract, String finish_info, String operate_status, String minlimit, String duration, String investing, String end_days) {
			this.query_id = query_id;
			this.product_type = product_type;
			this.credit_id = credit_id;
			this.start_amount = start_amount;
			this.interest_amount = interest_amount;
			this.buytime = buytime;
			this.end_date = end_date;
			this.finish_type = finish_type;
			this.type_name = type_name;
			this.rate = rate;
			this.finish_name = finish_name;
			this.repayment_style = repayment_style;
			this.contract = contract;
			this.finish_info = finish_info;
			this.operate_status = operate_status;
			this.minlimit = minlimit;
			this.duration = duration;
			this.investing = investing;
			this.end_days = end_days;
		}

		public String getBuytime() {
			return buytime;
		}

		public String getContract() {
			return contract;
		}

		public String getCredit_id() {
			return credit_id;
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

		public String getFinish_info() {
			return finish_info;
		}

		public String getFinish_name() {
			return finish_name;
		}

		public String getFinish_type() {
			return finish_type;
		}

		public String getInterest_amount() {
			return interest_amount;
		}

		public String getInvesting() {
			return investing;
		}

		public String getMinlimit() {
			return minlimit;
		}

		public String getOperate_status() {
			return operate_status;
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

		public String getRepayment_style() {
			return repayment_style;
		}

		public String getStart_amount() {
			return start_amount;
		}

		public String getType_name() {
			return type_name;
		}

		/**
		 * Reads the same type_name field as getType_name, so both getters always return the same
		 * value.
		 */
		public String getType_namen() {
			return type_name;
		}

		/**
		 * Each setter replaces one field and accepts null; none of them validates or trims the
		 * value.
		 */
		public void setBuytime(String buytime) {
			this.buytime = buytime;
		}

		public void setContract(String contract) {
			this.contract = contract;
		}

		public void setCredit_id(String credit_id) {
			this.credit_id = credit_id;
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

		public void setFinish_info(String finish_info) {
			this.finish_info = finish_info;
		}

		public void setFinish_name(String finish_name) {
			this.finish_name = finish_name;
		}

		public void setFinish_type(String finish_type) {
			this.finish_type = finish_type;
		}

		public void setInterest_amount(String interest_amount) {
			this.interest_amount = interest_amount;
		}

		public void setInvesting(String investing) {
			this.investing = investing;
		}

		public void setMinlimit(String minlimit) {
			this.minlimit = minlimit;
		}

		public void setOperate_status(String operate_status) {
			this.operate_status = operate_status;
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

		public void setRepayment_style(String repayment_style) {
			this.repayment_style = repayment_style;
		}

		public void setStart_amount(String start_amount) {
			this.start_amount = start_amount;
		}

		public void setType_name(String type_name) {
			this.type_name = type_name;
		}

		/**
		 * Writes the same type_name field as setType_name; whichever of the two setters runs last
		 * decides what getType_name and getType_namen both return.
		 */
		public void setType_namen(String type_name) {
			this.type_name = type_name;
		}
	}

}
