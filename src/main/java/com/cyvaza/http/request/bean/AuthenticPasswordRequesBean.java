/*
 * Holds a token plus an inner Data of name and ID-card strings, and passes
 * NetConstans.AUTHENTIC_PASSWORD to the RequestBaseBean constructor.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class AuthenticPasswordRequesBean extends RequestBaseBean {

	private String token;
	private Data data;

	public AuthenticPasswordRequesBean(String token, String truename,
			String idcard) {
		super(NetConstans.AUTHENTIC_PASSWORD);
		this.token = token;
		this.data = new Data(truename, idcard);
	}

	/**
	 * Non-static inner class, so each Data keeps a reference to its enclosing bean. getTruename
	 * and setTruename read and write the name field.
	 */
	public class Data {

		private String name;
		private String id_card;

		public Data(String name, String id_card) {
			this.name = name;
			this.id_card = id_card;
		}

		public String getIdcard() {
			return id_card;
		}

		public String getTruename() {
			return name;
		}

		public void setIdcard(String id_card) {
			this.id_card = id_card;
		}

		public void setTruename(String name) {
			this.name = name;
		}

	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
