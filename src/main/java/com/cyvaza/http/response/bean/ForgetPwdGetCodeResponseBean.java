/*
 * Carries a response whose data is one TData holding a single string, password_key; both data and
 * password_key stay null until their setters run.
 */
package com.cyvaza.http.response.bean;

public class ForgetPwdGetCodeResponseBean extends ResponseBaseBean{
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	
	
	
	public static class TData {
		private String password_key;

		public String getPassword_key() {
			return password_key;
		}

		public void setPassword_key(String password_key) {
			this.password_key = password_key;
		}
	
	}
}
