package com.cyvaza.http.response.bean;

public class HJLDetailResponseBean extends ResponseBaseBean{
	
	public HJLDetailResponseBean(HJLDetailResponseBean$TData data) {
		super();
		this.data = data;
	}
	private HJLDetailResponseBean$TData data;

	public HJLDetailResponseBean$TData getData() {
		return data;
	}

	public void setData(HJLDetailResponseBean$TData data) {
		this.data = data;
	}
	
	
}
