/*
 * Carries one TData of eight string fields. They are set all at once by the constructor or one at
 * a time by setters, and read back through plain getters with no checks.
 */
package com.cyvaza.http.response.bean;

public class MineCurrentInfoResponseBean  extends ResponseBaseBean{
	
	/**
	 * Static, so it can be created without an outer bean instance.
	 */
	public static class TData extends ResponseBaseBean {

		private String yesterdayInterest;
		private String totalInterest;
		/**
		 * Amounts and interest figures are all kept as strings. Summing, for example,
		 * totalInterest and yesterdayInterest needs parsing first and a null check for any unset
		 * field.
		 */
		private String totalAmount;
		private String totalTrue;
		private String minlimit;
		/**
		 * query_id and id are held as separate values; nothing in this class links one to the
		 * other.
		 */
		private String query_id;
		private String id;
		private String product_type;
		/**
		 * Takes eight string parameters in a fixed order. Passing query_id and id swapped, or any
		 * other pair, compiles without error.
		 */
		public TData(String yesterdayInterest, String totalInterest,
				String totalAmount, String totalTrue, String minlimit,
				String query_id, String id, String product_type) {
			super();
			this.yesterdayInterest = yesterdayInterest;
			this.totalInterest = totalInterest;
			this.totalAmount = totalAmount;
			this.totalTrue = totalTrue;
			this.minlimit = minlimit;
			this.query_id = query_id;
			this.id = id;
			this.product_type = product_type;
		}
		public String getId() {
			return id;
		}
		public String getMinlimit() {
			return minlimit;
		}
		public String getProduct_type() {
			return product_type;
		}
		public String getQuery_id() {
			return query_id;
		}
		public String getTotalAmount() {
			return totalAmount;
		}
		public String getTotalInterest() {
			return totalInterest;
		}
		public String getTotalTrue() {
			return totalTrue;
		}
		public String getYesterdayInterest() {
			return yesterdayInterest;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setMinlimit(String minlimit) {
			this.minlimit = minlimit;
		}
		public void setProduct_type(String product_type) {
			this.product_type = product_type;
		}
		public void setQuery_id(String query_id) {
			this.query_id = query_id;
		}
		public void setTotalAmount(String totalAmount) {
			this.totalAmount = totalAmount;
		}
		public void setTotalInterest(String totalInterest) {
			this.totalInterest = totalInterest;
		}
		public void setTotalTrue(String totalTrue) {
			this.totalTrue = totalTrue;
		}
		public void setYesterdayInterest(String yesterdayInterest) {
			this.yesterdayInterest = yesterdayInterest;
		}
		
	}
	
	/**
	 * Null until setData is called; getData returns the same instance, so edits through it change
	 * this bean.
	 */
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}
	
	

}
