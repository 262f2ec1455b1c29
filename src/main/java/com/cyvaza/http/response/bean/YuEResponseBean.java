/*
 * Holds a reply whose data has a nullable Double balance and a separate formatted string; nothing
 * here derives the string from the number.
 */
package com.cyvaza.http.response.bean;

public class YuEResponseBean extends ResponseBaseBean {
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	/**
	 * A plain nested class with no status or desc of its own.
	 */
	public static class TData {
		private Double balance;
		private String formatbalance;

		public Double getBalance() {
			return balance;
		}

		public String getFormatbalance() {
			return formatbalance;
		}

		public void setBalance(Double balance) {
			this.balance = balance;
		}

		public void setFormatbalance(String formatbalance) {
			this.formatbalance = formatbalance;
		}
	}

}
