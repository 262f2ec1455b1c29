/*
 * Holds the user's own record list: an array of RMdata entries, each with content, time, amount,
 * type and status text.
 */
package com.cyvaza.http.response.bean;

/**
 * 我的记录
 * @类别:RecordMineResponseBean
 */
public class RecordMineResponseBean extends ResponseBaseBean {
	
	/**
	 * Its fields are public, so they can be read and written directly as well as through the
	 * accessors.
	 */
	public static class RMdata {
		public String content;
		public String operating_time;
		public String amount;
		public String type;
		public String status;
		
		public RMdata() {
			super();
		}
		
		public RMdata(String content, String operating_time, String amount,
				String type, String status) {
			super();
			this.content = content;
			this.operating_time = operating_time;
			this.amount = amount;
			this.type = type;
			this.status = status;
		}

		public String getAmount() {
			return amount;
		}
		public String getContent() {
			return content;
		}
		/**
		 * The accessor pair for operating_time is named getOperating and setOperating, not after
		 * the field, so code looking for getOperating_time will not find it.
		 */
		public String getOperating() {
			return operating_time;
		}
		public String getStatus() {
			return status;
		}
		public String getType() {
			return type;
		}
		public void setAmount(String amount) {
			this.amount = amount;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setOperating(String operating_time) {
			this.operating_time = operating_time;
		}
		public void setStatus(String status) {
			this.status = status;
		}

		public void setType(String type) {
			this.type = type;
		}
		
	}

	private static final long serialVersionUID = 1L;
	/**
	 * Null until setData runs; an empty array means no entries.
	 */
	private RMdata[] data;
	
	public RMdata[] getData() {
		return data;
	}
	
	public void setData(RMdata[] data) {
		this.data = data;
	}

}
