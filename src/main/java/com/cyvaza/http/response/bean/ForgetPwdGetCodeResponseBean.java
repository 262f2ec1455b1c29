package com.cyvaza.http.response.bean;

public class ForgetPwdGetCodeResponseBean extends ResponseBaseBean{
	private ForgetPwdGetCodeResponseBean$TData data;

	public ForgetPwdGetCodeResponseBean$TData getData() {
		return data;
	}

	public void setData(ForgetPwdGetCodeResponseBean$TData data) {
		this.data = data;
	}

	
	
	
}
