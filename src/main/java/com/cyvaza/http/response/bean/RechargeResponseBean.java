/*
 * Holds the recharge information response: one TData with bank, card, limit, mobile and notice
 * texts, behind a getter and setter.
 */
package com.cyvaza.http.response.bean;

/**
 * 获取充值信息的返回
 * @类别:RechargeResponseBean
 */
public class RechargeResponseBean extends ResponseBaseBean {
	/**
	 * Fixed serial version for Java serialization of the outer bean.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setData is called, since no constructor sets it.
	 */
	private TData data;

	/**
	 * Static, so it can be created without an outer instance. It also extends ResponseBaseBean, so
	 * the nested record carries the base fields too.
	 */
	public static class TData extends ResponseBaseBean {
		private String bankcode;
		private String bankname;
		private String card_no;
		/**
		 * Text like every other field here, so any comparison with an entered amount needs parsing
		 * by the caller.
		 */
		private String limit;
		private String mobile;
		private String notice;
		private String recharge_notice;
		public String getBankcode() {
			return bankcode;
		}
		public String getBankname() {
			return bankname;
		}
		public String getCard_no() {
			return card_no;
		}
		public String getLimit() {
			return limit;
		}
		public String getMobile() {
			return mobile;
		}
		public String getNotice() {
			return notice;
		}
		public String getRecharge_notice() {
			return recharge_notice;
		}
		public void setBankcode(String bankcode) {
			this.bankcode = bankcode;
		}
		public void setBankname(String bankname) {
			this.bankname = bankname;
		}
		public void setCard_no(String card_no) {
			this.card_no = card_no;
		}
		public void setLimit(String limit) {
			this.limit = limit;
		}
		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		public void setNotice(String notice) {
			this.notice = notice;
		}
		public void setRecharge_notice(String recharge_notice) {
			this.recharge_notice = recharge_notice;
		} 
		
	}

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

}
