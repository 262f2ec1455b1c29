/*
 * Holds a token and an inner Data with truename and idcard, passing NetConstans.AUTHENTIC to the
 * RequestBaseBean constructor. The outer class offers no getter or setter for data.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class AuthenticRequesBean extends RequestBaseBean {

	private String token;
	private Data data;

	public AuthenticRequesBean(String token, String truename,
			String idcard) {
		super(NetConstans.AUTHENTIC);
		this.token = token;
		this.data = new Data(truename, idcard);
	}

	public class Data {

		private String truename;
		private String idcard;

		/**
		 * Assigning idcard before truename does not change the result, since the two fields are
		 * independent.
		 */
		public Data(String truename, String idcard) {
			this.idcard = idcard;
			this.truename = truename;
		}

		public String getIdcard() {
			return idcard;
		}

		public String getTruename() {
			return truename;
		}

		public void setIdcard(String idcard) {
			this.idcard = idcard;
		}

		public void setTruename(String truename) {
			this.truename = truename;
		}

	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
