/*
 * Holds a record list response with two arrays, top and data. Their elements share the same four
 * text fields but are distinct types. Both arrays are set together by the single constructor, or
 * one at a time by the setters, and are handed back as the same references.
 */
package com.cyvaza.http.response.bean;

public class RecordHJLResponseBean extends ResponseBaseBean {
	/**
	 * Field for field the same as Top below, yet neither type converts to the other. Moving a
	 * record between the two arrays means copying its values into a new object.
	 */
	public static class TData {
		/**
		 * Four Strings declared on one line; the constructor takes them in this same order.
		 */
		private String buytime, start_amount, mobile, amount;

		public TData(String buytime, String start_amount, String mobile,
				String amount) {
			super();
			this.buytime = buytime;
			this.start_amount = start_amount;
			this.mobile = mobile;
			this.amount = amount;
		}

		public String getAmount() {
			return amount;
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

		public void setAmount(String amount) {
			this.amount = amount;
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
	
	public static class Top {

		private String buytime, start_amount, mobile, amount;

		public Top(String buytime, String start_amount, String mobile,
				String amount) {
			super();
			this.buytime = buytime;
			this.start_amount = start_amount;
			this.mobile = mobile;
			this.amount = amount;
		}

		public String getAmount() {
			return amount;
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

		public void setAmount(String amount) {
			this.amount = amount;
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
	 * Either array can be null or empty independently of the other, so code using the response
	 * needs to check each one.
	 */
	private Top[] top;

	private TData[] data;
	
	/**
	 * Stores both array references as given, without copying, so later edits to the caller's
	 * arrays show here.
	 */
	public RecordHJLResponseBean(Top[] top, TData[] data) {
		super();
		this.top = top;
		this.data = data;
	}

	public TData[] getData() {
		return data;
	}

	public Top[] getTop() {
		return top;
	}

	public void setData(TData[] data) {
		this.data = data;
	}

	public void setTop(Top[] top) {
		this.top = top;
	}

}
