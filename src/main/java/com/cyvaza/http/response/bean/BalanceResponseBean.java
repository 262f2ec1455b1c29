/*
 * Holds an account balance snapshot as six string values. They can be set all at once by the outer
 * constructor, or one at a time through setters or the public fields. The outer constructor passes
 * its arguments straight into a new payload, so the wrapper starts with a non-null payload unless
 * setData later replaces it with null. No value is parsed or checked, so amounts stay as the text
 * given.
 */
package com.cyvaza.http.response.bean;

public class BalanceResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	/**
	 * Arguments reach the payload in the order listed. For example, ("100", "100.00", "50", "3",
	 * "0", "12") gives current_rate "50" and cashdraw_count "3", even though the fields below
	 * declare cashdraw_count before current_rate.
	 */
	public BalanceResponseBean(String balance, String formatbalance, String current_rate,
			String cashdraw_count, String freezing_amount,
			String capital_all) {
		data = new TData(balance, formatbalance, current_rate, cashdraw_count,
				freezing_amount, capital_all);
	}

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	public static class TData  extends ResponseBaseBean  {
		public TData(String balance, String formatbalance, String current_rate,
				String cashdraw_count, String freezing_amount,
				String capital_all) {
			super();
			this.balance = balance;
			this.formatbalance = formatbalance;
			this.current_rate = current_rate;
			this.cashdraw_count = cashdraw_count;
			this.freezing_amount = freezing_amount;
			this.capital_all = capital_all;
		}

		public String balance;// 可用余额
		public String formatbalance;// 可用余额格式化后
		public String cashdraw_count;// 可提现次数
		public String current_rate;// 可提现金额
		public String freezing_amount;// 冻结金额
		public String capital_all;// 累计收益

		public String getBalance() {
			return balance;
		}

		public String getCapital_all() {
			return capital_all;
		}

		public String getCashdraw_count() {
			return cashdraw_count;
		}

		public String getCurrent_rate() {
			return current_rate;
		}

		public String getFormatbalance() {
			return formatbalance;
		}

		public String getFreezing_amount() {
			return freezing_amount;
		}

		public void setBalance(String balance) {
			this.balance = balance;
		}

		public void setCapital_all(String capital_all) {
			this.capital_all = capital_all;
		}

		public void setCashdraw_count(String cashdraw_count) {
			this.cashdraw_count = cashdraw_count;
		}

		public void setCurrent_rate(String current_rate) {
			this.current_rate = current_rate;
		}

		public void setFormatbalance(String formatbalance) {
			this.formatbalance = formatbalance;
		}

		public void setFreezing_amount(String freezing_amount) {
			this.freezing_amount = freezing_amount;
		}

	}
}
