/*
 * Holds a list of payload entries, each describing one item through eleven string fields and a
 * list of image strings. Entries are built with the twelve-argument constructor, whose parameters
 * follow the field declaration order, and can be changed later through setters. The wrapper's data
 * list and each entry's image list are returned and stored by reference, so changes made through a
 * returned list show up in the bean.
 */
package com.cyvaza.http.response.bean;

import java.util.ArrayList;

public class ClaimResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until setData is called; no constructor fills it.
	 */
	private ArrayList<TData> data;

	public ArrayList<TData> getData() {
		return data;
	}

	public void setData(ArrayList<TData> data) {
		this.data = data;
	}

	public static class TData extends ResponseBaseBean {
		private String rate;
		private String project_name;
		private String duration;
		private String unit;
		private String finance_amount;
		private String amount;
		private String credit_id;
		private String start_date;
		private String end_date;
		private String repayment_style;
		private String project_info;
		/**
		 * The empty list here is replaced by whatever the constructor receives, so an entry built
		 * with null for info_img holds null, not an empty list.
		 */
		private ArrayList<String> info_img = new ArrayList<String>();

		/**
		 * There is no no-argument constructor, so every entry must be created with all twelve
		 * values.
		 */
		public TData(String rate, String project_name, String duration,
				String unit, String finance_amount, String amount,
				String credit_id, String start_date, String end_date,
				String repayment_style, String project_info,
				ArrayList<String> info_img) {
			super();
			this.rate = rate;
			this.project_name = project_name;
			this.duration = duration;
			this.unit = unit;
			this.finance_amount = finance_amount;
			this.amount = amount;
			this.credit_id = credit_id;
			this.start_date = start_date;
			this.end_date = end_date;
			this.repayment_style = repayment_style;
			this.project_info = project_info;
			this.info_img = info_img;
		}

		public String getAmount() {
			return amount;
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

		public String getFinance_amount() {
			return finance_amount;
		}

		/**
		 * Returns the stored list itself, so adding to the result changes this entry.
		 */
		public ArrayList<String> getInfo_img() {
			return info_img;
		}

		public String getProject_info() {
			return project_info;
		}

		public String getProject_name() {
			return project_name;
		}

		public String getRate() {
			return rate;
		}

		public String getRepayment_style() {
			return repayment_style;
		}

		public String getStart_date() {
			return start_date;
		}

		public String getUnit() {
			return unit;
		}

		public void setAmount(String amount) {
			this.amount = amount;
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

		public void setFinance_amount(String finance_amount) {
			this.finance_amount = finance_amount;
		}

		/**
		 * Keeps the caller's list, so later edits the caller makes to it are visible here.
		 */
		public void setInfo_img(ArrayList<String> info_img) {
			this.info_img = info_img;
		}

		public void setProject_info(String project_info) {
			this.project_info = project_info;
		}

		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

		public void setRepayment_style(String repayment_style) {
			this.repayment_style = repayment_style;
		}

		public void setStart_date(String start_date) {
			this.start_date = start_date;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

	}

}
