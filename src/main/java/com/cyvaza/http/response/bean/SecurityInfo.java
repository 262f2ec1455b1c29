/*
 * Holds four boolean flags for bank card, moblie, password and true name, each false until set.
 * The fields are public, so they can be read or written without the accessors.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

public class SecurityInfo  extends ResponseBaseBean implements Serializable{
	public boolean bankcard;
	public boolean moblie;
	public boolean password;
	public boolean truename;
	public boolean isBankcard() {
		return bankcard;
	}
	public boolean isMoblie() {
		return moblie;
	}
	public boolean isPassword() {
		return password;
	}
	public boolean isTruename() {
		return truename;
	}
	public void setBankcard(boolean bankcard) {
		this.bankcard = bankcard;
	}
	public void setMoblie(boolean moblie) {
		this.moblie = moblie;
	}
	public void setPassword(boolean password) {
		this.password = password;
	}
	public void setTruename(boolean truename) {
		this.truename = truename;
	}
	
}
