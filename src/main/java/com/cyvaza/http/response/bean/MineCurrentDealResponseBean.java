/*
 * Carries a list of TBData entries, each a static nested record of six strings set by constructor
 * or setters. The outer bean holds the list by reference and types it through the List interface.
 */
package com.cyvaza.http.response.bean;

import java.util.List;

public class MineCurrentDealResponseBean extends ResponseBaseBean{

	private static final long serialVersionUID = 1L;

	public static class TBData extends ResponseBaseBean {

		private String content;
		private String operating_time;
		private String amount;
		private String type;
		private String query_id;
		private String product_type;
		
		/**
		 * All six parameters are strings, so argument order is checked only by position. No value
		 * is validated or trimmed on the way in.
		 */
		public TBData(String content, String operating_time, String amount,
				String type, String query_id, String product_type) {
			super();
			this.content = content;
			this.operating_time = operating_time;
			this.amount = amount;
			this.type = type;
			this.query_id = query_id;
			this.product_type = product_type;
		}
		/**
		 * Returns the amount exactly as stored text. Parse it before any arithmetic, and handle a
		 * null or non-numeric value.
		 */
		public String getAmount() {
			return amount;
		}
		public String getContent() {
			return content;
		}
		public String getOperating_time() {
			return operating_time;
		}
		public String getProduct_type() {
			return product_type;
		}
		public String getQuery_id() {
			return query_id;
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
		public void setOperating_time(String operating_time) {
			this.operating_time = operating_time;
		}
		public void setProduct_type(String product_type) {
			this.product_type = product_type;
		}
		public void setQuery_id(String query_id) {
			this.query_id = query_id;
		}
		public void setType(String type) {
			this.type = type;
		}
		
	}
	
	/**
	 * Typed as List rather than ArrayList, so any List implementation may be set. It is null until
	 * setData is called, and getData returns that same list.
	 */
	private List<TBData> data;
	public List<TBData> getData() {
		return data;
	}
	public void setData(List<TBData> data) {
		this.data = data;
	}
	
	
}
