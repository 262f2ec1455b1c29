/*
 * Pairs a token with a Data holding one credit_id, passing NetConstans.GETCLAIMLISTVIEW to the
 * RequestBaseBean constructor.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

/**
 * 债权详情列表
 *
 */
public class ClaimRequestBean extends RequestBaseBean {

	private String token;
	private Data data;

	public ClaimRequestBean(String token, String credit_id) {
		super(NetConstans.GETCLAIMLISTVIEW);
		this.token = token;
		this.data = new Data(credit_id);
	}

	/**
	 * Package-private inner class that itself extends RequestBaseBean through its no-argument
	 * constructor. Each Data therefore carries whatever state that base holds, besides credit_id.
	 */
	class Data extends RequestBaseBean {

		String credit_id;

		public Data(String credit_id) {
			super();
			this.credit_id = credit_id;
		}

		public String getCredit_id() {
			return credit_id;
		}

		public void setCredit_id(String credit_id) {
			this.credit_id = credit_id;
		}

	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
