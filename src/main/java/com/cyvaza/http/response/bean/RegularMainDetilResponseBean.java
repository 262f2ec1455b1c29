/*
 * Holds a reply whose data part carries three totals as strings, stored as given with no parsing,
 * on top of the status and desc from ResponseBaseBean.
 */
package com.cyvaza.http.response.bean;

public class RegularMainDetilResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	/**
	 * TData extends ResponseBaseBean as well, so the nested object has its own status and desc
	 * besides the outer ones.
	 */
	public static class TData extends ResponseBaseBean {
		private String finishedInterest;
		private String totalAmount;
		private String totalInterest;

		public String getFinishedInterest() {
			return finishedInterest;
		}

		public String getTotalAmount() {
			return totalAmount;
		}

		public String getTotalInterest() {
			return totalInterest;
		}

		public void setFinishedInterest(String finishedInterest) {
			this.finishedInterest = finishedInterest;
		}

		public void setTotalAmount(String totalAmount) {
			this.totalAmount = totalAmount;
		}

		public void setTotalInterest(String totalInterest) {
			this.totalInterest = totalInterest;
		}
	}

}
