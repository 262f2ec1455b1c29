/*
 * Response for an invest page, flattened into one TData of thirteen string fields. Amounts, step
 * and times all arrive as text, so any arithmetic or comparison needs parsing by the caller first.
 * Field names use underscores, unlike the camel case used elsewhere.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

/**
 * 合聚利购买页信息的响应
 */
public class GetInvestResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	/**
	 * Serializable because Java serialization needs every object reachable from a serialized bean
	 * to implement it.
	 */
	public static class TData implements Serializable {
		private String product_name;
		private String description;
		/**
		 * The amount fields are strings. Compared as text, "900" sorts after "1000", so parse them
		 * into numbers before checking limits.
		 */
		private String invest_amount;
		private String hfb_amount;
		private String start_amount;
		private String step;
		private String product_id;
		/**
		 * The time fields are strings too, and this bean fixes no format for them. Check their
		 * format before comparing now_time with end_time.
		 */
		private String now_time;
		private String profit_time;
		private String end_time;
		private String invest_end_time;
		/**
		 * pop and pop_title are held as plain strings with no parsing.
		 */
		private String pop;
		private String pop_title;

		public String getProduct_name() {
			return product_name;
		}

		public String getDescription() {
			return description;
		}

		public String getInvest_amount() {
			return invest_amount;
		}

		public String getHfb_amount() {
			return hfb_amount;
		}

		public String getStart_amount() {
			return start_amount;
		}

		public String getStep() {
			return step;
		}

		public String getProduct_id() {
			return product_id;
		}

		public String getNow_time() {
			return now_time;
		}

		public String getProfit_time() {
			return profit_time;
		}

		public String getEnd_time() {
			return end_time;
		}

		public String getInvest_end_time() {
			return invest_end_time;
		}

		public String getPop() {
			return pop;
		}

		public String getPop_title() {
			return pop_title;
		}

		public void setProduct_name(String product_name) {
			this.product_name = product_name;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setInvest_amount(String invest_amount) {
			this.invest_amount = invest_amount;
		}

		public void setHfb_amount(String hfb_amount) {
			this.hfb_amount = hfb_amount;
		}

		public void setStart_amount(String start_amount) {
			this.start_amount = start_amount;
		}

		public void setStep(String step) {
			this.step = step;
		}

		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}

		public void setNow_time(String now_time) {
			this.now_time = now_time;
		}

		public void setProfit_time(String profit_time) {
			this.profit_time = profit_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public void setInvest_end_time(String invest_end_time) {
			this.invest_end_time = invest_end_time;
		}

		public void setPop(String pop) {
			this.pop = pop;
		}

		public void setPop_title(String pop_title) {
			this.pop_title = pop_title;
		}
	}
}
