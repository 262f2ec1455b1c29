package com.cyvaza.http.response.bean;

public class GratisResponseBean extends ResponseBaseBean{

		
	private  GratisResponseBean$TData data;

	public GratisResponseBean$TData getData() {
		return data;
	}

	public void setData(GratisResponseBean$TData data) {
		this.data = data;
	}
	
	
}
