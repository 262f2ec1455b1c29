/*
 * Wraps one TData of three strings. The outer bean can only be built by passing that TData,
 * because its single constructor takes it.
 */
package com.cyvaza.http.response.bean;

public class MineHJLMainResponseBean extends ResponseBaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared without static, so each TData holds a reference to an enclosing
	 * MineHJLMainResponseBean. It must be created through one, as outer.new TData(...).
	 */
	public class TData {
		private String totalInterest;
		private String finishedInterest;
		private String totalAmount;
		
		
		
		/**
		 * Arguments are assigned by position, and all three are strings. Swapping totalInterest
		 * and finishedInterest compiles silently.
		 */
		public TData(String totalInterest, String finishedInterest,
				String totalAmount) {
			super();
			this.totalInterest = totalInterest;
			this.finishedInterest = finishedInterest;
			this.totalAmount = totalAmount;
		}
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
	
	private TData data;

	/**
	 * This is the only constructor, so there is no no-arg form and callers must supply data, which
	 * may be null.
	 */
	public MineHJLMainResponseBean(TData data) {
		super();
		this.data = data;
	}

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}
	
}
