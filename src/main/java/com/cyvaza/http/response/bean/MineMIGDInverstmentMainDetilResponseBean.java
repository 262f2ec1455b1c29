/*
 * Holds the MIGD investment totals, one nested TData with three String money figures, shaped field
 * for field like MineInverstmentMainDetilResponseBean. Neither class declares a constructor, so
 * both rely on Java's default one, and data is null until setData stores a record.
 */
package com.cyvaza.http.response.bean;

/**
 * 投资合计
 */
public class MineMIGDInverstmentMainDetilResponseBean extends ResponseBaseBean {

	private static final long serialVersionUID = 1L;
	private TData data;
	
	public TData getData() {
		return data;
	}
	
	public void setData(TData data) {
		this.data = data;
	}
	
	public static class TData extends ResponseBaseBean {

		private String finishedInterest;	//已结清利息
		private String totalAmount;			//总投资金额
		private String totalInterest;		//总待收利息
		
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
