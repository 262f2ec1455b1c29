/*
 * Holds the reply to an SMS code request: the outer bean wraps one TData with mobile, order and
 * smsconfirm texts.
 */
package com.cyvaza.http.response.bean;

/**
 * 请求短信验证码的返回
 * @类别:RechargeSMSResponseBean
 */
public class RechargeSMSResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	/**
	 * Static and itself a ResponseBaseBean, so it can be built on its own and also carries the
	 * base fields.
	 */
	public static class TData extends ResponseBaseBean {
		private String mobile;
		private String order;
		private String smsconfirm;
		public String getMobile() {
			return mobile;
		}
		public String getOrder() {
			return order;
		}
		public String getSmsconfirm() {
			return smsconfirm;
		}
		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		public void setOrder(String order) {
			this.order = order;
		}
		public void setSmsconfirm(String smsconfirm) {
			this.smsconfirm = smsconfirm;
		}
		
	}

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

}
