/*
 * Holds a record list response whose data is an array of TData, each with a buy time, start amount
 * and mobile as text.
 */
package com.cyvaza.http.response.bean;

public class RecordInvestResponseBean extends ResponseBaseBean {
	public static class TData{
		private String buytime,start_amount,mobile;

		/**
		 * Leaves all three fields null so a record can be filled through setters.
		 */
		public TData() {
			super();
		}

		public TData(String buytime, String start_amount, String mobile) {
			super();
			this.buytime = buytime;
			this.start_amount = start_amount;
			this.mobile = mobile;
		}

		public String getBuytime() {
			return buytime;
		}

		public String getMobile() {
			return mobile;
		}

		public String getStart_amount() {
			return start_amount;
		}

		public void setBuytime(String buytime) {
			this.buytime = buytime;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setStart_amount(String start_amount) {
			this.start_amount = start_amount;
		}
		
	}
	/**
	 * No constructor sets this field, so it stays null until setData runs.
	 */
	private TData[] data;

	public TData[] getData() {
		return data;
	}

	public void setData(TData[] data) {
		this.data = data;
	}
	
}
