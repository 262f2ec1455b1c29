package com.cyvaza.http.response.bean;

public class ForgetPwdGetCodeResponseBean$TData {
	private String password_key;

	public String getPassword_key() {
		return password_key;
	}

	public void setPassword_key(String password_key) {
		this.password_key = password_key;
	}
	
}
